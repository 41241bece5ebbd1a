package game.core3;

/**
 * How many of one unit type or resource the player holds.
 */
final class Unit {
   final int id;
   /**
    * Not final, unlike id, so a count can change in place.
    */
   int amount;

   Unit(int id, int amount) {
      this.id = id;
      this.amount = amount;
   }
}
