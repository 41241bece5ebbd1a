/*
 * Shared layout numbers read by ListScreen and MenuItem; lineHeight stays 0 until assigned.
 */
package game.core2;

public final class Metrics {
    public static int scale = 1;
    public static int spacing = 2;
    public static int lineHeight;
}
