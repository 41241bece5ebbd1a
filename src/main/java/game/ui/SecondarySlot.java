package game.ui;

/** The item type chosen for the secondary slot (items of kind 2); 0 while none is. */
final class SecondarySlot
{
    /**
     * Static, so one choice is shared by the whole game.
     */
    static int typeId;
}
