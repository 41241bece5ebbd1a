/*
 * Menu row for one inventory stack, picked by slot when the row is built. draw paints the stack's
 * item type at the cell centre. When this row is selected and details are on, activate fills
 * MenuList's detail lines with the type name and an available count.
 */
package game.ui;

import javax.microedition.lcdui.Graphics;

public final class ResourceItem extends MenuItem
{
    private ItemStack stack;

    private final int slot;

    ResourceItem(String text, int color, int slot)
    {
        super(text, 13, color);
        this.slot = slot;
        // The stack object is read once here; if the stacks vector later holds a different object
        // at this slot, this row keeps the old one.
        stack = (ItemStack)InventoryScreen.stacks.elementAt(slot);
    }

    public final void draw(Graphics g, int x, int y)
    {
        ItemType type = InventoryScreen.getType(stack.typeId);
        type.draw(g, x + MenuList.cellSize / 2, y + MenuList.cellSize / 2);
    }

    public final void activate()
    {
        // Leading items come before the stacks in the menu, so the selected index minus their
        // count gives the slot; e.g. two leading items and selection 5 mean slot 3.
        if(MenuList.showDetails && slot == MenuList.selectedIndex - InventoryScreen.getLeadingItems().size())
        {
            MenuList.clearDetails();
            MenuList.addDetail(InventoryScreen.getType(stack.typeId).name);
            ItemType type = InventoryScreen.getType(stack.typeId);
            int cnt = stack.count;
            // Reserved entries are subtracted: category 4 uses reserved[1] and category 1 uses
            // reserved[0]; e.g. 5 held with 2 reserved shows 3.
            if(type.category == 4)
            {
                cnt -= InventoryScreen.reserved[1].size();
            }
            else if(type.category == 1)
            {
                cnt -= InventoryScreen.reserved[0].size();
            }
            MenuList.addDetail(Text.countLabel + cnt);
        }
    }

}
