/*
 * Shared layout numbers (scale, line spacing, font height) that the menu's paint code reads.
 */
package game.ui;

public final class ScreenMetrics
{
    public static int scale = 1;

    public static int lineSpacing = 2;

    public static int fontHeight;
}
