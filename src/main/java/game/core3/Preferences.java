package game.core3;

/**
 * The unit chosen for any kind but 2.
 */
final class Preferences {
   /**
    * Starts at 0, the default for a static int, until something assigns it.
    */
   static int selectedUnitId;
}
