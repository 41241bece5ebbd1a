/*
 * Lazily created singleton that queues command 5 to the server, carrying the id and the mode.
 */
package game.ui;

final class ActionDispatcher
{
    private static ActionDispatcher instance;

    static ActionDispatcher getInstance()
    {
        if(instance == null)
        {
            instance = new ActionDispatcher();
        }
        return instance;
    }

    final void activate(int id, int mode)
    {
        Connection.queue(new Message(5).put(id, 2).put(mode, 1));
    }
}
