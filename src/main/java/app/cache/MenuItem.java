package app.cache;

import javax.microedition.lcdui.Graphics;

/**
 * A menu cell: its text, and the action that FIRE runs (none for a row built with a row type).
 */
public class MenuItem {

	public final String text;
	public final Action event;
	private final int color;

	/**
	 * This is the only constructor that sets an action. The row-type ones leave event null, so
	 * FIRE does nothing on those rows.
	 */
	public MenuItem(final String text, final Action event) {
		this.text = text;
		this.event = event;
		color = 0xFFFFFF;
	}

	/**
	 * The row type is kept for the rows that pass it; this client's screens do not read it.
	 */
	MenuItem(final String text, final int type) {
		// type is dropped, and the text defaults to white.
		this(text, type, 0xFFFFFF);
	}

	MenuItem(final String text, final int type, final int color) {
		this.text = text;
		this.event = null;
		this.color = color;
	}

	MenuItem(final String text, final int type, final Layout img) {
		this(text, type);
	}

	/**
	 * Draws the first letters of the text in the cell.
	 */
	public void paint(final Graphics g, final int x, final int y) {
		g.setColor(color);
		// Only the first three characters fit a cell; for example, "Menu" draws as "Men". The text
		// is centred across the cell and centred vertically by font height.
		g.drawString(text.length() > 3 ? text.substring(0, 3) : text, x + MenuScreen.cellSize / 2,
				y + (MenuScreen.cellSize - Layout.fontHeight) / 2, Graphics.HCENTER | Graphics.TOP);
	}

	/**
	 * Shows the text as the info line of the selected cell.
	 */
	public void use() {
		MenuScreen.addInfo(text);
	}

}
