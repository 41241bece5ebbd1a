package game.core;

import javax.microedition.lcdui.Graphics;

/** A panel cell: its text, and the action that FIRE runs (none for a row built with a row type). */
public class MenuItem {
    public final String text;
    public final Action action;

    public MenuItem(String text, Action action) {
        this.text = text;
        this.action = action;
    }

    /** The screens do not read the row type. */
    MenuItem(String text, int type) {
        // The row type and value are dropped, so FIRE on such a row runs nothing.
        this(text, null);
    }

    MenuItem(String text, int type, int value) {
        this(text, null);
    }

    MenuItem(String text, int type, Metrics metrics) {
        this(text, null);
    }

    public void paint(Graphics graphics, int x, int y) {
        graphics.setColor(0xFFFFFF);
        // Shows at most the first three characters, centred in the cell. Because cellSize comes
        // from InfoPanel.paint, it is 0 before the first paint.
        graphics.drawString(text.length() > 3 ? text.substring(0, 3) : text, x + InfoPanel.cellSize / 2,
                y + (InfoPanel.cellSize - Metrics.fontHeight) / 2, Graphics.HCENTER | Graphics.TOP);
    }

    public void click() {
        // The full text goes under the cells, since the cell itself shows only three characters.
        InfoPanel.addLine(text);
    }
}
