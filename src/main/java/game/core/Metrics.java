/*
 * Shared layout numbers: a scale factor, line spacing, and a font height that stays 0 until
 * assigned.
 */
package game.core;

public final class Metrics {
    public static int scale = 1;
    public static int lineSpacing = 2;
    public static int fontHeight;
}
