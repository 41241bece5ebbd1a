package game.ui;

import javax.microedition.lcdui.Graphics;

/** A menu cell: its text, and the action that FIRE runs (none for a row built with a row type). */
public class MenuItem
{
    public final String text;

    public final Action action;

    public MenuItem(String text, Action action)
    {
        this.text = text;
        this.action = action;
    }

    /** The row type and colour are kept for the rows that pass them; these rows draw themselves. */
    MenuItem(String text, int type)
    {
        // Rows built with a row type have no action, so fire does nothing on them.
        this(text, null);
    }

    MenuItem(String text, int type, int color)
    {
        this(text, type);
    }

    MenuItem(String text, int type, ScreenMetrics metrics)
    {
        this(text, type);
    }

    public void draw(Graphics g, int x, int y)
    {
        g.setColor(0xFFFFFF);
        // Shows at most the first three characters, centred in the cell across and centred on the
        // font height down.
        g.drawString(text.length() > 3 ? text.substring(0, 3) : text, x + MenuList.cellSize / 2, y + (MenuList.cellSize - ScreenMetrics.fontHeight) / 2, Graphics.HCENTER | Graphics.TOP);
    }

    public void activate()
    {
        // Select clears the details first, so this text becomes the only detail line.
        MenuList.addDetail(text);
    }
}
