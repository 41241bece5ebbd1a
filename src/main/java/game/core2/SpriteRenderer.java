package game.core2;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The sprites by id; each frame is one blank square of placeholder art. */
final class SpriteRenderer {
    private static final Hashtable sprites = new Hashtable();

    /** Makes a sprite of count frames of size pixels; each frame shows for half a second. */
    static void add(int id, int size, int count) {
        Sprite sprite = new Sprite();
        sprite.spriteId = (short) id;
        // One strip of count squares side by side, scaled. Example: size 16, count 3, scale 2
        // gives an image 96 by 32.
        sprite.image = Image.createImage(size * count * Metrics.scale, size * Metrics.scale);
        sprite.modules = new SpriteModule[count];
        sprite.frames = new SpriteFrame[count];
        sprite.sequence = new byte[count];
        for (int i = 0; i < count; i++) {
            sprite.modules[i] = new SpriteModule(i, i * size, 0, size, size);
            // An offset of minus half the size centres each square on the drawing point.
            sprite.frames[i] = new SpriteFrame(new int[] {-size / 2}, new int[] {-size / 2}, new byte[] {(byte) i});
            sprite.sequence[i] = (byte) i;
        }
        // A later add with the same id replaces the earlier sprite.
        sprites.put(new Integer(id), sprite);
    }

    /** Draws the current frame centred on x, y (the anchor 3 every caller passes). */
    static void draw(Graphics graphics, int id, int x, int y, int anchor) {
        // The id must have been added first; draw has no check for a missing sprite.
        Sprite sprite = (Sprite) sprites.get(new Integer(id));
        // Frame from wall-clock time. Example: 1,750 ms with 3 frames gives 1750 / 500 = 3, and 3
        // % 3 = 0.
        int frame = (int) (System.currentTimeMillis() / 500 % sprite.sequence.length);
        sprite.drawFrame(graphics, x / Metrics.scale, y / Metrics.scale, frame);
    }
}
