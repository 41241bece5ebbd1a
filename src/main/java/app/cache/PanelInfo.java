package app.cache;

/**
 * What a panel row draws: its sprite.
 */
class PanelInfo {

	/**
	 * Read from field 3 of a panel row in the data file.
	 */
	int iconId;
}
