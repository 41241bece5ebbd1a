package game.core;

/** A plan: the item it builds or upgrades, its price and the ids and amounts it costs. */
final class BuildingType {
    int id;
    String name;
    int price;
    int itemId;
    /**
     * costIds[j] pairs with costAmounts[j]; both arrays have the same length.
     */
    int[] costIds;
    int[] costAmounts;
}
