package game.core2;

import javax.microedition.lcdui.Graphics;

public final class PlaceholderItem extends MenuItem {
    PlaceholderItem(String str) {
        super(str, (byte) 14);
    }

    /**
     * Always draws fixed icon 61.
     */
    public final void drawIcon(Graphics graphics, int i, int i2) {
        Resources.drawIcon(graphics, 61, i, i2, 3);
    }
}
