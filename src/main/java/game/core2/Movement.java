package game.core2;

/** A movement whose speed the player sets to 1 or 2. */
final class Movement {
    final int id;
    final String name;

    Movement(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
