/*
 * A menu item of kind 14 that always draws fixed icon 61 at the given point.
 */
package game.core2;

import javax.microedition.lcdui.Graphics;

public final class PlaceholderItem extends MenuItem {
    PlaceholderItem(String label) {
        super(label, (byte) 14);
    }

    public final void drawIcon(Graphics graphics, int x, int y) {
        Resources.drawIcon(graphics, 61, x, y, 3);
    }
}
