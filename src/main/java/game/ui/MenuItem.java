package game.ui;

import javax.microedition.lcdui.Graphics;

/** A menu cell: its text, and the action that FIRE runs (none for a row built with a row type). */
public class MenuItem
{
    public final String text;

    public final Action action;

    private final int color;

    public MenuItem(String text, Action action)
    {
        this.text = text;
        this.action = action;
        color = 0xFFFFFF;
    }

    /** The row type is kept for the rows that pass it; this client's screens do not read it. */
    MenuItem(String text, int type)
    {
        this(text, type, 0xFFFFFF);
    }

    MenuItem(String text, int type, int color)
    {
        this.text = text;
        action = null;
        this.color = color;
    }

    MenuItem(String text, int type, ScreenMetrics metrics)
    {
        this(text, type);
    }

    public void draw(Graphics g, int x, int y)
    {
        g.setColor(color);
        g.drawString(text.length() > 3 ? text.substring(0, 3) : text, x + MenuList.cellSize / 2, y + (MenuList.cellSize - ScreenMetrics.fontHeight) / 2, Graphics.HCENTER | Graphics.TOP);
    }

    public void activate()
    {
        MenuList.addDetail(text);
    }
}
