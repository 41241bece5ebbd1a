/*
 * Runs the game.ui module's full-screen canvas. Paint clears the screen, draws MenuList, and
 * overlays a centred box while a message is set. Each key press goes first to dismissing that
 * message. Otherwise it goes to MenuList as a back, FIRE or move step, and the main menu is
 * rebuilt whenever MenuList is no longer busy afterwards. The run loop repaints ten times a second
 * and lowers InventoryScreen.remainingSeconds by one per second until it reaches zero.
 */
package game.main;

import game.ui.Action;
import game.ui.Bounds;
import game.ui.InventoryScreen;
import game.ui.MenuList;
import game.ui.ScreenMetrics;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import lib.Clock;

/**
 * The game.ui canvas: paints the menu and any message, runs the keys (* or # go back to the main
 * menu); its thread repaints and counts the current plan's seconds down.
 */
public final class GameScreen extends Canvas implements Runnable
{
    public static GameScreen canvas;

    /**
     * The constructor's sizes only matter until the first paint, which overwrites width and height
     * from the canvas.
     */
    public static Bounds viewport;

    public static Action normalFont = new TextFont(0xFFFFFF);

    public static Action warningFont = new TextFont(0xFF3333);

    /**
     * While non-null, this text is drawn over the menu, and the next key press only clears it.
     */
    public static String message;

    /**
     * Volatile because destroyApp clears it from another thread, and the run loop must see the
     * change to exit.
     */
    volatile boolean running = true;

    public GameScreen()
    {
        canvas = this;
        viewport = new Bounds(getHeight(), 0, 0, getWidth());
        ScreenMetrics.fontHeight = Font.getDefaultFont().getHeight();
    }

    public static void showMessage(String text)
    {
        message = text;
        canvas.repaint();
    }

    public static void showMenu(String title, Vector items)
    {
        MenuList.show(title, items);
        canvas.repaint();
    }

    /** Seconds as h:mm:ss. */
    public static String formatTime(int seconds)
    {
        return Clock.format(seconds);
    }

    protected final void keyPressed(int key)
    {
        // A key pressed while a message is showing is used up dismissing it and does nothing else.
        if(message != null)
        {
            message = null;
        }
        else if(key == KEY_STAR || key == KEY_POUND || key == -7)
        {
            MenuList.getInstance().close();
        }
        else
        {
            final int action = getGameAction(key);
            if(action == FIRE)
            {
                MenuList.fire();
            }
            else
            {
                // UP and DOWN move the selection by five entries, LEFT and RIGHT by one. Any other
                // game action passes 0.
                MenuList.move(action == UP ? -5 : action == DOWN ? 5 : action == LEFT ? -1 : action == RIGHT ? 1 : 0);
            }
        }
        // Once the menu has closed, the main menu is built again, so the canvas never stays
        // without a menu.
        if(!MenuList.busy)
        {
            InventoryScreen.getInstance().showPanel(0, -1);
        }
        repaint();
    }

    protected final void paint(Graphics g)
    {
        viewport.width = getWidth();
        viewport.height = getHeight();
        g.setColor(0);
        g.fillRect(0, 0, viewport.width, viewport.height);
        MenuList.paint(g, viewport.width, viewport.height);
        if(message != null)
        {
            // The box is one font height plus four line spacings, with the text two spacings below
            // its top so it sits in the middle. For example, with font 16, spacing 2 and a screen
            // 320 high: h = 24, y = 148, and the text top is at 152.
            final int h = ScreenMetrics.fontHeight + 4 * ScreenMetrics.lineSpacing;
            final int y = (viewport.height - h) / 2;
            g.setColor(0x333366);
            g.fillRect(0, y, viewport.width, h);
            g.setColor(0xFFFFFF);
            g.drawRect(0, y, viewport.width - 1, h - 1);
            normalFont.drawString(g, message, viewport.width / 2, y + 2 * ScreenMetrics.lineSpacing, 2);
        }
    }

    public final void run()
    {
        long next = System.currentTimeMillis() + 1000;
        while(running)
        {
            if(System.currentTimeMillis() >= next)
            {
                // next advances by exactly one second rather than being reset from the current
                // time, so late wake-ups do not drift. After a long stall, the missed seconds are
                // taken back one per 100 ms pass.
                next += 1000;
                if(InventoryScreen.remainingSeconds > 0)
                {
                    InventoryScreen.remainingSeconds--;
                }
            }
            repaint();
            try
            {
                Thread.sleep(100);
            }
            catch(InterruptedException e)
            {
            }
        }
    }

    /**
     * A colour-only font: it implements just drawString of Action and always uses the default
     * font.
     */
    private static final class TextFont implements Action
    {
        private final int color;

        TextFont(int color)
        {
            this.color = color;
        }

        public final void drawString(Graphics g, String s, int x, int y, int align)
        {
            g.setColor(color);
            g.setFont(Font.getDefaultFont());
            g.drawString(s, x, y, (align == 2 ? Graphics.HCENTER : Graphics.LEFT) | Graphics.TOP);
        }
    }
}
