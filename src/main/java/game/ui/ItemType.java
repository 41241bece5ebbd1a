package game.ui;

import javax.microedition.lcdui.Graphics;

/**
 * A resource (ids below 50), an upgrade of kind 1 or 2 (50 to 99) or an item type (100 and up);
 * its icon number is also its sprite's id.
 */
final class ItemType extends Picture
{
    String name;

    int kind;

    int category;

    int icon;

    int primaryTime;

    int secondaryTime;

    int level;

    /**
     * Draws as the five-argument draw would with anchor 3.
     */
    final void draw(Graphics g, int x, int y)
    {
        Icons.drawIcon(g, icon, x, y, 3);
    }

    /** The blank placeholder art has one frame for every icon. */
    final void draw(Graphics g, int frame, int x, int y, int anchor)
    {
        // The frame plays no part: the icon alone picks the art.
        Icons.drawIcon(g, icon, x, y, anchor);
    }
}
