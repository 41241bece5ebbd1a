package game.core;

/** One frame of a sprite: the parts it draws and where, relative to the sprite's centre. */
final class SpriteFrame {
    final int[] offsetX;
    final int[] offsetY;
    final byte[] partIds;

    /**
     * The arrays run in parallel: index i gives part i's id and offsets.
     */
    SpriteFrame(int[] offsetX, int[] offsetY, byte[] partIds) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.partIds = partIds;
    }
}
