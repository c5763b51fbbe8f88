/*
 * Point-in-rectangle tests for tap targets, plus a coarse direction between two points for reading
 * drag gestures.
 */
package unnamed;

public final class HitTest {

    private static int threshold = 100;

    public static boolean containsPoint(Point point, Rect rect) {
        boolean result = false;
        int x = rect.getOrigin().getX();
        int y = rect.getOrigin().getY();
        int l = rect.getSize().getX();
        int w = rect.getSize().getY();
        // Edges count as inside, so a rect of size 10 at x 0 accepts x from 0 to 10 inclusive.
        if ((point.getX() >= x) && (point.getX() <= x + l) && (point.getY() >= y) && (point.getY() <= y + w)) {
            result = true;
        }
        return result;
    }

    public static boolean contains(int px, int py, int x, int y, int width, int height) {
        boolean result = false;
        if ((px >= x) && (px <= x + width) && (py >= y) && (py <= y + height)) {
            result = true;
        }
        return result;
    }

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
