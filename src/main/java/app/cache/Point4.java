/*
 * Mutable rectangle with position and size, plus an extra int that the constructor leaves at 0.
 */
package app.cache;

public final class Point4 {
	public int x;
	public int y;
	
	public int width;
	public int height;
	
	public int extra;
	
	public Point4(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
