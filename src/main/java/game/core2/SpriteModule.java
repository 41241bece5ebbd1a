/*
 * A rectangle of a sprite image with an id. The int id is cast to a byte, so 200 is stored as -56.
 */
package game.core2;

final class SpriteModule {
    final byte id;
    final int x;
    final int y;
    final int width;
    final int height;

    SpriteModule(int id, int x, int y, int width, int height) {
        this.id = (byte) id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
