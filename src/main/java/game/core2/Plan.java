package game.core2;

/** A plan: what it builds, its cost and the ids and amounts of its ingredients. */
final class Plan {
    int id;
    String name;
    int cost;
    int itemTypeId;
    int[] ingredientIds;
    int[] ingredientAmounts;
}
