/*
 * Builds the server requests for commands 1 to 4 and puts each on the connection's queue, so none
 * is written here. The order of the put calls is the order the fields are sent.
 */
package game.ui;

final class Commands
{
    private static Commands instance;

    static Commands getInstance()
    {
        if(instance == null)
        {
            instance = new Commands();
        }
        return instance;
    }

    final void build(int planId)
    {
        Connection.queue(new Message(1).put(planId, 2));
    }

    /** The use request. */
    final void produce(int playerId, int cityId, int typeId)
    {
        // The player id is put with width 4 and the city and type ids with width 2.
        Connection.queue(new Message(2).put(playerId, 4).put(cityId, 2).put(typeId, 2));
    }

    final void proceed(Choice choice, int value)
    {
        Connection.queue(new Message(3).put(choice.id, 2).put(value, 1));
    }

    /**
     * The narrow parameter types cut the ids before they are put.
     */
    final void purchase(short cityId, byte itemId, int mode)
    {
        Connection.queue(new Message(4).put(cityId, 2).put(itemId, 1).put(mode, 1));
    }
}
