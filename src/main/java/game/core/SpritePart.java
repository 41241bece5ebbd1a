/*
 * A part with a byte id and an x, y, width and height box; the constructor's cast keeps only the
 * id's low 8 bits.
 */
package game.core;

final class SpritePart {
    final byte id;
    final int x;
    final int y;
    final int width;
    final int height;

    SpritePart(int id, int x, int y, int width, int height) {
        this.id = (byte) id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
