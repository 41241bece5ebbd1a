package game.core;

import javax.microedition.lcdui.Graphics;

/** What a menu row runs, or a font that draws text; each implements the one it needs. */
public interface Action {

    /**
     * Both methods default to doing nothing, so an action need not draw and a font need not run.
     */
    default void run() {
    }

    /** Draws text with its top at y; align 2 centres it on x, else it starts at x. */
    default void drawString(Graphics graphics, String text, int x, int y, int align) {
    }
}
