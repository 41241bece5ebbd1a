package game.core3;

/**
 * The player's toggle value of the data file.
 */
final class Indicator {
   /**
    * Set from a toggle row's id; indicator stays null when the file has no toggle row.
    */
   int count;
}
