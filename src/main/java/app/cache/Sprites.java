package app.cache;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The sprites by id, drawn with SpriteFrame. The art is a blank placeholder: each frame is one
 * blank square of the sprite's image.
 */
final class Sprites {

	private static final Hashtable sprites = new Hashtable();

	/**
	 * Makes a sprite of count frames of size pixels, each shown for ticks tenths of a second.
	 */
	static void add(final int id, final int ticks, final int size, final int count) {
		final SpriteFrame sprite = new SpriteFrame();
		sprite.ticks = (short) ticks;
		// One strip of count square frames side by side, at the current scale.
		sprite.image = Image.createImage(size * count * Layout.scale, size * Layout.scale);
		sprite.regions = new Region[count];
		sprite.sets = new FrameParts[count];
		sprite.indexes = new byte[count];
		for (int i = 0; i < count; i++) {
			sprite.regions[i] = new Region(i, i * size, 0, size, size);
			// Offsets of minus half the size put each frame's centre on the draw point.
			sprite.sets[i] = new FrameParts(new int[] { -size / 2 }, new int[] { -size / 2 },
					new byte[] { (byte) i });
			sprite.indexes[i] = (byte) i;
		}
		sprites.put(new Integer(id), sprite);
	}

	/**
	 * Draws the sprite's current frame centred on x, y (the frames are laid out around the centre,
	 * which is the anchor 3 that every caller passes).
	 */
	static void draw(final Graphics g, final int id, final int x, final int y, final int anchor) {
		final SpriteFrame sprite = (SpriteFrame) sprites.get(new Integer(id));
		// The frame comes from wall time. For example, ticks of 5 moves to the next frame every
		// 500 ms and cycles through count frames. ticks must be positive and the id must be
		// registered.
		final int frame = (int) (System.currentTimeMillis() / (sprite.ticks * 100L) % sprite.indexes.length);
		// The sprite works in unscaled pixels, so the point is divided by the scale.
		sprite.paint(g, x / Layout.scale, y / Layout.scale, frame);
	}
}
