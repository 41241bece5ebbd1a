package game.core;

/** The item chosen for the first screen (items of kind 2); 0 while none is. */
final class SlotScreen {
    /**
     * Because 0 means no choice, an item id of 0 cannot be told apart from none.
     */
    static int selectedItem;
}
