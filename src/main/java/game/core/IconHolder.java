/*
 * A non-final holder of a single image id.
 */
package game.core;

class IconHolder {
    int imageId;
}
