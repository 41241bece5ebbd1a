package game.ui;

/** A plan: the item type it builds, its cost and the ids and counts it requires. */
final class Plan
{
    int id;

    String name;

    int cost;

    int typeId;

    /**
     * Parallel to requirementCounts: entry i of one pairs with entry i of the other.
     */
    int[] requirementIds;

    int[] requirementCounts;
}
