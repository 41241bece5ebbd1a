/*
 * Mutable holder of four int coordinates set by the constructor, which takes left first; extra
 * starts at zero.
 */
package game.core;

public final class Bounds {
    public int x;
    public int y;
    public int width;
    public int left;
    public int extra;

    public Bounds(int left, int x, int y, int width) {
        this.left = left;
        this.x = x;
        this.y = y;
        this.width = width;
    }
}
