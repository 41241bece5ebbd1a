/*
 * Menu action that finds the first inventory stack of type 120 and uses it on the stored city
 * through InventoryScreen.useItem; when no such stack exists it shows the failure message and
 * switches the inventory screen to panel 8.
 */
package game.ui;

import game.main.GameScreen;

public final class CityCheckAction implements Action
{
    private InventoryScreen screen;

    private final City city;

    CityCheckAction(InventoryScreen screen, City city)
    {
        this.screen = screen;
        this.city = city;
    }

    public final void execute()
    {
        boolean found = false;
        // The loop stops at the first match, so with several stacks of type 120 only one is used.
        for(int i = 0;i < InventoryScreen.stacks.size();i++)
        {
            final ItemStack stack = (ItemStack)InventoryScreen.stacks.elementAt(i);
            final ItemType type = InventoryScreen.getType(stack.typeId);
            if(stack.typeId == 120)
            {
                InventoryScreen.useItem(screen, type, stack.typeId, city);
                found = true;
                break;
            }
        }
        if(!found)
        {
            GameScreen.showMessage(Text.cityCheckFailedText);
            InventoryScreen.getInstance().showPanel(8, -1);
        }
    }

}
