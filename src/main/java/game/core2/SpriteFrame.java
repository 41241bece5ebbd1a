/*
 * One sprite frame, holding arrays of x offsets, y offsets and the module ids placed there.
 */
package game.core2;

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
