/*
 * Draws the menu and any message on a full-screen canvas and turns key presses into MenuScreen
 * moves and actions, reopening the main menu whenever the menu ends up closed. Its static canvas
 * reference is how other classes show messages and menus, so showMessage and showMenu need a
 * MainView to exist first.
 */
package app.main;

import app.cache.Action;
import app.cache.Game;
import app.cache.Layout;
import app.cache.MenuScreen;
import app.cache.Point4;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import lib.Clock;

/**
 * The game's canvas: paints the open menu and any message, moves the selection with the arrow
 * keys, runs the selected row on FIRE, and goes back to the main menu on the right soft key, * or
 * #. Its thread repaints it and counts the current plan's seconds down.
 */
public final class MainView extends Canvas implements Runnable {

	public static MainView canvas;
	public static Point4 screen;
	public static Action normalFont = new TextFont(0xFFFFFF);
	public static Action alertFont = new TextFont(0xFF3333);
	public static String message;

	volatile boolean running = true;

	public MainView() {
		canvas = this;
		setFullScreenMode(true);
		screen = new Point4(0, 0, getWidth(), getHeight());
		// MenuScreen.paint places cells and info lines by this height.
		Layout.fontHeight = Font.getDefaultFont().getHeight();
	}

	public static void showMessage(final String text) {
		message = text;
		canvas.repaint();
	}

	public static void showMenu(final String title, final Vector items) {
		MenuScreen.show(title, items);
		canvas.repaint();
	}

	/**
	 * Seconds as h:mm:ss.
	 */
	public static String formatTime(final int seconds) {
		return Clock.format(seconds);
	}

	protected final void keyPressed(final int key) {
		// While a message shows, any key only dismisses it.
		if (message != null)
			message = null;
		else if (key == KEY_STAR || key == KEY_POUND || key == -7)
			MenuScreen.getInstance().close();
		else {
			switch (getGameAction(key)) {
			case UP:
				// Up and down move by five cells, one row of the grid.
				MenuScreen.move(-5);
				break;
			case DOWN:
				MenuScreen.move(5);
				break;
			case LEFT:
				MenuScreen.move(-1);
				break;
			case RIGHT:
				MenuScreen.move(1);
				break;
			case FIRE:
				MenuScreen.fire();
				break;
			}
		}
		// Whether a key closed the menu or the row's action did, the main menu opens again.
		if (!MenuScreen.active)
			Game.getInstance().openScreen(0, -1);
		repaint();
	}

	protected final void paint(final Graphics g) {
		screen.width = getWidth();
		screen.height = getHeight();
		g.setColor(0);
		g.fillRect(0, 0, screen.width, screen.height);
		MenuScreen.paint(g, screen.width, screen.height);
		if (message != null) {
			// With font height 16 and margin 2 the box is 24 pixels high; on a 320-pixel screen it
			// starts at y 148, with the text at 152.
			final int h = Layout.fontHeight + 4 * Layout.margin;
			final int y = (screen.height - h) / 2;
			g.setColor(0x333366);
			g.fillRect(0, y, screen.width, h);
			g.setColor(0xFFFFFF);
			g.drawRect(0, y, screen.width - 1, h - 1);
			normalFont.drawString(g, message, screen.width / 2, y + 2 * Layout.margin, 2);
		}
	}

	public final void run() {
		long next = System.currentTimeMillis() + 1000;
		while (running) {
			if (System.currentTimeMillis() >= next) {
				// Adding 1000 to next, instead of restarting from now, keeps late wakes from
				// shifting the countdown.
				next += 1000;
				if (Game.upgradeSecondsLeft > 0)
					Game.upgradeSecondsLeft--;
			}
			// Repaints about ten times a second, so the timer row follows the count.
			repaint();
			try {
				Thread.sleep(100);
			} catch (final InterruptedException e) {
			}
		}
	}

	private static final class TextFont implements Action {

		private final int color;

		TextFont(final int color) {
			this.color = color;
		}

		public final void drawString(final Graphics g, final String s, final int x, final int y, final int align) {
			g.setColor(color);
			g.setFont(Font.getDefaultFont());
			g.drawString(s, x, y, (align == 2 ? Graphics.HCENTER : Graphics.LEFT) | Graphics.TOP);
		}
	}
}
