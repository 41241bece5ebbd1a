/*
 * Records the given unit's id as the selected unit: kind 2 stores it in Settings, and any other
 * kind stores it in Preferences.
 */
package game.core3;

public final class SetValueAction implements Action {
   private final byte kind;
   private final Unit value;

   SetValueAction(byte kind, Unit value) {
      this.kind = kind;
      this.value = value;
   }

   public final void execute() {
      if(this.kind == 2) {
         Settings.selectedUnitId = this.value.id;
      } else {
         Preferences.selectedUnitId = this.value.id;
      }

   }
}
