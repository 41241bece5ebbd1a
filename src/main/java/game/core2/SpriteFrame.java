package game.core2;

/** One frame of a sprite: the modules it draws and where, relative to the sprite's centre. */
final class SpriteFrame {
    final int[] offsetsX;
    final int[] offsetsY;
    final byte[] moduleIds;

    SpriteFrame(int[] offsetsX, int[] offsetsY, byte[] moduleIds) {
        this.offsetsX = offsetsX;
        this.offsetsY = offsetsY;
        this.moduleIds = moduleIds;
    }
}
