package app.cache;

/**
 * The item type chosen for the first screen (items of kind 2); 0 while none is.
 */
final class ItemPicker {

	/**
	 * Reset to 0 by Game.load. Shown in the title of the selection screen.
	 */
	static int selectedType;
}
