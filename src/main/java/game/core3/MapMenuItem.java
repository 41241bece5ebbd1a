/*
 * Screen item built with the value 14 that paints icon 61 at the given position with anchor value
 * 3.
 */
package game.core3;

import javax.microedition.lcdui.Graphics;

public final class MapMenuItem extends ScreenItem {
   MapMenuItem(String label) {
      super(label, 14);
   }

   public final void paint(Graphics g, int x, int y) {
      Renderer.drawIcon(g, 61, x, y, 3);
   }
}
