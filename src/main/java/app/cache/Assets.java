/*
 * Holds the item-type table by id and the plan list, both filled by Game.load, and draws every
 * icon from one shared image that is made on the first draw.
 */
package app.cache;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The data file's tables (ids, plans) and the icons. There is no icon art: every icon is the same
 * blank placeholder.
 */
final class Assets {

	static final Hashtable types = new Hashtable();
	static final Vector upgrades = new Vector();

	private static final Region icon = new Region(0, 0, 0, 16, 16);
	private static Image iconSheet;

	/**
	 * Returns null when no row of the data file had this id.
	 */
	static ItemType getResource(final int id) {
		return (ItemType) types.get(new Integer(id));
	}

	static ItemType getBonus(final int id) {
		return getResource(id);
	}

	/**
	 * Scans in list order, so the first plan with this id wins; null comes back when none matches.
	 */
	static Upgrade getUpgrade(final int id) {
		for (int i = 0; i < upgrades.size(); i++)
			if (((Upgrade) upgrades.elementAt(i)).id == id)
				return (Upgrade) upgrades.elementAt(i);
		return null;
	}

	static Region getIcon(final int id) {
		return icon;
	}

	static void drawIcon(final Graphics g, final int id, final int x, final int y, final int anchor) {
		final Region r = getIcon(id);
		if (iconSheet == null)
			iconSheet = Image.createImage(r.width * Layout.scale, r.height * Layout.scale);
		g.drawRegion(iconSheet, r.x * Layout.scale, r.y * Layout.scale, r.width * Layout.scale,
				r.height * Layout.scale, Sprite.TRANS_NONE, x, y, anchor);
	}
}
