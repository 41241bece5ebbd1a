package game.ui;

/** How far the menu grid is scrolled down, in pixels. */
public final class ScrollState
{
    public static int offset;

    /** Scrolls by whole rows so that the given row of cells is in view. */
    static void follow(int row)
    {
        // Row above the view: scroll up so it becomes the top row.
        if(row * MenuList.cellSize < offset)
        {
            offset = row * MenuList.cellSize;
        }
        else if((row + 1 - MenuList.rowCount) * MenuList.cellSize > offset)
        {
            offset = (row + 1 - MenuList.rowCount) * MenuList.cellSize;
        }
    }
}
