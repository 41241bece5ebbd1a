/*
 * Menu action that finds the first inventory stack of type 121 and uses it on the stored city
 * through InventoryScreen.useItem; when there is none it shows the deploy-failed message and
 * switches to panel 8.
 */
package game.ui;

import game.main.GameScreen;

public final class DeployAction implements Action
{
    private InventoryScreen screen;

    private final City city;

    DeployAction(InventoryScreen screen, City city)
    {
        this.screen = screen;
        this.city = city;
    }

    public final void execute()
    {
        boolean found = false;
        for(int i = 0;i < InventoryScreen.stacks.size();i++)
        {
            final ItemStack stack = (ItemStack)InventoryScreen.stacks.elementAt(i);
            // The type is looked up only for the matching stack, and the loop ends at the first
            // one.
            if(stack.typeId == 121)
            {
                final ItemType type = InventoryScreen.getType(stack.typeId);
                InventoryScreen.useItem(screen, type, stack.typeId, city);
                found = true;
                break;
            }
        }
        if(!found)
        {
            GameScreen.showMessage(Text.deployFailedText);
            InventoryScreen.getInstance().showPanel(8, -1);
        }
    }

}
