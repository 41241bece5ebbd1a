package game.core;

/** A place on the map that items are used on. */
final class MapObject {
    /**
     * objectId is the target the use request names; name is the menu label.
     */
    final int objectId;
    final String name;

    MapObject(int objectId, String name) {
        this.objectId = objectId;
        this.name = name;
    }
}
