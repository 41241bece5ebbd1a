/*
 * Pairs a fixed item id with a count that can change.
 */
package game.core;

final class InventoryEntry {
    final int itemId;
    int count;

    InventoryEntry(int itemId, int count) {
        this.itemId = itemId;
        this.count = count;
    }
}
