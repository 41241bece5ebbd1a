package game.core2;

/** An id from 50 to 99: its category is the row's kind (1 or 2), its sprite the row's icon. */
final class Material {
    String name;
    int category;
    int sprite;
}
