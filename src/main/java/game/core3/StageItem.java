/*
 * Menu cell for the unit at a given position in GameData.units. It paints the unit's info at the
 * cell centre and, when selected, shows the unit's name and amount.
 */
package game.core3;

import javax.microedition.lcdui.Graphics;

public final class StageItem extends ScreenItem {
   private final int index;
   private Unit node;

   /**
    * The Unit object is read once here, so replacing the element at this index later does not
    * update the item.
    */
   StageItem(String label, int id, int unitIndex) {
      super(label, 13, id);
      this.index = unitIndex;
      this.node = (Unit)GameData.units.elementAt(unitIndex);
   }

   public final void paint(Graphics g, int x, int y) {
      GameData.getUnitInfo(this.node.id).draw(g, x + MenuScreen.cellSize / 2, y + MenuScreen.cellSize / 2);
   }

   public final void select() {
      if(MenuScreen.infoEnabled) {
         // selectedIndex counts the leading items first, so subtracting their number gives the
         // unit's position. For example, with two leading items, selectedIndex 5 matches index 3.
         if(this.index == MenuScreen.selectedIndex - GameData.getLeadingItems().size()) {
            MenuScreen.clearInfo();
            MenuScreen.addInfo(GameData.getUnitInfo(this.node.id).name);
            UnitInfo info;
            // types 4 and 1 do not count the members of their group
            int amount = (info = GameData.getUnitInfo(this.node.id)).type == 4?this.node.amount - GameData.groups[1].size():(info.type == 1?this.node.amount - GameData.groups[0].size():this.node.amount);
            MenuScreen.addInfo(new StringBuffer().append(Strings.amountLabel).append(amount).toString());
         }

      }
   }
}
