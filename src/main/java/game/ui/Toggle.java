/*
 * Holds one mutable int value, zero until something sets it.
 */
package game.ui;

final class Toggle
{
    int value;
}
