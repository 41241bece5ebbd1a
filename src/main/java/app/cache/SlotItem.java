/*
 * Menu entry for one inventory entry, fixed by index when it is built, that draws its item type
 * and lists its name and count as info.
 */
package app.cache;

import javax.microedition.lcdui.Graphics;

public final class SlotItem extends MenuItem {

	private InventoryEntry slot;
	private final int index;

	SlotItem(final String title, final int color, final int index) {
		super(title, 13, color);
		this.index = index;
		slot = (InventoryEntry) Game.inventory.elementAt(index);
	}

	public final void paint(final Graphics g, final int x, final int y) {
		Game.getItemType(slot.typeId).draw(g, x + MenuScreen.cellSize / 2,
				y + MenuScreen.cellSize / 2);
	}

	public final void use() {
		// The selection counts header items first, so with 2 header items, inventory entry 0
		// matches selected 2.
		if (MenuScreen.showInfo && index == MenuScreen.selected - Game.getHeaderItems().size()) {
			MenuScreen.clearInfo();
			MenuScreen.addInfo(Game.getItemType(slot.typeId).name);
			final ItemType type = Game.getItemType(slot.typeId);
			int count = slot.count;
			// Category 4 subtracts the size of the second assigned list and category 1 the first;
			// other categories show the raw count.
			if (type.category == 4)
				count -= Game.assigned[1].size();
			else if (type.category == 1)
				count -= Game.assigned[0].size();
			MenuScreen.addInfo(Texts.countPrefix + count);
		}

	}
}
