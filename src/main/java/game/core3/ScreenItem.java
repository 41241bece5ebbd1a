package game.core3;

import javax.microedition.lcdui.Graphics;

/**
 * A menu cell: its label, and the action that FIRE runs (none for a cell built with a cell type).
 */
public class ScreenItem {
   public final String label;
   public final Action action;

   public ScreenItem(String label, Action action) {
      this.label = label;
      this.action = action;
   }

   /**
    * The cell type (and the id or config that some cells pass) is kept by the callers only; the
    * screens do not read it.
    */
   ScreenItem(String label, int type) {
      // The type is dropped here, so the action of such a cell is null.
      this(label, (Action)null);
   }

   ScreenItem(String label, int type, int id) {
      this(label, (Action)null);
   }

   ScreenItem(String label, int type, Config config) {
      this(label, (Action)null);
   }

   /**
    * Draws the first letters of the label in the cell.
    */
   public void paint(Graphics g, int x, int y) {
      g.setColor(0xFFFFFF);
      // Labels longer than three characters are cut to three, so "Menu" shows as "Men"; the text
      // is centred across the cell and placed vertically by Config.lineHeight.
      g.drawString(this.label.length() > 3?this.label.substring(0, 3):this.label, x + MenuScreen.cellSize / 2, y + (MenuScreen.cellSize - Config.lineHeight) / 2, Graphics.HCENTER | Graphics.TOP);
   }

   /**
    * Shows the label as the info line of the selected cell.
    */
   public void select() {
      MenuScreen.addInfo(this.label);
   }
}
