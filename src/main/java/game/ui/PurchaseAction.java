/*
 * Sends a purchase command for the city and item with mode 2, then clears MenuList.busy.
 */
package game.ui;

public final class PurchaseAction implements Action
{
    private final int cityId;

    private final int itemId;

    PurchaseAction(int cityId, int itemId)
    {
        this.cityId = cityId;
        this.itemId = itemId;
    }

    public final void execute()
    {
        // The casts keep only the low 16 and 8 bits, so an item id of 300 is sent as 44.
        Commands.getInstance().purchase((short)cityId, (byte)itemId, 2);
        MenuList.busy = false;
    }

}
