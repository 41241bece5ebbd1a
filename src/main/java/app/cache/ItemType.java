package app.cache;

import javax.microedition.lcdui.Graphics;

/**
 * A row of the data file's id table: a resource (ids below 50), a bonus of kind 1 or 2 (50 to 99)
 * or an item type (100 and up).
 */
final class ItemType {

	String name;
	int kind;
	int category;
	int iconId;
	int buildTime;
	int upgradeTime;
	int level;

	/**
	 * Draws the icon centred on x, y.
	 */
	final void draw(final Graphics g, final int x, final int y) {
		// Anchor 3 is HCENTER | VCENTER, which centres the icon on x, y.
		Assets.drawIcon(g, iconId, x, y, 3);
	}

	/**
	 * Draws the icon of the given frame; the blank placeholder art has one frame for every icon.
	 */
	final void draw(final Graphics g, final int frame, final int x, final int y, final int anchor) {
		// frame is not used, because every id shares the one icon region.
		Assets.drawIcon(g, iconId, x, y, anchor);
	}
}
