/*
 * A single global, mutable level value that starts at 1.
 */
package unnamed;

public final class Level{
    public static int level = 1;
}
