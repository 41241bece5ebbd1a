/*
 * Menu entry for an upgrade that draws the built item's icon and, for the selected entry only, a
 * centred row of cost icons with their amounts. Each cost takes 30 * Layout.scale pixels: with
 * scale 1 and three costs, the first icon sits at width/2 - 45 and the next two follow 30 apart.
 * Amounts the player cannot cover are drawn in the alert font.
 */
package app.cache;

import app.main.MainView;

import javax.microedition.lcdui.Graphics;

public final class CostItem extends MenuItem {

	private final Upgrade cost;
	private final int index;

	CostItem(final String text, final Action event, final Upgrade cost,
			final int index) {
		super(text, event);
		this.cost = cost;
		this.index = index;
	}

	public final void paint(final Graphics g, final int x, final int y) {
		Assets.drawIcon(g, Game.getItemType(cost.itemTypeId).iconId, x + MenuScreen.cellSize / 2, y + MenuScreen.cellSize / 2,
				3);

		// Drawing is shifted by the scroll offset and clipped to five cells wide and the full menu
		// height; both are undone at the end.
		g.translate(0, Scroller.offsetY);
		g.setClip(0, 0, MenuScreen.cellSize * 5, MenuScreen.height);

		// cost row is only drawn under the selected entry
		if (index == MenuScreen.selected)
			for (int i = 0; i < cost.costIds.length; i++) {
				InventoryEntry slot;

				// Ids below 50 are resources and 50 to 99 are bonuses drawn from their sprite;
				// both are counted through findResource. Ids of 100 and up are items counted
				// through findItem.
				if (cost.costIds[i] < 50) {
					slot = Game.findResource(cost.costIds[i]);
					Assets.getResource(cost.costIds[i]).draw(g, 7,
					MenuScreen.width / 2 - cost.costIds.length * 30 * Layout.scale / 2 + i * 30 * Layout.scale + 15 * (Layout.scale - 1),
					MenuScreen.cellSize*2 + 25*Layout.scale + 4*Layout.margin + 10 * (Layout.scale - 1) , 3);
					
				} else if (cost.costIds[i] < 100) {
					slot = Game.findResource(cost.costIds[i]);
					Sprites.draw(g, Assets.getBonus(cost.costIds[i]).iconId, MenuScreen.width / 2 - cost.costIds.length * 30 * Layout.scale / 2 + i * 30 * Layout.scale + 15 * (Layout.scale - 1),MenuScreen.cellSize*2 + 25*Layout.scale + 4*Layout.margin + 10 * (Layout.scale - 1) , 3);					
				} else {
					slot = Game.findItem(cost.costIds[i]);
					Assets.drawIcon(g, Game.getItemType(cost.costIds[i]).iconId, MenuScreen.width / 2 - cost.costIds.length * 30 * Layout.scale / 2 + i * 30 * Layout.scale + 15 * (Layout.scale - 1) ,MenuScreen.cellSize*2 + 25*Layout.scale + 4*Layout.margin + 10 * (Layout.scale - 1) , 3);
				}
				Action font = MainView.normalFont;
				if (slot == null || slot.count < cost.costAmounts[i])
					font = MainView.alertFont;
				
				font.drawString(g, String.valueOf(cost.costAmounts[i]), MenuScreen.width/2 - cost.costIds.length * 30 * Layout.scale / 2 + i * 30*Layout.scale - 1 + 15 * (Layout.scale - 1) ,MenuScreen.cellSize*2 + 25*Layout.scale + 4*Layout.margin + 8*Layout.scale + 10 * (Layout.scale - 1) , 2);
				
				// A plus sign goes between neighbouring costs, never after the last one.
				if (i != cost.costIds.length - 1)
					MainView.normalFont.drawString(g, "+", MenuScreen.width/2 - cost.costIds.length * 30 * Layout.scale / 2 + i * 30*Layout.scale + 15*Layout.scale + 15 * (Layout.scale - 1) ,MenuScreen.cellSize*2 + 25*Layout.scale + 4*Layout.margin + 10 * (Layout.scale - 1), 2);
			}

		// Restores the list clip, which is the rows of cells minus the bottom margin, before
		// undoing the translation.
		g.setClip(0, 0, MenuScreen.cellSize * 5, MenuScreen.rows * MenuScreen.cellSize - MenuScreen.bottomMargin);
		g.translate(0, -Scroller.offsetY);
	}

	/**
	 * Only the selected entry fills the info panel. It shows the name and price, then the build
	 * time if positive, otherwise the upgrade time if positive, then the confirm hint.
	 */
	public final void use() {
		if (index == MenuScreen.selected) {
			MenuScreen.clearInfo();
			MenuScreen.addInfo(cost.name);
			MenuScreen
					.addInfo(Texts.pricePrefix + cost.price+"p");
			ItemType building = Game.getItemType(cost.itemTypeId);
			if (building.buildTime > 0)
				MenuScreen.addInfo(Texts.timePrefix
						+ MainView.formatTime(building.buildTime)
						+ Texts.timeSuffix);
			else if (building.upgradeTime > 0)
				MenuScreen.addInfo(Texts.timePrefix
						+ MainView.formatTime(building.upgradeTime)
						+ Texts.timeSuffix);
			MenuScreen.addInfo(Texts.confirmHint);

		}

	}

}
