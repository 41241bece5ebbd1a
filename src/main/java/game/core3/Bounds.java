/*
 * Plain holder for a rectangle's position and size. The constructor takes y first and x last and
 * leaves padding at zero.
 */
package game.core3;

public final class Bounds {
   public int width;
   public int height;
   public int x;
   public int y;
   public int padding;

   public Bounds(int y, int width, int height, int x) {
      this.y = y;
      this.width = width;
      this.height = height;
      this.x = x;
   }
}
