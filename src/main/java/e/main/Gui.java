/*
 * Fills the screen with black, draws ListScreen on it and lays a message band over it. A key press
 * first dismisses a shown message; otherwise it is routed to ListScreen. The constructor sets the
 * static canvas and screen, so showMessage and showMenu need a Gui to exist. run counts
 * GameState.remainingSeconds down once per second while running stays true.
 */
package e.main;

import game.core2.Action;
import game.core2.GameState;
import game.core2.ListScreen;
import game.core2.Metrics;
import game.core2.Rect;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import lib.Clock;

/**
 * The canvas: arrows move, FIRE runs the selected row, the right soft key, * or # go back to the
 * main menu. Its thread repaints and counts the current plan's seconds down.
 */
public final class Gui extends Canvas implements Runnable {
    public static Gui canvas;
    public static Rect screen;
    public static Action normalFont = new TextFont(0xFFFFFF);
    public static Action highlightFont = new TextFont(0xFF3333);
    public static String message;
    /**
     * This is volatile because destroyApp clears it from another thread while run reads it.
     */
    volatile boolean running = true;

    public Gui() {
        canvas = this;
        setFullScreenMode(true);
        // The height is set on its own line; paint also refreshes width and height on every call.
        screen = new Rect(0, 0, 0, getWidth());
        screen.height = getHeight();
        Metrics.lineHeight = Font.getDefaultFont().getHeight();
    }

    public static void showMessage(String text) {
        message = text;
        canvas.repaint();
    }

    public static void showMenu(String title, Vector items) {
        ListScreen.show(title, items);
        canvas.repaint();
    }

    /** Seconds as h:mm:ss. */
    public static String formatTime(int seconds) {
        return Clock.format(seconds);
    }

    protected final void keyPressed(int key) {
        if (message != null) {
            message = null;
        } else if (key == KEY_STAR || key == KEY_POUND || key == -7) {
            ListScreen.getInstance().close();
        } else {
            int action = getGameAction(key);
            if (action == FIRE) {
                ListScreen.fire();
            } else {
                // Up and down step by 5, left and right by 1, and any other action passes 0.
                ListScreen.move(action == UP ? -5 : action == DOWN ? 5 : action == LEFT ? -1 : action == RIGHT ? 1 : 0);
            }
        }
        // Once ListScreen is no longer busy after the key, the main menu is opened again.
        if (!ListScreen.busy) {
            GameState.getInstance().setState(0, -1);
        }
        repaint();
    }

    protected final void paint(Graphics g) {
        screen.width = getWidth();
        screen.height = getHeight();
        g.setColor(0);
        g.fillRect(0, 0, screen.width, screen.height);
        ListScreen.paint(g, screen.width, screen.height);
        if (message != null) {
            // With lineHeight 16 and spacing 2, the band is 24 pixels high and the text top sits 4
            // below the band top, leaving 4 under it.
            int h = Metrics.lineHeight + 4 * Metrics.spacing;
            int y = (screen.height - h) / 2;
            g.setColor(0x333366);
            g.fillRect(0, y, screen.width, h);
            normalFont.drawString(g, message, screen.width / 2, y + 2 * Metrics.spacing, 2);
        }
    }

    public final void run() {
        long next = System.currentTimeMillis() + 1000;
        while (running) {
            if (System.currentTimeMillis() >= next) {
                // Advancing the deadline by 1000, not from the current time, keeps seconds from
                // being lost when a 100 ms poll runs late.
                next += 1000;
                if (GameState.remainingSeconds > 0) {
                    GameState.remainingSeconds--;
                }
            }
            repaint();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
    }

    private static final class TextFont implements Action {
        private final int color;

        TextFont(int color) {
            this.color = color;
        }

        public final void drawString(Graphics g, String s, int x, int y, int align) {
            g.setColor(color);
            g.setFont(Font.getDefaultFont());
            // An align of 2 anchors at the horizontal centre, any other value at the left, always
            // from the top.
            g.drawString(s, x, y, (align == 2 ? Graphics.HCENTER : Graphics.LEFT) | Graphics.TOP);
        }
    }
}
