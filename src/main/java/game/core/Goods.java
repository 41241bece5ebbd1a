package game.core;

/** Goods of type 1 or 2 (ids 50 to 99): the label is their level, the image their sprite. */
final class Goods {
    /**
     * Filled from the item row: type from field 3, image from field 5, label from field 8.
     */
    int type;
    int label;
    int imageId;
}
