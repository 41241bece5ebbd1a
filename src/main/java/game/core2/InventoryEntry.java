package game.core2;

/** How many of one item type or resource the player holds. */
final class InventoryEntry {
    final int typeId;
    int amount;

    InventoryEntry(int typeId, int amount) {
        this.typeId = typeId;
        this.amount = amount;
    }
}
