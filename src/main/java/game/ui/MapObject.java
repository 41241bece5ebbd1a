package game.ui;

/** A map object that the player activates with 2 or 1. */
final class MapObject
{
    final int id;

    final String name;

    MapObject(int id, String name)
    {
        this.id = id;
        this.name = name;
    }
}
