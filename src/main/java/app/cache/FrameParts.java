package app.cache;

/**
 * One frame of a sprite: the regions it draws and where, relative to the sprite's centre.
 */
final class FrameParts {

	/**
	 * The arrays run in parallel: entry i draws region regionIds[i] at offsetsX[i], offsetsY[i].
	 */
	final int[] offsetsX;
	final int[] offsetsY;
	final byte[] regionIds;

	FrameParts(final int[] offsetsX, final int[] offsetsY, final byte[] regionIds) {
		this.offsetsX = offsetsX;
		this.offsetsY = offsetsY;
		this.regionIds = regionIds;
	}
}
