/*
 * A Portrait that also carries a numeric id and a name.
 */
package game.core2;

final class ScreenInfo extends Portrait {
    int id;
    String name;
}
