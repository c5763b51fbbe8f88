/*
 * Immutable screen coordinate; the no-argument constructor gives the origin and toString prints,
 * for example, (x=1,y=2).
 */
package unnamed;

/**
 * A point on the screen
 */
public final class Point
{
    private int x;
    private int y;

    public Point()
    {
        x = 0;
        y = 0;
    }

    public Point(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public final int getX()
    {
        return x;
    }

    public final int getY()
    {
        return y;
    }

    public final String toString()
    {
        return "(x=" + x + ",y=" + y + ")";
    }
}
