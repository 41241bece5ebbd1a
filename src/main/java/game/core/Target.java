package game.core;

/** A request from the server that the player answers with 2 or 1. */
final class Target {
    final int id;
    final String name;

    /**
     * Both fields are final, so a target never changes once built.
     */
    Target(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
