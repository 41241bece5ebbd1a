/*
 * A menu item of kind 12 whose icon is always icon 62, drawn at the given point.
 */
package game.core2;

import javax.microedition.lcdui.Graphics;

public final class IconItemTwo extends MenuItem {
    IconItemTwo(String label) {
        super(label, (byte) 12);
    }

    public final void drawIcon(Graphics graphics, int x, int y) {
        Resources.drawIcon(graphics, 62, x, y, 3);
    }
}
