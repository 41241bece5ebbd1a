/*
 * Menu row built with code 12 that draws icon 62 at the given point with anchor 3.
 */
package game.ui;

import javax.microedition.lcdui.Graphics;

public final class IconItemB extends MenuItem
{
    IconItemB(String text)
    {
        super(text, 12);
    }

    public final void draw(Graphics g, int x, int y)
    {
        Icons.drawIcon(g, 62, x, y, 3);
    }

}
