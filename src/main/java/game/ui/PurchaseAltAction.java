/*
 * Sends a purchase command for the city and item with mode 1, then clears MenuList.busy.
 */
package game.ui;

public final class PurchaseAltAction implements Action
{
    private final int cityId;

    private final int itemId;

    PurchaseAltAction(int cityId, int itemId)
    {
        this.cityId = cityId;
        this.itemId = itemId;
    }

    public final void execute()
    {
        // A city id above 32767 wraps to a negative value when cast to short.
        Commands.getInstance().purchase((short)cityId, (byte)itemId, 1);
        MenuList.busy = false;
    }

}
