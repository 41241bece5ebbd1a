/*
 * Holds an id and a name, both fixed at construction and never changed.
 */
package game.ui;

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
