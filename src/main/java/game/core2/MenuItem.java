package game.core2;

import javax.microedition.lcdui.Graphics;

/** A list cell: its text, and the action that FIRE runs (none for a row built with a row type). */
public class MenuItem {
    public final String text;
    public final Action action;
    private final int color;

    public MenuItem(String text, Action action) {
        this.text = text;
        this.action = action;
        // A row built with an action is always drawn in white.
        this.color = 0xFFFFFF;
    }

    /** The row type is kept for the rows that pass it; this client's screens do not read it. */
    MenuItem(String text, byte type) {
        this(text, type, 0xFFFFFF);
    }

    /**
     * Rows built this way have no action, so FIRE does nothing on them.
     */
    MenuItem(String text, byte type, int color) {
        this.text = text;
        this.action = null;
        this.color = color;
    }

    MenuItem(String text, byte type, Metrics metrics) {
        this(text, type);
    }

    public void drawIcon(Graphics graphics, int x, int y) {
        graphics.setColor(color);
        // Only the first three characters fit in a cell. The text is centred across the cell and
        // placed so one line sits in its middle.
        graphics.drawString(text.length() > 3 ? text.substring(0, 3) : text, x + ListScreen.cellSize / 2,
                y + (ListScreen.cellSize - Metrics.lineHeight) / 2, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * The default detail is the full text; subclasses can override this to show more lines.
     */
    public void describe() {
        ListScreen.addDetail(text);
    }
}
