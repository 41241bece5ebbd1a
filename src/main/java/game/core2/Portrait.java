/*
 * A non-final base that holds one sprite number.
 */
package game.core2;

class Portrait {
    int sprite;
}
