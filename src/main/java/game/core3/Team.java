package game.core3;

import javax.microedition.lcdui.Graphics;

/**
 * An entry of the id table below 50: a team plan (name, price, unit type, costs) and the resource of
 * the same id (label and icon).
 */
final class Team {
   int id;
   String name;
   String label;
   int value;
   int infoId;
   int iconId;
   int[] requiredIds;
   int[] requiredAmounts;

   /**
    * Draws the icon; the blank placeholder art has one frame for every icon.
    */
   final void drawIcon(Graphics g, int frame, int x, int y, int anchor) {
      // The frame argument is ignored; only iconId is passed, and Renderer gives one piece for
      // every id.
      Renderer.drawIcon(g, this.iconId, x, y, anchor);
   }
}
