/*
 * Screen item built with the value 12 that paints icon 62 at the given position with anchor value
 * 3.
 */
package game.core3;

import javax.microedition.lcdui.Graphics;

public final class ButtonItem extends ScreenItem {
   ButtonItem(String label) {
      super(label, 12);
   }

   public final void paint(Graphics g, int x, int y) {
      Renderer.drawIcon(g, 62, x, y, 3);
   }
}
