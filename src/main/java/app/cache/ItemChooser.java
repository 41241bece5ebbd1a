package app.cache;

/**
 * The item type chosen for the second screen (items of other kinds); 0 while none is.
 */
final class ItemChooser {

	/**
	 * Reset to 0 by Game.load. Shown in the title of the selection screen.
	 */
	static int chosenType;
}
