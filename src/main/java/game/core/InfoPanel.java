/*
 * Static state of a grid of MenuItem cells. show sets the title and cells and selects the first.
 * Selecting a cell clears the info lines, scrolls to its row and calls its click, which can add
 * lines. move and fire act on the selected cell. paint draws the title, the visible rows and the
 * info lines. pending stays true from show until close.
 */
package game.core;

import game.main.MainCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** The open panel: a title, cells five to a row, the selected cell's info lines. */
public final class InfoPanel {
    static int width;
    static int height;
    static int cellSize;
    /**
     * The number of cell rows that paint draws at once.
     */
    static int rows = 2;
    static int margin;
    static int selectedIndex;
    public static boolean pending;
    static boolean infoEnabled = true;

    static String title;
    static Vector items = new Vector();
    static final Vector lines = new Vector();

    private static InfoPanel instance;

    public static InfoPanel getInstance() {
        if (instance == null) {
            instance = new InfoPanel();
        }
        return instance;
    }

    public final void close() {
        pending = false;
    }

    public static void clearLines() {
        lines.removeAllElements();
    }

    public static void addLine(String line) {
        lines.addElement(line);
    }

    public static void show(String name, Vector rows) {
        title = name;
        items = rows;
        pending = true;
        Scroll.offset = 0;
        select(0);
    }

    public static void move(int step) {
        // A step that would leave the list is ignored; at index 3 of six cells, +5 gives 8 and
        // nothing moves.
        if (selectedIndex + step >= 0 && selectedIndex + step < items.size()) {
            select(selectedIndex + step);
        }
    }

    private static void select(int index) {
        selectedIndex = index;
        Scroll.follow(index / 5);
        clearLines();
        if (index < items.size()) {
            ((MenuItem) items.elementAt(index)).click();
        }
    }

    public static void fire() {
        if (selectedIndex < items.size()) {
            Action action = ((MenuItem) items.elementAt(selectedIndex)).action;
            if (action != null) {
                action.run();
            }
        }
    }

    public static void paint(Graphics g, int w, int h) {
        int top = Metrics.fontHeight + 2 * Metrics.lineSpacing;
        width = w;
        height = h - top;
        // Five cells fill the width, so w 240 gives 48 pixel cells. MenuItem.paint reads this
        // value, so it changes only when paint runs.
        cellSize = w / 5;
        MainCanvas.defaultFont.drawString(g, title, w / 2, Metrics.lineSpacing, 2);

        // Rows may draw below the visible cells (costs, timer), so the clip is the whole panel.
        g.translate(0, top);
        g.setClip(0, 0, cellSize * 5, height);
        g.translate(0, -Scroll.offset);
        // With offset 96 and cellSize 48, the first visible row is 2, so cells 10 to 19 are drawn.
        int first = Scroll.offset / cellSize * 5;
        for (int i = first; i < items.size() && i < first + rows * 5; i++) {
            int x = i % 5 * cellSize;
            int y = i / 5 * cellSize;
            if (i == selectedIndex) {
                g.setColor(0xFFCC00);
                g.drawRect(x, y, cellSize - 1, cellSize - 1);
            }
            ((MenuItem) items.elementAt(i)).paint(g, x, y);
        }
        // This undoes the scroll shift; the top shift is undone after the info lines.
        g.translate(0, Scroll.offset);
        // The clip is widened to the full width for the centred info lines.
        g.setClip(0, 0, w, height);

        // The info lines start under the selected plan's cost row.
        int linesY = rows * cellSize + 33 * Metrics.scale + 5 * Metrics.lineSpacing + Metrics.fontHeight;
        for (int i = 0; i < lines.size(); i++) {
            MainCanvas.defaultFont.drawString(g, (String) lines.elementAt(i), w / 2, linesY + i * Metrics.fontHeight, 2);
        }
        g.translate(0, -top);
        g.setClip(0, 0, w, h);
    }
}
