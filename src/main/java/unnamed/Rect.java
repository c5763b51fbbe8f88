package unnamed;

/**
 * A rectangle on the screen: its top-left corner and its width and height.
 */
public final class Rect
{
    private Point origin;
    private Point size;

    public Rect(Point origin, Point size)
    {
        this.origin = origin;
        this.size = size;
    }

    public Rect(int x, int y, int w, int h)
    {
        this(new Point(x, y), new Point(w, h));
    }

    public final Point getOrigin()
    {
        return origin;
    }

    public final Point getSize()
    {
        return size;
    }
}
