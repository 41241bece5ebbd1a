package app.cache;

import javax.microedition.lcdui.Graphics;

public final class SlotItem extends MenuItem {

	private InventoryEntry slot;
	private final int index;

	/**
	 * Reads the inventory entry at index at construction, so the index must be valid then.
	 */
	SlotItem(final String title, final int color, final int index) {
		super(title, 13, color);
		this.index = index;
		slot = (InventoryEntry) Game.inventory.elementAt(index);
	}

	public final void paint(final Graphics g, final int xx, final int yy) {
		Game.getItemType(slot.typeId).draw(g, xx + MenuScreen.cellSize / 2,
				yy + MenuScreen.cellSize / 2);
	}

	public final void use() {
		// Info is shown only when this item is the selected one, counted after the header items.
		if (MenuScreen.showInfo && index == MenuScreen.selected - Game.getHeaderItems().size()) {
			MenuScreen.clearInfo();
			MenuScreen.addInfo(Game.getItemType(slot.typeId).name);
			final ItemType bg = Game.getItemType(slot.typeId);
			// Count shown excludes items already assigned: category 4 subtracts assigned[1],
			// category 1 subtracts assigned[0].
			int l = slot.count;
			if (bg.category == 4)
				l -= Game.assigned[1].size();
			else if (bg.category == 1)
				l -= Game.assigned[0].size();
			MenuScreen.addInfo(Texts.countPrefix + l);
		}

	}
}
