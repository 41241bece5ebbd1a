/*
 * Mutable box holding an id, a position and a width; the constructor does not set height, so it
 * starts at 0.
 */
package game.core2;

public final class Rect {
    public int x;
    public int y;
    public int width;
    public int id;
    public int height;

    public Rect(int id, int x, int y, int width) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
    }
}
