package game.ui;

/** One frame of a sprite sheet: the parts it draws and where, relative to the sprite's centre. */
final class Frame
{
    /**
     * The three arrays run in parallel: index i places part partIds[i].
     */
    final int[] offsetsX;

    final int[] offsetsY;

    final byte[] partIds;

    Frame(int[] offsetsX, int[] offsetsY, byte[] partIds)
    {
        this.offsetsX = offsetsX;
        this.offsetsY = offsetsY;
        this.partIds = partIds;
    }
}
