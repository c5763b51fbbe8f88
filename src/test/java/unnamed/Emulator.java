/*
 * Starts the MIDlet in the emulator, waits for a fresh canvas to reach its menu, and drives it
 * with key codes. Screens are painted into off-screen 240 by 320 images whose pixels come back as
 * row-major int arrays. The midlet is started once and shared by every canvas that home creates.
 */
package unnamed;

import game.calendar.main.MainMidlet;

import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MainMidlet once in MicroEmulator's headless 240 by 320 device, and paints screens into
 * pixel arrays for the tests to read back.
 */
final class Emulator {

    /**
     * These are passed straight to MainCanvas.keyPressed as key codes, as the soft-key codes are.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

    private static MainMidlet midlet;

    /**
     * synchronized so that concurrent callers start the headless device only once. Later calls
     * return the cached MIDlet.
     */
    static synchronized MainMidlet midlet() {
        if (midlet == null) {
            Headless.main(new String[] { "--resizableDevice", "240", "320", "--appclassloader", "system",
                "game.calendar.main.MainMidlet" });
            midlet = (MainMidlet) MIDletBridge.getCurrentMIDlet();
        }
        return midlet;
    }

    /**
     * A new canvas for the MIDlet, past its loading screen.
     */
    static MainCanvas home() {
        final MainCanvas canvas = new MainCanvas(midlet());
        waitFor(new Condition() {
            public boolean holds() {
                // LoadingTask sets menuScreen before it clears loadingScreen, and currentScreen
                // prefers the loading screen, so both conditions are needed before the menu is the
                // screen painted.
                return canvas.menuScreen != null && canvas.loadingScreen == null;
            }
        });
        return canvas;
    }

    /**
     * Opens menu item n from the home screen with the keys.
     */
    static void open(MainCanvas canvas, int n) {
        // The left soft key comes first, then n presses of DOWN, then FIRE to open the item.
        canvas.keyPressed(SoftKeys.leftSoftKey);
        for (int i = 0; i < n; i++) {
            canvas.keyPressed(DOWN);
        }
        canvas.keyPressed(FIRE);
    }

    interface Condition {
        boolean holds();
    }

    static void waitFor(Condition condition) {
        // The condition is polled every 20 ms for up to 10 seconds, and an interrupt also fails
        // the wait.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    interface Painter {
        void paint(Graphics g);
    }

    static int[] paint(Painter painter) {
        Image image = Image.createImage(240, 320);
        painter.paint(image.getGraphics());
        int[] pixels = new int[240 * 320];
        // getRGB fills the array row by row with a scan length of 240, so pixel (x, y) is at y *
        // 240 + x.
        image.getRGB(pixels, 0, 240, 0, 0, 240, 320);
        return pixels;
    }

    static int[] paint(final BaseScreen screen) {
        return paint(new Painter() {
            public void paint(Graphics g) {
                screen.paint(g);
            }
        });
    }

    static int[] paint(final MainCanvas canvas) {
        return paint(canvas.currentScreen());
    }

    static int pixel(int[] pixels, int x, int y) {
        // The mask drops the alpha byte, leaving 0xRRGGBB for comparisons.
        return pixels[y * 240 + x] & 0xffffff;
    }

    /**
     * The rows y0 (inclusive) to y1 (exclusive), columns x0 to x1.
     */
    static int[] region(int[] pixels, int x0, int y0, int x1, int y1) {
        // For example, x0 10, x1 20, y0 5 and y1 7 give 20 values: row 5's columns 10 to 19, then
        // row 6's.
        int[] out = new int[(x1 - x0) * (y1 - y0)];
        for (int y = y0; y < y1; y++) {
            System.arraycopy(pixels, y * 240 + x0, out, (y - y0) * (x1 - x0), x1 - x0);
        }
        return out;
    }

    /**
     * Today's date in UTC+7.
     */
    static DateValue today() {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+07:00"));
        // Calendar.MONTH counts from 0, hence the + 1.
        return new DateValue(now.get(Calendar.DATE), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
    }
}
