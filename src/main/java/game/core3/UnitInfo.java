package game.core3;

import javax.microedition.lcdui.Graphics;

/**
 * A unit type of the data file (ids 100 and up): role is its kind, type its category, mainValue
 * and altValue its build and upgrade time.
 */
final class UnitInfo {
   String name;
   int role;
   int type;
   int iconId;
   int mainValue;
   int altValue;

   /**
    * Draws the icon centred on x, y.
    */
   final void draw(Graphics g, int x, int y) {
      // Anchor 3 is HCENTER | VCENTER in MIDP Graphics, so the icon centres on x, y.
      Renderer.drawIcon(g, this.iconId, x, y, 3);
   }
}
