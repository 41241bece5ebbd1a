/*
 * Checks that the player owns at least the required amount of every id in the team entry before
 * sending its team id and closing the menu screen. The check stops at the first shortfall and
 * shows a message naming that id. Ids below 100 are looked up with findItem, and those of 100 or
 * more with findUnit.
 */
package game.core3;

import main.GameCanvas;

public final class CostCheckAction implements Action {
   private final Team entry;

   CostCheckAction(Team entry) {
      this.entry = entry;
   }

   public final void execute() {
      for(int i = 0; i < this.entry.requiredIds.length; ++i) {
         Unit owned = null;
         String name = "";
         // Naming rules: ids under 50 use the team label, ids from 50 to 99 use the item name
         // prefixed by the label for its kind, and ids of 100 or more use the unit info name. An
         // item of any other kind keeps an empty name.
         if(this.entry.requiredIds[i] < 100) {
            owned = GameData.findItem(this.entry.requiredIds[i]);
            if(this.entry.requiredIds[i] < 50) {
               name = Renderer.getTeam(this.entry.requiredIds[i]).label;
            } else if(Renderer.getItem(this.entry.requiredIds[i]).kind == 1) {
               name = Strings.kindOneLabel + " " + Renderer.getItem(this.entry.requiredIds[i]).name;
            } else if(Renderer.getItem(this.entry.requiredIds[i]).kind == 2) {
               name = Strings.kindTwoLabel + " " + Renderer.getItem(this.entry.requiredIds[i]).name;
            }
         } else {
            owned = GameData.findUnit(this.entry.requiredIds[i]);
            name = GameData.getUnitInfo(this.entry.requiredIds[i]).name;
         }

         if(owned == null || owned.amount < this.entry.requiredAmounts[i]) {
            GameCanvas.showMessage(Strings.notEnoughLabel + name);
            return;
         }
      }

      NetworkManager.getInstance().sendTeam(this.entry.id);
      MenuScreen.getInstance().close();
   }
}
