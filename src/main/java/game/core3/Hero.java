package game.core3;

/**
 * A target that the units are used on.
 */
final class Hero {
   /**
    * The use request writes this id as a short.
    */
   final int id;
   final String name;

   Hero(int id, String name) {
      this.id = id;
      this.name = name;
   }
}
