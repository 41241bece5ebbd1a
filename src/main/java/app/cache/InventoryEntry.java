package app.cache;

/**
 * How many of one item type or resource the player holds.
 */
final class InventoryEntry {

	final int typeId;
	/**
	 * Changes in place, unlike typeId. Entries are found by typeId through findItem and
	 * findResource.
	 */
	int count;

	InventoryEntry(final int typeId, final int count) {
		this.typeId = typeId;
		this.count = count;
	}
}
