/*
 * Mutable rectangle with public x, y, width and height fields plus a flags field.
 */
package game.ui;

public final class Bounds
{
    public int x;

    public int y;

    public int width;

    public int height;

    public int flags;

    /**
     * Height comes first, unlike the field order; flags stays 0.
     */
    public Bounds(int height, int x, int y, int width)
    {
        this.height = height;
        this.x = x;
        this.y = y;
        this.width = width;
    }

}
