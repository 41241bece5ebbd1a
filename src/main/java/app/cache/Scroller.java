package app.cache;

/**
 * How far the menu grid is scrolled down, in pixels.
 */
public final class Scroller {

	public static int offsetY;

	/**
	 * Scrolls by whole rows so that the given row of cells is in view.
	 */
	static void follow(final int row) {
		// Scrolls up to the row's top when it is above the view, or down until it is the last of
		// MenuScreen.rows visible rows. For example, with 2 rows and 48-pixel cells, row 3 gives
		// an offset of 96.
		if (row * MenuScreen.cellSize < offsetY)
			offsetY = row * MenuScreen.cellSize;
		else if ((row + 1 - MenuScreen.rows) * MenuScreen.cellSize > offsetY)
			offsetY = (row + 1 - MenuScreen.rows) * MenuScreen.cellSize;
	}
}
