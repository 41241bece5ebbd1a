package game.core2;

/** The player's auto mode, on while its value is above 0. */
final class AutoMode {
    /**
     * Set from the data file's toggle row by GameState.load.
     */
    int value;
}
