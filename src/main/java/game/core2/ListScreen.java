/*
 * Keeps one list screen's state in static fields. show installs a title and rows, marks the screen
 * busy, resets the scroll and selects the first cell. move and fire act on the selection, and
 * close only clears busy. Each selection clears the detail lines and lets the chosen MenuItem add
 * its own. paint draws the title, the visible cells five to a row, the frame of the selection, and
 * the details.
 */
package game.core2;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** The open list (busy while open): cells five to a row, the selection and its detail lines. */
public final class ListScreen {
    public static int width;
    public static int height;
    public static int cellSize;
    /**
     * The number of cell rows visible at once; paint draws at most rows * 5 cells.
     */
    public static int rows = 2;
    public static int bottomMargin;
    public static int selectedIndex;
    public static boolean busy;
    public static boolean detailsVisible = true;
    public static String title;
    public static Vector items = new Vector();
    public static final Vector details = new Vector();
    private static ListScreen instance;

    public static ListScreen getInstance() {
        if (instance == null) {
            instance = new ListScreen();
        }
        return instance;
    }

    public final void close() {
        busy = false;
    }

    public static void clearDetails() {
        details.removeAllElements();
    }

    public static void addDetail(String line) {
        details.addElement(line);
    }

    public static void show(String name, Vector rows) {
        title = name;
        items = rows;
        // Marks the list as open until close clears it.
        busy = true;
        Scroller.offset = 0;
        select(0);
    }

    /** Moves the selection by step cells when the target cell exists, and shows its details. */
    public static void move(int step) {
        if (selectedIndex + step >= 0 && selectedIndex + step < items.size()) {
            select(selectedIndex + step);
        }
    }

    private static void select(int index) {
        selectedIndex = index;
        // Passes the cell's row, five to a row: index 7 gives row 1.
        Scroller.follow(index / 5);
        clearDetails();
        // Guards an empty list, because show still selects index 0.
        if (index < items.size()) {
            ((MenuItem) items.elementAt(index)).describe();
        }
    }

    public static void fire() {
        if (selectedIndex < items.size()) {
            Action action = ((MenuItem) items.elementAt(selectedIndex)).action;
            // Rows built with a row type carry no action, so firing them does nothing.
            if (action != null) {
                action.execute();
            }
        }
    }

    public static void paint(Graphics g, int w, int h) {
        // The title band: one line of text with spacing above and below.
        int top = Metrics.lineHeight + 2 * Metrics.spacing;
        width = w;
        height = h - top;
        // cellSize is a fifth of the width and is used for height too, so cells are square.
        cellSize = w / 5;
        e.main.Gui.normalFont.drawString(g, title, w / 2, Metrics.spacing, 2);
        // Rows may draw below the visible ones (costs, timer), so the clip is the whole list.
        g.translate(0, top);
        g.setClip(0, 0, cellSize * 5, height);
        g.translate(0, -Scroller.offset);
        // The first cell of the top visible row: an offset of 50 with cellSize 24 gives row 2,
        // which is cell 10.
        int first = Scroller.offset / cellSize * 5;
        for (int i = first; i < items.size() && i < first + rows * 5; i++) {
            int x = i % 5 * cellSize;
            int y = i / 5 * cellSize;
            if (i == selectedIndex) {
                g.setColor(0xFFCC00);
                g.drawRect(x, y, cellSize - 1, cellSize - 1);
            }
            ((MenuItem) items.elementAt(i)).drawIcon(g, x, y);
        }
        // Undoes the scroll so the detail lines stay in place.
        g.translate(0, Scroller.offset);
        g.setClip(0, 0, w, height);
        // The detail lines start under the selected plan's cost row.
        int detailsY = rows * cellSize + 33 * Metrics.scale + 5 * Metrics.spacing + Metrics.lineHeight;
        for (int i = 0; i < details.size(); i++) {
            e.main.Gui.normalFont.drawString(g, (String) details.elementAt(i), w / 2, detailsY + i * Metrics.lineHeight, 2);
        }
        // Restores the origin and the full clip for whatever is drawn next.
        g.translate(0, -top);
        g.setClip(0, 0, w, h);
    }
}
