/*
 * Passes 12 to the MenuItem constructor and draws icon 62 at the given point, anchor 3.
 */
package app.cache;

import javax.microedition.lcdui.Graphics;

public final class LabelItemB extends MenuItem {

	LabelItemB(final String text) {
		super(text, 12);
	}

	public final void paint(final Graphics g, final int x, final int y) {
		Assets.drawIcon(g, 62, x, y, 3);
	}
}
