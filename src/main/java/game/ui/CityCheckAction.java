package game.ui;

import game.main.GameScreen;

public final class CityCheckAction implements Action
{
    private InventoryScreen screen;

    private final City city;

    CityCheckAction(InventoryScreen screen, City a)
    {
        this.screen = screen;
        city = a;
    }

    /**
     * Uses only the first stack with type id 120; if none exists the failure message shows and
     * panel 8 opens.
     */
    public final void execute()
    {
        boolean n = false;
        for(int i = 0;i < InventoryScreen.stacks.size();i++)
        {
            final ItemStack stack = (ItemStack)InventoryScreen.stacks.elementAt(i);
            final ItemType ait = InventoryScreen.getType(stack.typeId);
            if(stack.typeId == 120)
            {
                InventoryScreen.useItem(screen, ait, stack.typeId, city);
                n = true;
                break;
            }
        }
        if(n == false)
        {
            GameScreen.showMessage(Text.cityCheckFailedText);
            InventoryScreen.getInstance().showPanel(8, -1);
        }
    }

}
