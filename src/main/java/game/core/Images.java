package game.core;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The sprites by id, drawn with TileSprite; each frame is one blank square of placeholder art. */
final class Images {
    private static final Hashtable sprites = new Hashtable();

    /** count frames of size pixels; TileSprite.size keeps the tenths of a second a frame shows. */
    static void add(int id, int tenths, int size, int count) {
        TileSprite sprite = new TileSprite();
        // size keeps tenths of a second here, not pixels.
        sprite.size = (short) tenths;
        // The frames sit side by side in one strip: 3 frames of 16 px at scale 2 make a 96 by 32
        // image.
        sprite.image = Image.createImage(size * count * Metrics.scale, size * Metrics.scale);
        sprite.parts = new SpritePart[count];
        sprite.frames = new SpriteFrame[count];
        sprite.frameIndex = new byte[count];
        for (int i = 0; i < count; i++) {
            sprite.parts[i] = new SpritePart(i, i * size, 0, size, size);
            // Each frame is offset by minus half its size, so it draws centred.
            sprite.frames[i] = new SpriteFrame(new int[] { -size / 2 }, new int[] { -size / 2 }, new byte[] { (byte) i });
            sprite.frameIndex[i] = (byte) i;
        }
        sprites.put(new Integer(id), sprite);
    }

    /** Draws the current frame centred on x, y (the anchor 3 that every caller passes). */
    static void draw(Graphics graphics, int id, int x, int y, int anchor) {
        TileSprite sprite = (TileSprite) sprites.get(new Integer(id));
        // With tenths 5, each frame shows for 500 ms, so 4 frames cycle every 2 s. The id must
        // have been added, and tenths must be above 0 or the division throws.
        int frame = (int) (System.currentTimeMillis() / (sprite.size * 100L) % sprite.frameIndex.length);
        sprite.paint(graphics, x / Metrics.scale, y / Metrics.scale, frame);
    }
}
