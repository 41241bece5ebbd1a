/*
 * Menu entry that keeps the action passed in and draws its panel's sprite icon at the given point
 * with anchor 3.
 */
package app.cache;

import javax.microedition.lcdui.Graphics;

public final class PanelItem extends MenuItem {

	private final PanelInfo panel;

	PanelItem(final String text, final Action event,final PanelInfo panel) {
		super(text, event);
		this.panel = panel;
	}

	public final void paint(final Graphics g, final int x, final int y) {
		Sprites.draw(g, panel.iconId, x, y, 3);
	}
}
