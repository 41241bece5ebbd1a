package game.core2;

/** The item type chosen for the transfer screen (items of other kinds); 0 while none is. */
final class TransferScreen {
    /**
     * Starts at 0 like every static int, which reads as no type chosen.
     */
    static int selectedType;
}
