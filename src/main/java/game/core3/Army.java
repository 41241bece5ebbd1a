package game.core3;

/**
 * An army that can be sent, drawn with the sprite of spriteId.
 */
final class Army {
   /**
    * sendArmy writes this id as a short.
    */
   final int id;
   final String name;
   final int spriteId;

   Army(int id, String name, int spriteId) {
      this.id = id;
      this.name = name;
      this.spriteId = spriteId;
   }
}
