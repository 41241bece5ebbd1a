/*
 * Screen item that passes 13 to ScreenItem and paints icon 64 while GameData.indicator.count is
 * above zero, and icon 63 otherwise.
 */
package game.core3;

import javax.microedition.lcdui.Graphics;

public final class ToggleItem extends ScreenItem {
   ToggleItem(String label) {
      super(label, 13);
   }

   public final void paint(Graphics g, int x, int y) {
      Renderer.drawIcon(g, GameData.indicator.count > 0?64:63, x, y, 3);
   }
}
