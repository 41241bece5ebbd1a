/*
 * Finds the first unit in GameData.units with id 121 and applies its unit info as an item to the
 * target hero, using the stored game data. If there is no such unit, it shows the missing-item
 * message and sets mode 8.
 */
package game.core3;

import main.GameCanvas;

public final class SkipAction implements Action {
   private GameData state;
   private final Hero target;

   SkipAction(GameData state, Hero target) {
      this.state = state;
      this.target = target;
   }

   public final void execute() {
      boolean found = false;
      int i = 0;

      UnitInfo info;
      while(true) {
         if(i < GameData.units.size()) {
            Unit unit;
            // Only a non-matching unit advances the index. The first match falls through to apply
            // the item and return, so at most one unit is used.
            if((unit = (Unit)GameData.units.elementAt(i)).id != 121) {
               ++i;
               continue;
            }

            info = GameData.getUnitInfo(unit.id);
            GameData.applyItem(this.state, info, unit.id, this.target);
            found = true;
         }

         if(!found) {
            GameCanvas.showMessage(Strings.skipItemMissing);
            GameData.getInstance().setMode(8, -1);
         }

         return;
      }
   }
}
