package game.core2;

/** A screen that the player can request from the server. */
final class ScreenInfo extends Portrait {
    int id;
    String name;
}
