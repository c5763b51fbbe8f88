package unnamed;

public final class HitTest {

    private static int threshold = 100;

    public static boolean containsPoint(Point paramPoint, Rect paramRect) {
        boolean result = false;
        int x = paramRect.getOrigin().getX();
        int y = paramRect.getOrigin().getY();
        int l = paramRect.getSize().getX();
        int w = paramRect.getSize().getY();
        // The edges are inclusive, so a rect of size l by w covers l+1 by w+1 pixels.
        if ((paramPoint.getX() >= x) && (paramPoint.getX() <= x + l) && (paramPoint.getY() >= y) && (paramPoint.getY() <= y + w)) {
            result = true;
        }
        return result;
    }

    public static boolean contains(int i, int j, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        boolean result = false;
        // Same inclusive-edge test as containsPoint, with the rect given as x, y, width, height.
        if ((i >= paramInt1) && (i <= paramInt1 + paramInt3) && (j >= paramInt2) && (j <= paramInt2 + paramInt4)) {
            result = true;
        }
        return result;
    }

    /**
     * A drag with horizontal distance under threshold (100) counts as vertical: positive y is
     * DOWN, zero or negative is UP. Identical points give NONE.
     */
    public static byte directionBetween(Point point1, Point point2) {
        int x = point2.getX() - point1.getX();
        int y = point2.getY() - point1.getY();
        byte k = 0;
        if ((x == 0) && (y == 0)) {
            k = Direction2.NONE;
        } else if (Utils.abs(x) < threshold) {
            if (y > 0) {
                k = Direction2.DOWN;
            } else {
                k = Direction2.UP;
            }
        } else if (y < threshold) {
            if (x > 0) {
                k = 0;
            } else {
                k = Direction2.LEFT;
            }
        } else {
            k = Direction2.NONE;
        }
        return k;
    }

}
