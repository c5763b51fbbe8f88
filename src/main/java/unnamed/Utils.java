package unnamed;

import game.calendar.main.MainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class Utils {

    public static int headerHeight = 32;

    public static int buttonHeight = 22;
    public static int rowHeight = 15;
    public static short scrollBarWidth = 3;

    /**
     * The app exits only when platformRequest returns true, meaning the request must wait for the
     * MIDlet to close. Exceptions are swallowed, so a failed request leaves the app running.
     */
    public static void openLink(MainMidlet paramMIDlet, String paramString) {
        try {
            if (paramMIDlet.platformRequest(paramString)) {
                paramMIDlet.notifyDestroyed();
                paramMIDlet.destroyApp(true);
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Wraps each string to the width minus textInset and buttonGap, keeping strings that fit
     * whole. Every line cut from a longer string ends with a space. A word wider than the limit
     * still gets its own line, and if that is the first word an empty line is added before it.
     */
    public static Vector wrapLines(String[] items, int paramInt) {
        Vector localVector = new Vector();
        int i = paramInt - Dimens.textInset - Dimens.buttonGap;
        for (int j = 0; j < items.length; j++) {
            int k = Fonts.blackFont.getStringWidth(items[j]);
            if (k <= i) {
                localVector.addElement(items[j]);
            } else {
                String[] arrayOfString = ResourceReader.splitString(items[j], " ");
                String str = "";
                for (int i1 = 0; i1 < arrayOfString.length; i1++) {
                    String str2 = str + arrayOfString[i1] + " ";
                    int i2 = Fonts.blackFont.getStringWidth(str2);
                    // This uses a strict comparison, so a piece that exactly fills the width
                    // starts a new line, while a whole string of that width is kept.
                    if (i2 < i) {
                        str = str + arrayOfString[i1] + " ";
                    } else {
                        localVector.addElement(str);
                        str = arrayOfString[i1] + " ";
                    }
                    // The last word always flushes the pending line.
                    if (i1 == arrayOfString.length - 1) {
                        localVector.addElement(str);
                    }
                }
            }
        }
        return (Vector) localVector;
    }

    /**
     * Same wrapping as the array version, for a Vector holding only Strings.
     */
    public static Vector wrapLines(Vector items, int paramInt) {
        Vector localVector = new Vector();
        int i = paramInt - Dimens.textInset - Dimens.buttonGap;
        for (int j = 0; j < items.size(); j++) {
            String str = (String) items.elementAt(j);
            int k = Fonts.blackFont.getStringWidth(str);
            if (k <= i) {
                localVector.addElement(str);
            } else {
                String[] arrayOfString = ResourceReader.splitString(str, " ");
                str = "";
                for (int i1 = 0; i1 < arrayOfString.length; i1++) {
                    String str2 = str + arrayOfString[i1] + " ";
                    int i2 = Fonts.blackFont.getStringWidth(str2);
                    if (i2 < i) {
                        str = str + arrayOfString[i1] + " ";
                    } else {
                        localVector.addElement(str);
                        str = arrayOfString[i1] + " ";
                    }
                    if (i1 == arrayOfString.length - 1) {
                        localVector.addElement(str);
                    }
                }
            }
        }
        return (Vector) localVector;
    }

    /**
     * Returns null when the image cannot be created, so callers must handle null.
     */
    public static Image loadImage(String paramString) {
        try {
            return Image.createImage(paramString);
        } catch (Exception localException) {
            System.out.print(localException.getMessage());
        }
        return null;
    }

    // wraps index + direction into [0, total)
    public static int cycleIndex(int index, int direction, int total) {
        // For example, (7, 1, 8) gives 0 and (0, -1, 8) gives 7. direction must be greater than
        // -total or the result can go negative.
        return (index + (direction + total)) % total;
    }

    // wraps index + direction into [1, end]
    public static int cycleIndexOneBased(int index, int direction, int start, int end) {
        // start is unused, so the range is always 1 to end. For example, (12, 1, 1, 12) gives 1
        // and (1, -1, 1, 12) gives 12.
        int total = end - 1 + 1;
        index--;
        return ((index + (direction + total)) % total + 1);
    }

    public static void collectGarbage() {
        Runtime.getRuntime().gc();
    }

    public static void setClip(Graphics paramGraphics, Rect paramRect) {
        paramGraphics.setClip(paramRect.getOrigin().getX(), paramRect.getOrigin().getY(), paramRect.getSize().getX(), paramRect.getSize().getY());
    }

    /**
     * Integer.MIN_VALUE has no positive counterpart and comes back unchanged.
     */
    public static int abs(int paramInt) {
        if (paramInt < 0) {
            return -paramInt;
        }
        return paramInt;
    }

    public static void fillBackground(GameCanvas paramGameCanvas, Graphics paramGraphics, int color) {
        paramGraphics.setColor(color);
        paramGraphics.fillRect(0, 0, paramGameCanvas.getWidth(), paramGameCanvas.getHeight());
    }

    /**
     * Orientation 0 fills paramInt1 wide by paramInt2 thick, Align.vertical swaps the two, and any
     * other value draws nothing.
     */
    public static void drawBar(Graphics paramGraphics, Point paramPoint, int paramInt1, byte paramByte, int color, int paramInt2) {
        paramGraphics.setColor(color);
        if (paramByte == 0) {
            paramGraphics.fillRect(paramPoint.getX(), paramPoint.getY(), paramInt1, paramInt2);
        } else if (paramByte == Align.vertical) {
            paramGraphics.fillRect(paramPoint.getX(), paramPoint.getY(), paramInt2, paramInt1);
        }
    }

    public static void drawLine(Graphics paramGraphics, Point paramPoint1, Point paramPoint2) {
        paramGraphics.drawLine(paramPoint1.getX(), paramPoint1.getY(), paramPoint2.getX(), paramPoint2.getY());
    }

    public static void drawCenteredFooter(Graphics paramGraphics, GameCanvas paramGameCanvas, String tex) {
        // Centres the text horizontally and within the soft-key row at the bottom.
        Fonts.blackFont.drawString(paramGraphics, tex, paramGameCanvas.getWidth() / 2 - Fonts.blackFont.getStringWidth(tex) / 2, paramGameCanvas.getHeight() - buttonHeight / 2 - Fonts.blackFont.getHeight() / 2, 0);

    }

}
