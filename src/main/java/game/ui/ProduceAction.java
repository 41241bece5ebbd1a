/*
 * Action that finds the first inventory stack whose type kind is 6. It sends a produce command for
 * the current id, the city and that stack's type, then shows panel 10. When no such stack exists
 * it shows panel 8 and a failure message.
 */
package game.ui;

import game.main.GameScreen;

public final class ProduceAction implements Action
{
    private InventoryScreen screen;

    private final City city;

    ProduceAction(InventoryScreen screen, City city)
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
            // Each stack's type is fetched because the match is on the type's kind, not on the
            // type id.
            final ItemType type = InventoryScreen.getType(stack.typeId);
            if(type.kind == 6)
            {
                Commands.getInstance().produce(InventoryScreen.currentId, city.id, stack.typeId);
                found = true;
                screen.showPanel(10, -1);
                break;
            }
        }
        if(!found)
        {
            InventoryScreen.getInstance().showPanel(8, -1);
            GameScreen.showMessage(Text.produceFailedText);
        }
    }

}
