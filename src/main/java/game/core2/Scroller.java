package game.core2;

/** How far the list is scrolled down, in pixels. */
public final class Scroller {
    public static int offset;

    /** Scrolls by whole rows so that the given row of cells is in view. */
    static void follow(int row) {
        // Moves only when the row is above the view or below its last visible row. Example:
        // cellSize 40, rows 2, row 3 gives (3 + 1 - 2) * 40 = 80.
        if (row * ListScreen.cellSize < offset) {
            offset = row * ListScreen.cellSize;
        } else if ((row + 1 - ListScreen.rows) * ListScreen.cellSize > offset) {
            offset = (row + 1 - ListScreen.rows) * ListScreen.cellSize;
        }
    }
}
