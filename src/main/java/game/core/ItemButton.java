/*
 * Menu button for one inventory entry, drawing that item's icon and, when selected with info
 * enabled, showing the item's name and available count in the info panel.
 */
package game.core;

import javax.microedition.lcdui.Graphics;

public final class ItemButton extends MenuItem {
    private InventoryEntry entry;
    private final int index;

    ItemButton(String label, int type, int index) {
        super(label, 13, type);
        this.index = index;
        this.entry = (InventoryEntry) Inventory.entries.elementAt(index);
    }

    public final void paint(Graphics graphics, int x, int y) {
        Inventory.getItemInfo(this.entry.itemId).drawIcon(graphics, (InfoPanel.cellSize / 2) + x, (InfoPanel.cellSize / 2) + y);
    }

    public final void click() {
        // The selected index counts pinned entries first, so it is offset by their number; with
        // two pinned, button 0 matches selected index 2.
        if (InfoPanel.infoEnabled && this.index == InfoPanel.selectedIndex - Inventory.getPinnedEntries().size()) {
            InfoPanel.clearLines();
            InfoPanel.addLine(Inventory.getItemInfo(this.entry.itemId).name);
            ItemInfo info = Inventory.getItemInfo(this.entry.itemId);
            int count = this.entry.count;
            // items already assigned are not available
            if (info.category == 4) {
                // For example, 5 held with 2 in the first assigned list shows a count of 3.
                count -= Inventory.assignedLists[1].size();
            } else if (info.category == 1) {
                count -= Inventory.assignedLists[0].size();
            }
            InfoPanel.addLine(Texts.countPrefix + count);
        }
    }
}
