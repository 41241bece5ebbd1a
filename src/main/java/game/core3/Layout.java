package game.core3;

/**
 * How far the menu grid is scrolled down, in pixels.
 */
public final class Layout {
   public static int scrollY;

   /**
    * Scrolls by whole rows so that the given row of cells is in view.
    */
   static void follow(int row) {
      // Moves only when the row leaves the view. Example: cellSize 48, rows 2, row 4 gives (4 + 1
      // - 2) * 48 = 144.
      if(row * MenuScreen.cellSize < scrollY) {
         scrollY = row * MenuScreen.cellSize;
      } else if((row + 1 - MenuScreen.rows) * MenuScreen.cellSize > scrollY) {
         scrollY = (row + 1 - MenuScreen.rows) * MenuScreen.cellSize;
      }
   }
}
