package game.ui;

import game.main.GameScreen;

public final class DeployAction implements Action
{
    private InventoryScreen screen;

    private final City city;

    DeployAction(InventoryScreen screen, City a)
    {
        this.screen = screen;
        city = a;
    }

    /**
     * Only the first stack with type id 121 is used; without one the failure message shows and
     * panel 8 opens.
     */
    public final void execute()
    {
        boolean n = false;
        for(int i = 0;i < InventoryScreen.stacks.size();i++)
        {
            final ItemStack stack = (ItemStack)InventoryScreen.stacks.elementAt(i);
            if(stack.typeId == 121)
            {
                final ItemType ait = InventoryScreen.getType(stack.typeId);
                InventoryScreen.useItem(screen, ait, stack.typeId, city);
                n = true;
                break;
            }
        }
        if(n == false)
        {
            GameScreen.showMessage(Text.deployFailedText);
            InventoryScreen.getInstance().showPanel(8, -1);
        }
    }

}
