package game.core;

/** The item chosen for the second screen (items of other kinds); 0 while none is. */
final class AltSlotScreen {
    /**
     * Each load sets this back to 0, and the selection title shows 0 as Texts.nothing.
     */
    static int selectedItem;
}
