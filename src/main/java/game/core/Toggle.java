package game.core;

/** The player's toggle; the inventory's toggle row shows whether its value is above 0. */
final class Toggle {
    /**
     * Any value above 0 counts as on; 0 and negatives count as off.
     */
    int value;
}
