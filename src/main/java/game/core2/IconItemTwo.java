package game.core2;

import javax.microedition.lcdui.Graphics;

public final class IconItemTwo extends MenuItem {
    IconItemTwo(String str) {
        super(str, (byte) 12);
    }

    /**
     * Always draws fixed icon 62.
     */
    public final void drawIcon(Graphics graphics, int i, int i2) {
        Resources.drawIcon(graphics, 62, i, i2, 3);
    }
}
