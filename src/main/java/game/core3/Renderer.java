package game.core3;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The data file's tables by id (teams and resources, sprites and bonus entries, unit types) and the
 * icons. There is no art: every icon and sprite frame is a blank placeholder.
 */
final class Renderer {
   static final Hashtable teams = new Hashtable();
   static final Hashtable sprites = new Hashtable();
   static final Hashtable units = new Hashtable();
   /**
    * One 16 by 16 piece at the sheet origin, shared by every icon id.
    */
   private static final Piece icon = new Piece(0, 0, 0, 16, 16);
   private static Image iconSheet;

   /**
    * The team entry of id, made empty the first time it is asked for.
    */
   static Team getTeam(int id) {
      // Hashtable keys must be objects, so the int id is boxed; equal Integers match by value.
      Team team = (Team)teams.get(new Integer(id));
      if(team == null) {
         teams.put(new Integer(id), team = new Team());
      }

      return team;
   }

   static Sprite getItem(int id) {
      return (Sprite)sprites.get(new Integer(id));
   }

   /**
    * The id is ignored: every id gets the same piece.
    */
   static Piece getIcon(int id) {
      return icon;
   }

   static void drawIcon(Graphics g, int id, int x, int y, int anchor) {
      Piece piece = getIcon(id);
      // Made once, on the first draw, sized by the piece and Config.scale.
      if(iconSheet == null) {
         iconSheet = Image.createImage(piece.width * Config.scale, piece.height * Config.scale);
      }

      // The source rectangle is the piece times Config.scale: at scale 2, 32 by 32 pixels from 0,
      // 0.
      g.drawRegion(iconSheet, piece.x * Config.scale, piece.y * Config.scale, piece.width * Config.scale, piece.height * Config.scale, javax.microedition.lcdui.game.Sprite.TRANS_NONE, x, y, anchor);
   }

   /**
    * Makes the sprite of id: count frames of size pixels, each one blank piece laid out around the
    * centre.
    */
   static Sprite addSprite(int id, int size, int count) {
      SpriteFrame frame = new SpriteFrame();
      // One row of frames: count 4, size 10 and scale 2 make an 80 by 20 image.
      frame.image = Image.createImage(size * count * Config.scale, size * Config.scale);
      frame.pieces = new Piece[count];
      frame.parts = new Part[count];
      frame.partIndices = new byte[count];

      for(int i = 0; i < count; ++i) {
         frame.pieces[i] = new Piece(i, i * size, 0, size, size);
         // An offset of minus half the size centres each frame on the drawing point.
         frame.parts[i] = new Part(new int[]{-size / 2}, new int[]{-size / 2}, new byte[]{(byte)i});
         frame.partIndices[i] = (byte)i;
      }

      Sprite sprite = new Sprite();
      sprite.image = frame;
      // Replaces any earlier sprite of the same id.
      sprites.put(new Integer(id), sprite);
      return sprite;
   }
}
