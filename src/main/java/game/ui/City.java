/*
 * An immutable id and name read from a target row of the data file.
 */
package game.ui;

final class City
{
    final int id;

    final String name;

    City(int id, String name)
    {
        this.id = id;
        this.name = name;
    }
}
