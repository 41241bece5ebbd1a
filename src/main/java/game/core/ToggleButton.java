/*
 * Menu button whose icon shows the inventory toggle: icon 64 when its value is positive, icon 63
 * otherwise.
 */
package game.core;

import javax.microedition.lcdui.Graphics;

public final class ToggleButton extends MenuItem {
    ToggleButton(String label) {
        super(label, 13);
    }

    public final void paint(Graphics graphics, int x, int y) {
        Assets.drawIcon(graphics, Inventory.toggle.value > 0 ? 64 : 63, x, y, 3);
    }
}
