package game.ui;

import game.main.GameScreen;

public final class ProduceAction implements Action
{
    private InventoryScreen screen;

    private final City city;

    ProduceAction(InventoryScreen screen, City a)
    {
        this.screen = screen;
        city = a;
    }

    /**
     * Picks the first stack whose type kind is 6 as the input for produce, then switches to panel
     * 10.
     */
    public final void execute()
    {
        boolean n = false;
        for(int i = 0;i < InventoryScreen.stacks.size();i++)
        {
            final ItemStack stack = (ItemStack)InventoryScreen.stacks.elementAt(i);
            final ItemType ait = InventoryScreen.getType(stack.typeId);
            if(ait.kind == 6)
            {
                Commands.getInstance().produce(InventoryScreen.currentId, city.id, stack.typeId);
                n = true;
                screen.showPanel(10, -1);
                break;
            }
        }
        if(n == false)
        {
            // The panel is shown before the message, the reverse of the order in the check and
            // deploy actions.
            InventoryScreen.getInstance().showPanel(8, -1);
            GameScreen.showMessage(Text.produceFailedText);
        }
    }

}
