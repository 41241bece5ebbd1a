/*
 * Passes 13 to MenuItem and draws icon 64 while the active boost count is positive, otherwise icon
 * 63.
 */
package app.cache;

import javax.microedition.lcdui.Graphics;

public final class LabelItemC extends MenuItem {

	LabelItemC(final String text) {
		super(text, 13);
	}

	public final void paint(final Graphics g, final int x, final int y) {
		Assets.drawIcon(g, Game.activeBoost.count > 0 ? 64 : 63, x, y, 3);
	}
}
