/*
 * Passes 14 to the MenuItem constructor and draws icon 61 at the given point, anchor 3.
 */
package app.cache;

import javax.microedition.lcdui.Graphics;

public final class LabelItemA extends MenuItem {

	LabelItemA(final String text) {
		super(text, 14);
	}

	public final void paint(final Graphics g, final int x, final int y) {
		Assets.drawIcon(g, 61, x, y, 3);
	}
}
