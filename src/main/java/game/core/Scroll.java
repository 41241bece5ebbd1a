package game.core;

/** How far the panel's grid is scrolled down, in pixels. */
final class Scroll {
    static int offset;

    /**
     * Scrolls only as far as needed. With cellSize 40, rows 2 and row 3, the offset becomes 80.
     */
    static void follow(int row) {
        if (row * InfoPanel.cellSize < offset) {
            offset = row * InfoPanel.cellSize;
        } else if ((row + 1 - InfoPanel.rows) * InfoPanel.cellSize > offset) {
            offset = (row + 1 - InfoPanel.rows) * InfoPanel.cellSize;
        }
    }
}
