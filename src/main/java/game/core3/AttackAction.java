/*
 * Sends an attack on the target hero using the first unit in GameData.units whose unit info has
 * role 6, then sets mode 10 on the stored game data. If no unit has that role, it sets mode 8 and
 * shows the missing-unit message instead. The break stops a second attack from being sent when
 * more than one unit has role 6.
 */
package game.core3;

import main.GameCanvas;

public final class AttackAction implements Action {
   private GameData state;
   private final Hero target;

   AttackAction(GameData state, Hero target) {
      this.state = state;
      this.target = target;
   }

   public final void execute() {
      boolean found = false;

      int i;
      for(i = 0; i < GameData.units.size(); ++i) {
         Unit unit;
         if(GameData.getUnitInfo((unit = (Unit)GameData.units.elementAt(i)).id).role == 6) {
            NetworkManager.getInstance().sendAttack(GameData.currentId, this.target.id, unit.id);
            found = true;
            this.state.setMode(10, -1);
            break;
         }
      }

      if(!found) {
         GameData.getInstance().setMode(8, -1);
         GameCanvas.showMessage(Strings.attackUnitMissing);
      }

   }
}
