/*
 * A type id with a changeable amount, used for both inventory and resource rows.
 */
package game.core2;

final class InventoryEntry {
    final int typeId;
    int amount;

    InventoryEntry(int typeId, int amount) {
        this.typeId = typeId;
        this.amount = amount;
    }
}
