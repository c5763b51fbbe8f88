package unnamed;

/**
 * Swipe directions that HitTest.directionBetween returns; 0 is a swipe to the right.
 */
public final class Direction2 {
    public static byte NONE = 1;
    public static byte UP = 2;
    public static byte DOWN = 3;
    public static byte LEFT = 4;
}
