package app.cache;

import app.main.MainView;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The open menu: a title, cells of cellSize five to a row, the selected cell and its info lines.
 */
public final class MenuScreen {

	public static int width;
	public static int height;
	public static int cellSize;
	/**
	 * The number of visible rows of cells. paint draws at most rows * 5 items, and Scroller keeps
	 * the selected row among them.
	 */
	public static int rows = 2;
	public static int bottomMargin;
	public static int selected;
	public static boolean active;
	public static boolean showInfo = true;

	public static String title;
	public static Vector items = new Vector();
	public static final Vector info = new Vector();

	private static MenuScreen instance;

	public static MenuScreen getInstance() {
		if (instance == null)
			instance = new MenuScreen();
		return instance;
	}

	public final void close() {
		active = false;
	}

	public static void clearInfo() {
		info.removeAllElements();
	}

	public static void addInfo(final String line) {
		info.addElement(line);
	}

	public static void show(final String name, final Vector rows) {
		title = name;
		items = rows;
		active = true;
		// Scrolls back to the top and selects cell 0. An empty list leaves selected at 0 with no
		// info line.
		Scroller.offsetY = 0;
		select(0);
	}

	/**
	 * Moves the selection by step cells when the target cell exists, and shows its info.
	 */
	public static void move(final int step) {
		// UP and DOWN pass ±5. A step that would leave the list is ignored; for example, DOWN from
		// cell 7 of 9 stays put.
		if (selected + step >= 0 && selected + step < items.size())
			select(selected + step);
	}

	private static void select(final int index) {
		selected = index;
		// The cell's row, at five cells to a row.
		Scroller.follow(index / 5);
		clearInfo();
		if (index < items.size())
			((MenuItem) items.elementAt(index)).use();
	}

	public static void fire() {
		if (selected < items.size()) {
			final Action event = ((MenuItem) items.elementAt(selected)).event;
			if (event != null)
				event.run();
		}
	}

	/**
	 * Lays the screen out for a canvas of w by h pixels and paints the title, the visible cells and
	 * the info lines.
	 */
	public static void paint(final Graphics g, final int w, final int h) {
		final int top = Layout.fontHeight + 2 * Layout.margin;
		width = w;
		height = h - top;
		// Recomputed on every paint from the width. Scroller.follow uses the last value, which is
		// 0 before the first paint.
		cellSize = w / 5;
		MainView.normalFont.drawString(g, title, w / 2, Layout.margin, 2);

		// Only the visible rows are painted; a row may draw below them (the selected plan's costs,
		// the timer), so the clip is the whole menu.
		g.translate(0, top);
		g.setClip(0, 0, cellSize * 5, height);
		g.translate(0, -Scroller.offsetY);
		// The first cell of the top visible row. For example, an offset of 96 with 48-pixel cells
		// gives 96 / 48 * 5 = 10.
		final int first = Scroller.offsetY / cellSize * 5;
		for (int i = first; i < items.size() && i < first + rows * 5; i++) {
			final int x = i % 5 * cellSize;
			final int y = i / 5 * cellSize;
			if (i == selected) {
				g.setColor(0xFFCC00);
				g.drawRect(x, y, cellSize - 1, cellSize - 1);
			}
			((MenuItem) items.elementAt(i)).paint(g, x, y);
		}
		g.translate(0, Scroller.offsetY);
		g.setClip(0, 0, w, height);

		// The info lines start under the selected plan's cost row.
		final int infoY = rows * cellSize + 33 * Layout.scale + 5 * Layout.margin + Layout.fontHeight;
		for (int i = 0; i < info.size(); i++)
			MainView.normalFont.drawString(g, (String) info.elementAt(i), w / 2,
					infoY + i * Layout.fontHeight, 2);
		// Undoes the top offset and restores the full clip for the message box that the caller
		// draws next.
		g.translate(0, -top);
		g.setClip(0, 0, w, h);
	}
}
