/*
 * Checks that the player holds every cost entry of an upgrade before requesting it. Ids below 100
 * are looked up as resources and others as items. The first cost that cannot be covered shows the
 * missing message with that cost's name and stops. If every cost is covered, the upgrade request
 * is sent and the menu screen closes.
 */
package app.cache;

import app.main.MainView;

public final class ConfirmUpgradeAction implements Action {

	private final Upgrade upgrade;

	ConfirmUpgradeAction(final Upgrade upgrade) {
		this.upgrade = upgrade;
	}

	public final void run() {
		for (int i = 0; i < upgrade.costIds.length; i++) {
			String name = "";
			InventoryEntry slot;

			if (upgrade.costIds[i] < 100) {
				slot = Game.findResource(upgrade.costIds[i]);
				if (upgrade.costIds[i] < 50)
					name = Assets.getResource(upgrade.costIds[i]).name;
				else {
					// Ids 50 to 99 get a name only for bonus kinds 1 and 2; other kinds leave the
					// name empty.
					if (Assets.getBonus(upgrade.costIds[i]).kind == 1)
						name = Texts.kindOnePrefix + " "
								+ (Assets.getBonus(upgrade.costIds[i]).level);
					else if (Assets.getBonus(upgrade.costIds[i]).kind == 2)
						name = Texts.kindTwoPrefix + " "
								+ (Assets.getBonus(upgrade.costIds[i]).level);

				}
			} else {
				slot = Game.findItem(upgrade.costIds[i]);
				name = Game.getItemType(upgrade.costIds[i]).name;
			}

			// A missing slot counts the same as holding too few.
			if (slot == null || slot.count < upgrade.costAmounts[i]) {
				MainView.showMessage(Texts.missingPrefix + name);
				return;
			}
		}

		Requests.getInstance().sendUpgrade(upgrade.id);
		MenuScreen.getInstance().close();
	}
}
