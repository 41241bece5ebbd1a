package game.ui;

/** The item type chosen for the primary slot (items of kinds other than 2); 0 while none is. */
final class PrimarySlot
{
    /**
     * Static, so one choice is shared by the whole game.
     */
    static int typeId;
}
