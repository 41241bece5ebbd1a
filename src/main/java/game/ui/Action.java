package game.ui;

import javax.microedition.lcdui.Graphics;

/** What a menu row runs, or a font that draws text; each implements the one it needs. */
public interface Action
{
    /**
     * Both defaults do nothing; each implementer overrides only the method it needs.
     */
    default void execute()
    {
    }

    /** Draws s with its top at y; align 2 centres it on x, any other value starts it at x. */
    default void drawString(Graphics g, String s, int x, int y, int align)
    {
    }
}
