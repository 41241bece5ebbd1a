/*
 * Menu button created with value 14 that always paints fixed icon 61.
 */
package game.core;

import javax.microedition.lcdui.Graphics;

public final class ToolbarButton extends MenuItem {
    ToolbarButton(String label) {
        super(label, 14);
    }

    public final void paint(Graphics graphics, int x, int y) {
        Assets.drawIcon(graphics, 61, x, y, 3);
    }
}
