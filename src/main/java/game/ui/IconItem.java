/*
 * Menu row built with code 14 that draws icon 61 at the given point with anchor 3.
 */
package game.ui;

import javax.microedition.lcdui.Graphics;

public final class IconItem extends MenuItem
{
    IconItem(String text)
    {
        super(text, 14);
    }

    public final void draw(Graphics g, int x, int y)
    {
        Icons.drawIcon(g, 61, x, y, 3);
    }

}
