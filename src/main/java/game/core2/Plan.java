/*
 * A buildable plan; ingredientIds[j] and ingredientAmounts[j] form pairs of the same length.
 */
package game.core2;

final class Plan {
    int id;
    String name;
    int cost;
    int itemTypeId;
    int[] ingredientIds;
    int[] ingredientAmounts;
}
