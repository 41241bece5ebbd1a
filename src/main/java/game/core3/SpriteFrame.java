package game.core3;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteFrame {
   public short frameSize;
   public Part[] parts;
   public byte[] partIndices;
   public Piece[] pieces;
   public Image image;

   /**
    * frame picks a Part through partIndices. Each piece is found by id in pieces, and source and
    * target coordinates are all multiplied by Config.scale; at scale 2, a piece at (4,6) is read
    * from (8,12).
    */
   public final void draw(Graphics g, int x, int y, int frame) {
      Part part = this.parts[this.partIndices[frame]];

      for(int i = 0; i < part.offsetsX.length; ++i) {
         byte pieceId = part.pieceIds[i];
         Piece piece = null;
         int j = 0;

         while(true) {
            if(j < this.pieces.length) {
               if(this.pieces[j].id != pieceId) {
                  ++j;
                  continue;
               }

               piece = this.pieces[j];
            }

            g.drawRegion(this.image, piece.x * Config.scale, piece.y * Config.scale, piece.width * Config.scale, piece.height * Config.scale, javax.microedition.lcdui.game.Sprite.TRANS_NONE, x * Config.scale + part.offsetsX[i] * Config.scale, y * Config.scale + part.offsetsY[i] * Config.scale, 0);
            break;
         }
      }
   }
}
