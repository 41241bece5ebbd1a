package game.core3;

/**
 * The encoded texts are handed on as they stand: nothing is decoded.
 */
final class TextCodec {
   static String decode(String text) {
      // Returns the same reference, so a null in gives null out.
      return text;
   }

   static String toText(String text) {
      return text;
   }
}
