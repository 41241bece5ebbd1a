/*
 * Sends the stored army through NetworkManager.sendArmy with the value 1.
 */
package game.core3;

public final class ConfirmAction implements Action {
   private final Army army;

   ConfirmAction(Army army) {
      this.army = army;
   }

   public final void execute() {
      NetworkManager.getInstance().sendArmy(this.army, 1);
   }
}
