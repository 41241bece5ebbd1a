/*
 * A menu item of kind 13 whose icon follows GameState.autoMode: icon 64 when its value is above
 * zero, otherwise 63.
 */
package game.core2;

import javax.microedition.lcdui.Graphics;

public final class ToggleItem extends MenuItem {
    ToggleItem(String label) {
        super(label, (byte) 13);
    }

    public final void drawIcon(Graphics graphics, int x, int y) {
        Resources.drawIcon(graphics, GameState.autoMode.value > 0 ? 64 : 63, x, y, 3);
    }
}
