/*
 * Static helpers shared by the screens: layout sizes, greedy word wrapping with the black font,
 * image loading, wrap-around index arithmetic, simple drawing shortcuts and launching an external
 * request.
 */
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

    public static void openLink(MainMidlet midlet, String url) {
        try {
            // A true result means the MIDlet has to exit before the platform can serve the
            // request, so the app shuts down. Any exception is swallowed and the app keeps
            // running.
            if (midlet.platformRequest(url)) {
                midlet.notifyDestroyed();
                midlet.destroyApp(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Items that fit within maxWidth are kept whole. Longer ones are split on spaces and packed
     * greedily, adding each word while the line stays strictly narrower than maxWidth.
     */
    public static Vector wrapLines(String[] items, int width) {
        Vector lines = new Vector();
        int maxWidth = width - Dimens.textInset - Dimens.buttonGap;
        for (int j = 0; j < items.length; j++) {
            int itemWidth = Fonts.blackFont.getStringWidth(items[j]);
            if (itemWidth <= maxWidth) {
                lines.addElement(items[j]);
            } else {
                String[] words = ResourceReader.splitString(items[j], " ");
                String str = "";
                for (int w = 0; w < words.length; w++) {
                    String candidate = str + words[w] + " ";
                    int candidateWidth = Fonts.blackFont.getStringWidth(candidate);
                    if (candidateWidth < maxWidth) {
                        str = str + words[w] + " ";
                    } else {
                        // When even the first word overflows, the empty current line is added
                        // before it. A single word wider than maxWidth is never broken; it gets a
                        // line of its own.
                        lines.addElement(str);
                        str = words[w] + " ";
                    }
                    // The final word flushes the current line, so every wrapped line ends with a
                    // trailing space.
                    if (w == words.length - 1) {
                        lines.addElement(str);
                    }
                }
            }
        }
        return lines;
    }

    /**
     * Wraps exactly as the array overload does, taking the items from a Vector of Strings.
     */
    public static Vector wrapLines(Vector items, int width) {
        Vector lines = new Vector();
        int maxWidth = width - Dimens.textInset - Dimens.buttonGap;
        for (int j = 0; j < items.size(); j++) {
            String str = (String) items.elementAt(j);
            int itemWidth = Fonts.blackFont.getStringWidth(str);
            if (itemWidth <= maxWidth) {
                lines.addElement(str);
            } else {
                String[] words = ResourceReader.splitString(str, " ");
                str = "";
                for (int w = 0; w < words.length; w++) {
                    String candidate = str + words[w] + " ";
                    int candidateWidth = Fonts.blackFont.getStringWidth(candidate);
                    if (candidateWidth < maxWidth) {
                        str = str + words[w] + " ";
                    } else {
                        lines.addElement(str);
                        str = words[w] + " ";
                    }
                    if (w == words.length - 1) {
                        lines.addElement(str);
                    }
                }
            }
        }
        return lines;
    }

    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            // On failure the message is printed and null is returned, so callers have to handle a
            // missing image.
            System.out.print(e.getMessage());
        }
        return null;
    }

    // wraps index + direction into [0, total)
    public static int cycleIndex(int index, int direction, int total) {
        // Adding total before the modulo keeps results non-negative for any direction down to
        // -total. For example, (0 + (-1 + 8)) % 8 = 7 and (7 + (1 + 8)) % 8 = 0.
        return (index + (direction + total)) % total;
    }

    // wraps index + direction into [1, end]
    public static int cycleIndexOneBased(int index, int direction, int start, int end) {
        // start is not used, so the range is 1..end. With end 12, index 12 and direction 1, (11 +
        // 13) % 12 + 1 = 1; index 1 with direction -1 gives 12.
        int total = end - 1 + 1;
        index--;
        return ((index + (direction + total)) % total + 1);
    }

    public static void collectGarbage() {
        // The screens call this after painting and key handling; it only requests a collection
        // from the VM.
        Runtime.getRuntime().gc();
    }

    public static void setClip(Graphics g, Rect rect) {
        // The rect's size gives the width and height, so the clip runs from the origin to the
        // origin plus the size.
        g.setClip(rect.getOrigin().getX(), rect.getOrigin().getY(), rect.getSize().getX(), rect.getSize().getY());
    }

    public static int abs(int value) {
        if (value < 0) {
            return -value;
        }
        return value;
    }

    public static void fillBackground(GameCanvas canvas, Graphics g, int color) {
        g.setColor(color);
        g.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
    }

    /**
     * Orientation 0 fills length wide by thickness thick, Align.vertical swaps the two, and any
     * other value draws nothing.
     */
    public static void drawBar(Graphics g, Point start, int length, byte orientation, int color, int thickness) {
        g.setColor(color);
        if (orientation == 0) {
            g.fillRect(start.getX(), start.getY(), length, thickness);
        } else if (orientation == Align.vertical) {
            g.fillRect(start.getX(), start.getY(), thickness, length);
        }
    }

    public static void drawLine(Graphics g, Point from, Point to) {
        g.drawLine(from.getX(), from.getY(), to.getX(), to.getY());
    }

    public static void drawCenteredFooter(Graphics g, GameCanvas canvas, String text) {
        // Centres the text both ways within the footer strip, buttonHeight tall, at the bottom of
        // the canvas.
        Fonts.blackFont.drawString(g, text, canvas.getWidth() / 2 - Fonts.blackFont.getStringWidth(text) / 2, canvas.getHeight() - buttonHeight / 2 - Fonts.blackFont.getHeight() / 2, 0);

    }

}
