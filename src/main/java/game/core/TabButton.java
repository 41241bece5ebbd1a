/*
 * Menu button created with value 12 that always paints fixed icon 62.
 */
package game.core;

import javax.microedition.lcdui.Graphics;

public final class TabButton extends MenuItem {
    TabButton(String label) {
        super(label, 12);
    }

    public final void paint(Graphics graphics, int x, int y) {
        Assets.drawIcon(graphics, 62, x, y, 3);
    }
}
