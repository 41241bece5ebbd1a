package game.ui;

/** A rectangle of an image, in unscaled pixels. */
final class FramePart
{
    final byte id;

    final int x;

    final int y;

    final int width;

    final int height;

    FramePart(int id, int x, int y, int width, int height)
    {
        // The id is stored as a byte, so ids above 127 wrap to negative values.
        this.id = (byte)id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
