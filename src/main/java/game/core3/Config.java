package game.core3;

/**
 * Layout numbers of the screens.
 */
public final class Config {
   public static int scale = 1;
   public static int margin = 2;
   /**
    * Starts at 0 until it is set; the layouts add it to the margins.
    */
   public static int lineHeight;
}
