package game.ui;

public final class Bounds
{
    public int x;

    public int y;

    public int width;

    public int height;

    public int flags;

    /**
     * The parameter order is height, x, y, width, not the field order.
     */
    public Bounds(int by, int bx, int y, int w)
    {
        height = by;
        x = bx;
        this.y = y;
        width = w;
    }

}
