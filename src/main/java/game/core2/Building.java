/*
 * A target building from the data file's "target" rows: its id and its display name.
 */
package game.core2;

final class Building {
    final int buildingId;
    final String name;

    Building(int buildingId, String name) {
        this.buildingId = buildingId;
        this.name = name;
    }
}
