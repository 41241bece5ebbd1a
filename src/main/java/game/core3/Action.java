package game.core3;

import javax.microedition.lcdui.Graphics;

/**
 * What a menu row runs, or a font that draws text; each implements the one it needs.
 */
public interface Action {
   /**
    * Both methods default to doing nothing, so an implementation overrides only the one it is used
    * for.
    */
   default void execute() {
   }

   /**
    * Draws text with its top at y; align 2 centres it on x, any other value starts it at x.
    */
   default void drawText(Graphics g, String text, int x, int y, int align) {
   }
}
