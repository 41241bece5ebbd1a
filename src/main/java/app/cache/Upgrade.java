package app.cache;

/**
 * A plan: what it builds or upgrades, its price and the ids and amounts it costs.
 */
final class Upgrade {

	int id;
	String name;
	int price;
	int itemTypeId;
	/**
	 * Runs parallel to costAmounts; load always gives both the same length.
	 */
	int[] costIds;
	int[] costAmounts;
}
