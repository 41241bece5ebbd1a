package game.ui;

/** A choice that the player can proceed with; its row draws its sprite. */
final class Choice extends Picture
{
    /**
     * This id is sent with the proceed request; the name is the row label.
     */
    int id;

    String name;
}
