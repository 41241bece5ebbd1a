package game.core3;

/**
 * A sprite of the data file, or a bonus or goods entry (ids 50 to 99) drawn as one.
 */
final class Sprite {
   /**
    * Renderer.addSprite sets only this field; name stays null and kind 0.
    */
   SpriteFrame image;
   String name;
   int kind;
}
