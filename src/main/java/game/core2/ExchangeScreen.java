package game.core2;

/** The item type chosen for the exchange screen (items of kind 2); 0 while none is. */
final class ExchangeScreen {
    /**
     * load resets this to 0, and screen 6's title shows it.
     */
    static int selectedType;
}
