package game.ui;

/** The player's toggle; its value is above 0 while it is on. */
final class Toggle
{
    int value;
}
