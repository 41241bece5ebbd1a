/*
 * Uses the first inventory entry of type 120 on the target through Game.useItem with the owner. If
 * there is none, it shows a message and opens screen 8.
 */
package app.cache;

import app.main.MainView;

public final class EmptySlotHandler implements Action {

	private Game owner;
	private final Target target;

	EmptySlotHandler(final Game owner, final Target target) {
		this.owner = owner;
		this.target = target;
	}

	public final void run() {
		boolean has = false;

		for (int i = 0; i < Game.inventory.size(); i++) {
			final InventoryEntry slot = (InventoryEntry) Game.inventory.elementAt(i);
			final ItemType building = Game.getItemType(slot.typeId);

			if (slot.typeId != 120)
				continue;

			Game.useItem(owner, building, slot.typeId, target);
			has = true;
			break;
		}

		if (!has) {
			MainView.showMessage(Texts.noType120Item);
			Game.getInstance().openScreen(8, -1);
		}
	}
}
