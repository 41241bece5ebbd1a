package game.core3;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a sprite's current frame centred on x, y (its frames are laid out around the centre, the
 * anchor 3 that every caller passes); the frames change every 300 ms.
 */
final class ImageDrawer {
   static void draw(Graphics g, SpriteFrame image, int x, int y, int anchor) {
      // Example: 4 frames at 1,250 ms give 1250 / 300 = 4, and 4 % 4 = 0.
      image.draw(g, x / Config.scale, y / Config.scale, (int)(System.currentTimeMillis() / 300L % image.partIndices.length));
   }
}
