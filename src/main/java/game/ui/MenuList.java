package game.ui;

import game.main.GameScreen;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The open menu: a title, cells of cellSize five to a row, the selected cell and its detail lines.
 */
public final class MenuList
{
    public static int width;

    public static int height;

    public static int cellSize;

    /**
     * How many rows of cells are drawn at once; ScrollState.follow keeps the selected row within
     * them.
     */
    public static int rowCount = 2;

    public static int bottomMargin;

    public static int selectedIndex;

    /**
     * True from show until close.
     */
    public static boolean busy;

    public static boolean showDetails = true;

    public static String title;

    public static Vector items = new Vector();

    public static final Vector details = new Vector();

    private static MenuList instance;

    public static MenuList getInstance()
    {
        if(instance == null)
        {
            instance = new MenuList();
        }
        return instance;
    }

    public final void close()
    {
        busy = false;
    }

    public static void clearDetails()
    {
        details.removeAllElements();
    }

    public static void addDetail(String line)
    {
        details.addElement(line);
    }

    public static void show(String name, Vector rows)
    {
        title = name;
        // The rows Vector itself is kept, so later changes to it show in the menu.
        items = rows;
        busy = true;
        // Offset is reset before select, so follow scrolls from the top; select(0) then shows the
        // first cell's details, or none for an empty list.
        ScrollState.offset = 0;
        select(0);
    }

    /** Moves the selection by step cells when the target cell exists, and shows its details. */
    public static void move(int step)
    {
        // A step that would leave the list is ignored, so UP on the first row or RIGHT on the last
        // cell does nothing.
        if(selectedIndex + step >= 0 && selectedIndex + step < items.size())
        {
            select(selectedIndex + step);
        }
    }

    private static void select(int index)
    {
        selectedIndex = index;
        // Five cells a row: cell 7 is in row 1.
        ScrollState.follow(index / 5);
        clearDetails();
        // An index past the end, as select(0) on an empty list, leaves the details empty.
        if(index < items.size())
        {
            ((MenuItem)items.elementAt(index)).activate();
        }
    }

    public static void fire()
    {
        // Nothing runs for an empty list or a row without an action.
        if(selectedIndex < items.size() && ((MenuItem)items.elementAt(selectedIndex)).action != null)
        {
            ((MenuItem)items.elementAt(selectedIndex)).action.execute();
        }
    }

    /** Lays the menu out for a canvas of w by h pixels and paints it. */
    public static void paint(Graphics g, int w, int h)
    {
        // The title band: one font height with line spacing above and below.
        final int top = ScreenMetrics.fontHeight + 2 * ScreenMetrics.lineSpacing;
        width = w;
        height = h - top;
        // Five cells fill the width: on a 240-pixel canvas each cell is 48 pixels.
        cellSize = w / 5;
        GameScreen.normalFont.drawString(g, title, w / 2, ScreenMetrics.lineSpacing, 2);
        // Rows may draw below the visible rows (costs, timer): the clip is the whole menu.
        g.translate(0, top);
        g.setClip(0, 0, cellSize * 5, height);
        g.translate(0, -ScrollState.offset);
        // First cell of the top visible row: offset 96 with cellSize 48 gives row 2, cell 10.
        final int first = ScrollState.offset / cellSize * 5;
        for(int i = first;i < items.size() && i < first + rowCount * 5;i++)
        {
            if(i == selectedIndex)
            {
                g.setColor(0xFFCC00);
                g.drawRect(i % 5 * cellSize, i / 5 * cellSize, cellSize - 1, cellSize - 1);
            }
            ((MenuItem)items.elementAt(i)).draw(g, i % 5 * cellSize, i / 5 * cellSize);
        }
        // Undoes the scroll shift, so the detail lines below stay put while the grid scrolls.
        g.translate(0, ScrollState.offset);
        g.setClip(0, 0, w, height);
        // The detail lines start under the selected plan's cost row.
        final int y = rowCount * cellSize + 33 * ScreenMetrics.scale + 5 * ScreenMetrics.lineSpacing + ScreenMetrics.fontHeight;
        for(int i = 0;i < details.size();i++)
        {
            GameScreen.normalFont.drawString(g, (String)details.elementAt(i), w / 2, y + i * ScreenMetrics.fontHeight, 2);
        }
        // Restores the translation and the full clip, so later painting on the canvas is not
        // shifted or cut.
        g.translate(0, -top);
        g.setClip(0, 0, w, h);
    }
}
