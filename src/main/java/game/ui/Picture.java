package game.ui;

/** What an image row draws: the id of its sprite in Images. */
class Picture
{
    /**
     * The sprite id an image row looks up in Images.
     */
    int image;
}
