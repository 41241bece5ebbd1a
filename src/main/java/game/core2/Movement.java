/*
 * A request row from the data file: an id and the name screen 4 lists.
 */
package game.core2;

final class Movement {
    final int id;
    final String name;

    Movement(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
