/*
 * Menu row built with code 13 that shows icon 64 while InventoryScreen.toggle.value is above 0,
 * and icon 63 otherwise.
 */
package game.ui;

import javax.microedition.lcdui.Graphics;

public final class ToggleIconItem extends MenuItem
{
    ToggleIconItem(String text)
    {
        super(text, 13);
    }

    public final void draw(Graphics g, int x, int y)
    {
        Icons.drawIcon(g, InventoryScreen.toggle.value > 0 ? 64 : 63, x, y, 3);
    }

}
