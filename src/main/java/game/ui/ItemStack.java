/*
 * Pairs an item type id, fixed at construction, with a count that may change.
 */
package game.ui;

final class ItemStack
{
    final int typeId;

    int count;

    ItemStack(int typeId, int count)
    {
        this.typeId = typeId;
        this.count = count;
    }
}
