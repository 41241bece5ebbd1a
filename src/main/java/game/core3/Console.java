package game.core3;

/**
 * The console line at posX, posY of the canvas: the last message added.
 */
public final class Console {
   public static int posX = 2;
   public static int posY;
   public static String line = "";
   private static Console instance;

   public static Console getInstance() {
      if(instance == null) {
         instance = new Console();
      }

      return instance;
   }

   public final void addMessage(String text) {
      // Replaces the line, so only the last message is kept.
      line = text;
   }
}
