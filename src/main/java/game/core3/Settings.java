package game.core3;

/**
 * The unit chosen for kind 2.
 */
final class Settings {
   /**
    * Kept apart from Preferences.selectedUnitId, which holds the other kinds' choice.
    */
   static int selectedUnitId;
}
