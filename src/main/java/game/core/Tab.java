/*
 * A named tab whose id sendTabAction writes as a short.
 */
package game.core;

final class Tab extends IconHolder {
    int id;
    String name;
}
