package unnamed;

/**
 * Direction values
 */
public final class Direction
{
    public static byte dirNone      = 0;   // no direction
    /**
     * Values are signed steps: next is +1, previous is -1.
     */
    public static byte dirNext      = 1;
    public static byte dirPrevious  = -1;
}
