/*
 * Finds the first inventory entry whose type has kind 6, sends an item-use request for it on the
 * target, and opens screen 10 on the owner. If there is none, it opens screen 8 on the game
 * instance and shows a message.
 */
package app.cache;

import app.main.MainView;

public final class EmptyCellHandler implements Action {

	private Game owner;
	private final Target target;

	EmptyCellHandler(final Game owner,final Target target) {
		this.owner = owner;
		this.target = target;
	}

	public final void run() {
		boolean has = false;

		for (int i = 0; i < Game.inventory.size(); i++) {
			final InventoryEntry slot = (InventoryEntry) Game.inventory.elementAt(i);
			final ItemType building = Game.getItemType(slot.typeId);

			if (building.kind != 6)
				continue;

			Requests.getInstance().sendItemUse(Game.playerId, target.id, slot.typeId);
			has = true;
			owner.openScreen(10, -1);
			break;
		}

		if (!has) {
			Game.getInstance().openScreen(8, -1);
			MainView.showMessage(Texts.noKind6Item);
		}
	}
}
