package game.core2;

/** What a sprite row draws: its sprite. */
class Portrait {
    int sprite;
}
