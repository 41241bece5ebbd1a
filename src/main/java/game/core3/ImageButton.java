/*
 * Screen item that runs the given action and paints the supplied sprite's image at the given
 * position with anchor value 3, in place of an icon number.
 */
package game.core3;

import javax.microedition.lcdui.Graphics;

public final class ImageButton extends ScreenItem {
   private final Sprite sprite;

   ImageButton(String label, Action action, Sprite sprite) {
      super(label, action);
      this.sprite = sprite;
   }

   public final void paint(Graphics g, int x, int y) {
      ImageDrawer.draw(g, this.sprite.image, x, y, 3);
   }
}
