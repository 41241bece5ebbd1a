/*
 * Runs the game.core module's canvas, wired the same way as the game.ui one. Paint fills the
 * screen black, lets InfoPanel draw the menu, and overlays any message in a centred box. A key
 * press first clears a pending message; otherwise it goes to InfoPanel as close, fire or a move.
 * When InfoPanel is no longer pending, Inventory reopens screen 0. The run loop repaints every 100
 * ms and lowers Inventory.remainingSeconds once per elapsed second, stopping at zero.
 */
package game.main;

import game.core.Action;
import game.core.Bounds;
import game.core.InfoPanel;
import game.core.Inventory;
import game.core.Metrics;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import lib.Clock;

/**
 * game.core's canvas: arrows move, FIRE runs the row, * or # go back to the
 * main menu. Its thread counts the plan's seconds down.
 */
public final class MainCanvas extends Canvas implements Runnable {
    public static MainCanvas instance;
    /**
     * Only the width is refreshed on each paint; the height stays at the value passed to the
     * constructor.
     */
    public static Bounds viewport;
    public static Action defaultFont = new TextFont(0xFFFFFF);
    public static Action highlightFont = new TextFont(0xFF3333);
    public static String message;

    /**
     * Cleared by destroyApp on another thread; volatile so the run loop sees it and stops.
     */
    volatile boolean running = true;

    public MainCanvas() {
        instance = this;
        viewport = new Bounds(0, 0, 0, getWidth());
        Metrics.fontHeight = Font.getDefaultFont().getHeight();
    }

    public static void showMessage(String text) {
        message = text;
        instance.repaint();
    }

    public static void showMenu(String title, Vector items) {
        InfoPanel.show(title, items);
        instance.repaint();
    }

    /** Seconds as h:mm:ss. */
    public static String formatValue(int seconds) {
        return Clock.format(seconds);
    }

    protected final void keyPressed(int key) {
        // While a message is up, the key only dismisses it.
        if (message != null) {
            message = null;
        } else if (key == KEY_STAR || key == KEY_POUND || key == -7) {
            InfoPanel.getInstance().close();
        } else {
            int action = getGameAction(key);
            if (action == FIRE) {
                InfoPanel.fire();
            } else {
                // Vertical moves step five entries, horizontal ones step one, and any other game
                // action steps none.
                InfoPanel.move(action == UP ? -5 : action == DOWN ? 5 : action == LEFT ? -1 : action == RIGHT ? 1 : 0);
            }
        }
        // Reopens the main screen as soon as the panel is closed.
        if (!InfoPanel.pending) {
            Inventory.getInstance().openScreen(0, -1);
        }
        repaint();
    }

    protected final void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        viewport.width = w;
        g.setColor(0);
        g.fillRect(0, 0, w, h);
        InfoPanel.paint(g, w, h);
        if (message != null) {
            // The box height is the font height plus four line spacings, and the text starts two
            // spacings in, which centres it. For example, font 14 and spacing 3 on a 300-high
            // screen give boxHeight 26, y 137 and text at 143.
            int boxHeight = Metrics.fontHeight + 4 * Metrics.lineSpacing;
            int y = (h - boxHeight) / 2;
            g.setColor(0x333366);
            g.fillRect(0, y, w, boxHeight);
            g.setColor(0xFFFFFF);
            g.drawRect(0, y, w - 1, boxHeight - 1);
            defaultFont.drawString(g, message, w / 2, y + 2 * Metrics.lineSpacing, 2);
        }
    }

    public final void run() {
        long next = System.currentTimeMillis() + 1000;
        while (running) {
            if (System.currentTimeMillis() >= next) {
                // Stepping the deadline by 1000 keeps the countdown on a fixed one-second grid
                // even when sleeps overrun.
                next += 1000;
                if (Inventory.remainingSeconds > 0) {
                    Inventory.remainingSeconds--;
                }
            }
            repaint();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * A font that sets its colour and the default font before drawing, centring when align is 2.
     */
    private static final class TextFont implements Action {
        private final int color;

        TextFont(int color) {
            this.color = color;
        }

        public final void drawString(Graphics g, String text, int x, int y, int align) {
            g.setColor(color);
            g.setFont(Font.getDefaultFont());
            g.drawString(text, x, y, (align == 2 ? Graphics.HCENTER : Graphics.LEFT) | Graphics.TOP);
        }
    }
}
