package app.cache;

/**
 * A rectangle of an image, in unscaled pixels.
 */
final class Region {

	final byte id;
	final int x;
	final int y;
	final int width;
	final int height;

	Region(final int id, final int x, final int y, final int width, final int height) {
		// Narrowed to a byte, so ids above 127 wrap to negatives.
		this.id = (byte) id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
