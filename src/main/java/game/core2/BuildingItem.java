/*
 * A list cell for one inventory entry, taken by its position in GameState.inventory when the cell
 * is built. It draws the entry's item icon centred in a cell. When details are shown and this row
 * is selected, it fills the details panel with the item name and an available count.
 */
package game.core2;

import javax.microedition.lcdui.Graphics;

public final class BuildingItem extends MenuItem {
    private final int index;
    private InventoryEntry entry;

    BuildingItem(String label, int color, int index) {
        super(label, (byte) 13, color);
        this.index = index;
        // The entry object is fetched once here, so later draws and details use this object even
        // if the inventory vector changes order.
        this.entry = (InventoryEntry) GameState.inventory.elementAt(index);
    }

    public final void drawIcon(Graphics graphics, int x, int y) {
        GameState.getItemType(this.entry.typeId).draw(graphics, (ListScreen.cellSize / 2) + x, (ListScreen.cellSize / 2) + y);
    }

    public final void describe() {
        // Selection indices count queue entries first, so subtracting the queue size maps the list
        // selection onto an inventory index; e.g. with 3 queued entries, selectedIndex 5 matches
        // index 2.
        if (ListScreen.detailsVisible && this.index == ListScreen.selectedIndex - GameState.getQueue().size()) {
            ListScreen.clearDetails();
            ListScreen.addDetail(GameState.getItemType(this.entry.typeId).name);
            ItemType itemType = GameState.getItemType(this.entry.typeId);
            int count = this.entry.amount;
            // Category 4 items subtract the size of usedItems[1] and category 1 items the size of
            // usedItems[0] from the stored amount; any other category shows the raw amount.
            if (itemType.category == 4) {
                count -= GameState.usedItems[1].size();
            } else if (itemType.category == 1) {
                count -= GameState.usedItems[0].size();
            }
            ListScreen.addDetail(new StringBuffer().append(Texts.countLabel).append(count).toString());
        }
    }
}
