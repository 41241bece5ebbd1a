package game.core3;

/**
 * One frame of a sprite: the pieces it draws and where, relative to the sprite's centre.
 */
final class Part {
   final int[] offsetsX;
   final int[] offsetsY;
   final byte[] pieceIds;

   /**
    * The three arrays are parallel: entry i draws piece pieceIds[i] at offsetsX[i], offsetsY[i].
    */
   Part(int[] offsetsX, int[] offsetsY, byte[] pieceIds) {
      this.offsetsX = offsetsX;
      this.offsetsY = offsetsY;
      this.pieceIds = pieceIds;
   }
}
