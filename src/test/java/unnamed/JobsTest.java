/*
 * Drives each menu job of the calendar MIDlet through its own canvas with key and pointer events,
 * and checks the result by comparing painted pixel buffers with what the program's drawing code
 * produces. Emulator supplies the running MIDlet, a canvas on the home screen, opening of menu
 * item n, painting into int arrays, pixel and region reads, and polling until a condition holds.
 * Where control goes is read from which MainCanvas screen field (menuScreen, settingsScreen,
 * dialogScreen and so on) is set or null after a key. The coordinates assume a 240 by 320 screen.
 * Two tests work beside the canvas: one serves an ad feed from a local HttpServer, and one drives
 * a ConfirmDialog directly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.DOWN;
import static unnamed.Emulator.FIRE;
import static unnamed.Emulator.LEFT;
import static unnamed.Emulator.RIGHT;
import static unnamed.Emulator.home;
import static unnamed.Emulator.open;
import static unnamed.Emulator.paint;
import static unnamed.Emulator.pixel;
import static unnamed.Emulator.region;
import static unnamed.Emulator.today;
import static unnamed.Emulator.waitFor;

import game.calendar.main.MainMidlet;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.app.ui.Message;

import com.sun.net.httpserver.HttpServer;

/**
 * One test a job, through the MIDlet's own canvas in MicroEmulator's headless device.
 */
public class JobsTest {

    /**
     * In the tests below LEFT_SOFT opens the menu or confirms, and RIGHT_SOFT leaves a job or
     * opens the highlighted menu row.
     */
    private static final int LEFT_SOFT = SoftKeys.leftSoftKey;
    private static final int RIGHT_SOFT = SoftKeys.rightSoftKey;

    /**
     * Only digit characters are expected: '7' gives KEY_NUM0 + 7, the KEY_NUM7 code, and any other
     * character gives a code outside the digit keys.
     */
    private static void type(MainCanvas canvas, String digits) {
        for (int i = 0; i < digits.length(); i++) {
            canvas.keyPressed(Canvas.KEY_NUM0 + digits.charAt(i) - '0');
        }
    }

    /**
     * Compares the toString forms rather than the objects themselves, so two dates with the same
     * day, month and year match.
     */
    private static void assertDate(DateValue expected, DateValue actual) {
        assertEquals(expected.toString(), actual.toString());
    }

    /**
     * The day view (date, big digits, weekday) and the day, month and year columns of the table
     * must look as the program's own drawing code draws them for the given date.
     */
    private static void assertDayView(final MainCanvas canvas, DateValue date, int[] screen) {
        // A profile built from only the date's day, month and year, the way these tests describe a
        // plain date to the drawing code.
        final BirthProfile expected = new BirthProfile(0, 0, 0, 0, 0, date.day, date.month, date.year);
        // The reference frame is drawn in the same order as the screen: background first, then the
        // day view, then the table below panelHeight, so later parts cover earlier ones.
        int[] reference = paint(g -> {
            Utils.fillBackground(canvas, g, Colors.cream);
            CalendarView.drawDayView(g, canvas, null, expected);
            CalendarView.drawInfoTable(g, canvas, CalendarView.panelHeight, expected);
        });
        // Only two rectangles are compared, the day view band between y 33 and 152 and the table
        // block from x 60 and y 228 to 298; pixels outside them may differ without failing.
        assertArrayEquals(region(reference, 0, 33, 240, 152), region(screen, 0, 33, 240, 152));
        assertArrayEquals(region(reference, 60, 228, 240, 298), region(screen, 60, 228, 240, 298));
    }

    @Test
    public void startFillsTheLoadingBarThenShowsTodayInUtcPlus7() {
        MainMidlet midlet = Emulator.midlet();
        // Before any MainCanvas exists, the MIDlet's master displayable is the one on show.
        assertSame(midlet.master, midlet.getDisplay().getCurrent());
        final MainCanvas canvas = new MainCanvas(midlet);
        LoadingScreen loading = canvas.loadingScreen;
        assertNull(canvas.menuScreen);
        // The menu screen appears only once loading has finished, so the test waits for it instead
        // of checking at once.
        waitFor(() -> canvas.menuScreen != null);
        // Loading has run to the end: the bar's progress equals its full width, and the loading
        // screen has been dropped.
        assertEquals(loading.barWidth, loading.progress);
        assertNull(canvas.loadingScreen);
        assertDayView(canvas, today(), paint(canvas));
    }

    @Test
    public void homeStepsDaysAndTheSelectedField() {
        MainCanvas canvas = home();
        DateValue date = today();
        canvas.keyPressed(RIGHT);
        // The expected date is stepped the same way as the canvas: RIGHT is one day on, FIRE then
        // UP is one month on, and a leftward drag is one day back.
        date.nextDay();
        assertDayView(canvas, date, paint(canvas));
        canvas.keyPressed(FIRE);
        canvas.keyPressed(Emulator.UP);
        date.addMonths(1);
        assertDayView(canvas, date, paint(canvas));
        // A drag from x 200 to x 50, 150 pixels leftwards at one height, counts as a swipe and not
        // a tap.
        canvas.pointerPressed(200, 150);
        canvas.pointerReleased(50, 150);
        date.previousDay();
        assertDayView(canvas, date, paint(canvas));
    }

    @Test
    public void menuOpensMovesAndOpensItemsByKeysAndTaps() {
        // Nine menu rows 20 pixels high sit just above the soft-key bar, so row i's middle is at
        // firstRow + 20 * i + 10: firstRow + 10 is row 0, + 30 row 1, + 50 row 2.
        int firstRow = 320 - 9 * 20 - Utils.buttonHeight - 1;
        MainCanvas canvas = home();
        canvas.keyPressed(LEFT_SOFT);
        // At x 230 a highlighted row shows wheat; the menu opens with row 0 highlighted.
        assertEquals(Colors.wheat, pixel(paint(canvas), 230, firstRow + 10));
        canvas.keyPressed(DOWN);
        int[] screen = paint(canvas);
        assertEquals(Colors.beige, pixel(screen, 230, firstRow + 10));
        assertEquals(Colors.wheat, pixel(screen, 230, firstRow + 30));
        // The second LEFT_SOFT closes the menu, so row 1 shows the cream background.
        canvas.keyPressed(LEFT_SOFT);
        assertEquals(Colors.cream, pixel(paint(canvas), 230, firstRow + 30));
        canvas.keyPressed(LEFT_SOFT);
        // The menu is reopened and RIGHT_SOFT opens row 1, the job that open(canvas, 1) also shows
        // to set settingsScreen.
        canvas.keyPressed(RIGHT_SOFT);
        assertNotNull(canvas.settingsScreen);
        assertNull(canvas.menuScreen);

        canvas = home();
        // A tap near the bottom-left corner opens the menu, like LEFT_SOFT.
        canvas.pointerPressed(5, 310);
        canvas.pointerPressed(100, firstRow + 50);
        assertNotNull(canvas.menuScreen);
        assertEquals(Colors.wheat, pixel(paint(canvas), 230, firstRow + 50));
        // The first tap on row 2 only highlights it; a second tap on the same row opens its job,
        // which sets dialogScreen.
        canvas.pointerPressed(100, firstRow + 50);
        assertNotNull(canvas.dialogScreen);
        assertNull(canvas.menuScreen);
    }

    @Test
    public void monthGridMarksTodayCrossesMonthsAndOpensTheDayDetail() {
        MainCanvas canvas = home();
        open(canvas, 0);
        // The board's cells grid is indexed [row][column] by selectedRow and selectedCol.
        CalendarBoard board = canvas.gridScreen.menu;
        DateValue today = today();
        DayCell selected = board.cells[board.selectedRow][board.selectedCol];
        assertTrue(selected.today);
        assertDate(today, selected.day);
        // The loop has no limit, so it ends only if each LEFT lowers selectedCol within the row.
        while (board.selectedCol > 0) {
            canvas.keyPressed(LEFT);
        }
        // One LEFT past column 0 crosses into the previous month and selects its day 1; in January
        // the expected month wraps to 12.
        canvas.keyPressed(LEFT);
        assertEquals(today.month == 1 ? 12 : today.month - 1, board.currentDate.month);
        assertEquals(1, board.getSelectedDate().day);
        // FIRE swaps the grid for the day detail, and RIGHT_SOFT steps back one level at a time:
        // detail to grid, then grid to menu.
        canvas.keyPressed(FIRE);
        assertNull(canvas.gridScreen);
        assertNotNull(canvas.dialogScreen);
        canvas.keyPressed(RIGHT_SOFT);
        assertNotNull(canvas.gridScreen);
        canvas.keyPressed(RIGHT_SOFT);
        assertNotNull(canvas.menuScreen);
        assertNull(canvas.gridScreen);
    }

    @Test
    public void conversionFollowsTheTypedFieldAndShowsItsDay() {
        MainCanvas canvas = home();
        open(canvas, 1);
        BirthSettingScreen screen = canvas.settingsScreen;
        // The conversion job opens on today, with the lunar field showing today's lunar date at
        // offset 7.
        assertDate(today(), screen.solarField.getDate());
        assertDate(LunarCalendar.getLunarDate(today(), 7), screen.lunarField.getDate());
        // Eight digits fill the solar field as day, month, year, and the lunar field follows at
        // once.
        type(canvas, "10022024");
        assertDate(new DateValue(1, 1, 2024), screen.lunarField.getDate());
        type(canvas, "4");
        // Editing the lunar field converts the other way, back into the solar field.
        assertDate(new DateValue(10, 2, 2024), screen.solarField.getDate());
        canvas.keyPressed(LEFT);
        // Lunar day 15 of month 1 of 2024 is 14 days after lunar 1/1, which is solar 10/2/2024, so
        // the solar field reads 24/2/2024.
        type(canvas, "15");
        assertDate(new DateValue(24, 2, 2024), screen.solarField.getDate());
        // past the lunar field's first digit, the solar field's last digit takes the next one
        canvas.keyPressed(LEFT);
        canvas.keyPressed(LEFT);
        canvas.keyPressed(LEFT);
        type(canvas, "4");
        assertDate(new DateValue(24, 2, 2024), screen.solarField.getDate());
        // LEFT_SOFT opens the detail for the solar date; its day view band must match a reference
        // drawn for 24/2/2024.
        canvas.keyPressed(LEFT_SOFT);
        assertNotNull(canvas.detailScreen);
        assertArrayEquals(region(paint(g -> {
            Utils.fillBackground(canvas, g, Colors.cream);
            CalendarView.drawDayView(g, canvas, null, new BirthProfile(0, 0, 0, 0, 0, 24, 2, 2024));
        }), 0, 33, 240, 152), region(paint(canvas), 0, 33, 240, 152));
        canvas.keyPressed(RIGHT_SOFT);
        assertNotNull(canvas.settingsScreen);
        assertNull(canvas.detailScreen);
        canvas.keyPressed(RIGHT_SOFT);
        assertNotNull(canvas.menuScreen);
    }

    @Test
    public void dayDetailStepsDaysByKeysAndSwipesAndScrolls() {
        MainCanvas canvas = home();
        open(canvas, 2);
        // Kept as the frame for today, so later steps can be checked for coming back to it.
        int[] todayDetail = paint(canvas);
        canvas.keyPressed(RIGHT);
        DateValue tomorrow = today();
        tomorrow.nextDay();
        // The expected frame comes from a fresh FortuneScreen for tomorrow, so after RIGHT the
        // canvas must show exactly that screen.
        assertArrayEquals(paint(new FortuneScreen(canvas, tomorrow, 0)), paint(canvas));
        canvas.pointerPressed(200, 40);
        canvas.pointerReleased(50, 40);
        assertArrayEquals(todayDetail, paint(canvas));
        canvas.keyPressed(DOWN);
        // DOWN scrolls the detail, so the frame differs from the unscrolled one.
        assertFalse(Arrays.equals(todayDetail, paint(canvas)));
        // A downward drag of 100 pixels at one x scrolls back to the top, giving today's first
        // frame again.
        canvas.pointerPressed(100, 150);
        canvas.pointerReleased(100, 250);
        assertArrayEquals(todayDetail, paint(canvas));
        canvas.keyPressed(RIGHT_SOFT);
        assertNotNull(canvas.menuScreen);
        assertNull(canvas.dialogScreen);
    }

    /**
     * At today's column (x 15) each cycle's curve starts where computeBiorhythm puts it: the
     * chart runs from y 85 (200) to y 185 (0).
     */
    private static void assertCurves(MainCanvas canvas, DateValue birth) {
        int[] screen = paint(canvas);
        // The three cycle periods in days; each one's curve is checked on its own.
        int[] periods = { 23, 28, 33 };
        for (int i = 0; i < periods.length; i++) {
            // Element 0 is today's value; the javadoc's scale maps 0 to y 185 and 200 to y 85, so
            // a value of 100 is looked for at y 135.
            int value = LunarCalendar.computeBiorhythm(birth, today(), 1, periods[i])[0];
            int color = pixel(screen, 15, 185 - value / 2);
            // Any of the three curve colours is accepted, so the check does not tie a cycle to a
            // colour.
            assertTrue("cycle " + periods[i], color == Colors.red || color == Colors.navy || color == Colors.slate);
        }
    }

    @Test
    public void biorhythmRedrawsTheCyclesForTheTypedBirthDate() {
        MainCanvas canvas = home();
        open(canvas, 3);
        // The birth date is typed as eight digits, day, month, year.
        type(canvas, "01011990");
        assertCurves(canvas, new DateValue(1, 1, 1990));
        canvas.pointerPressed(140, 70);
        Point cell = NumberPad.cellSize;
        // The pad is centred on x 120 with its top at y 85, so this is the middle of the third
        // cell of its first row; after the tap at (140, 70), this cell changes the birth day from
        // 1 to 21.
        canvas.pointerPressed(120 - NumberPad.totalWidth() / 2 + 2 * cell.getX() + cell.getX() / 2, 85 + cell.getY() / 2);
        assertCurves(canvas, new DateValue(21, 1, 1990));
        canvas.keyPressed(RIGHT_SOFT);
        assertNotNull(canvas.menuScreen);
        assertNull(canvas.chartScreen);
    }

    @Test
    public void otherAppsAsksTheHostToOpenThePortal() {
        // A Vector, whose methods are synchronized, since the listener may run on another thread
        // while waitFor reads the list.
        final List<String> messages = new Vector<String>();
        Message.addListener((level, title, text, throwable) -> messages.add(text));
        MainCanvas canvas = home();
        open(canvas, 4);
        // Opening item 4 must report a host message whose text holds the portal address, and the
        // menu stays on show.
        waitFor(() -> messages.toString().contains("http://portal.example/"));
        assertNotNull(canvas.menuScreen);
    }

    @Test
    public void giftSmsSendsTheTypedNumberThroughTheStandIn() throws Exception {
        // The temp file is deleted at once, so the outbox file exists only once a message has been
        // written to it.
        File outbox = File.createTempFile("outbox", ".txt");
        outbox.delete();
        // With sms.outbox set, the sms connection appends each sent message to this file as
        // address, tab, text and a newline. The property is JVM-wide and stays set after the test.
        System.setProperty("sms.outbox", outbox.getPath());
        MainCanvas canvas = home();
        open(canvas, 5);
        canvas.keyPressed(LEFT_SOFT);
        canvas.keyPressed(FIRE);
        // Sending with no number typed writes nothing.
        assertFalse(outbox.exists());
        // the failure shown for the empty number is closed
        canvas.keyPressed(FIRE);
        // a digit typed twice in a row stays two digits
        type(canvas, "09887654321");
        // The expected line shows that RIGHT_SOFT drops the last typed 1, leaving 0988765432, and
        // that the leading 0 is replaced by +84, giving +84988765432.
        canvas.keyPressed(RIGHT_SOFT);
        canvas.keyPressed(LEFT_SOFT);
        canvas.keyPressed(FIRE);
        // The send finishes after the key returns, so the test waits for the file to fill.
        waitFor(() -> outbox.length() > 0);
        assertEquals("sms://8102\tTANG100005 +84988765432\n", new String(Files.readAllBytes(outbox.toPath()), "UTF-8"));
        // A dialog with the same position, size and success text, painted on its own, gives the
        // frame that the canvas must reach.
        MessageDialog sent = new MessageDialog(canvas, new Point(30, 106), new Point(180, 108), "");
        sent.show("Bạn đã gửi tin nhắn đến tổng đài 8102 thành công");
        waitFor(() -> Arrays.equals(paint(sent::paint), paint(canvas)));
        // FIRE closes the success dialog; LEFT_SOFT, DOWN and FIRE must then lead back to the menu
        // and clear infoScreen.
        canvas.keyPressed(FIRE);
        canvas.keyPressed(LEFT_SOFT);
        canvas.keyPressed(DOWN);
        canvas.keyPressed(FIRE);
        assertNotNull(canvas.menuScreen);
        assertNull(canvas.infoScreen);
    }

    @Test
    public void aboutScrollsAndGoesBack() {
        MainCanvas canvas = home();
        open(canvas, 6);
        int[] top = paint(canvas);
        canvas.keyPressed(DOWN);
        assertFalse(Arrays.equals(top, paint(canvas)));
        // Twenty more DOWN presses are enough to reach the end of the text.
        for (int i = 0; i < 20; i++) {
            canvas.keyPressed(DOWN);
        }
        // at the end, the last line shows whole: nothing is drawn in the rows above the footer
        int[] end = region(paint(canvas), 0, 320 - Utils.buttonHeight - 3, 230, 320 - Utils.buttonHeight);
        // Every pixel of the strip must equal its first one, whatever the background colour is.
        int[] blank = new int[end.length];
        Arrays.fill(blank, end[0]);
        assertArrayEquals(blank, end);
        canvas.keyPressed(RIGHT_SOFT);
        assertNotNull(canvas.menuScreen);
        assertNull(canvas.listScreen);
    }

    @Test
    public void helpScrollsAndGoesBack() {
        MainCanvas canvas = home();
        open(canvas, 7);
        int[] top = paint(canvas);
        canvas.keyPressed(DOWN);
        assertFalse(Arrays.equals(top, paint(canvas)));
        canvas.keyPressed(RIGHT_SOFT);
        assertNotNull(canvas.menuScreen);
        assertNull(canvas.helpScreen);
    }

    /**
     * The second entry lacks three of the first entry's elements and uses the &amp; entity, so the
     * parse must cope with missing elements and decode the entity.
     */
    private static final String FEED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gamegoldadv>\n"
        + " <quangcao><maUngDung>1</maUngDung><noiDung>Lịch mới</noiDung><cuPhapSMS>LICH</cuPhapSMS>"
        + "<dauSo>8102</dauSo><chiPhi>1000</chiPhi><mota>Tải về</mota><anh>http://img/1.png</anh></quangcao>\n"
        + " <quangcao><maUngDung>2</maUngDung><noiDung>Game &amp; vui</noiDung><cuPhapSMS>GAME</cuPhapSMS>"
        + "<chiPhi>2000</chiPhi></quangcao>\n</gamegoldadv>\n";

    /**
     * Collects what the loader reports; ads is a Vector and closed is volatile, because the loader
     * reports from its own thread while the test reads.
     */
    private static final class Recorder implements Callback {
        final List<HoroscopeText> ads = new Vector<HoroscopeText>();
        volatile boolean closed;

        public void onEvent(HoroscopeText txt) {
            ads.add(txt);
        }

        public void onClose() {
            closed = true;
        }

        public void refresh() {
        }
    }

    @Test
    public void adFeedReachesTheCallbackOncePerAd() throws Exception {
        // The MIDlet is started first, so the loader runs with the emulator in place.
        Emulator.midlet();
        // Port 0 lets the system choose a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feed", exchange -> {
            byte[] body = FEED.getBytes("UTF-8");
            // The length sent is the UTF-8 byte count, which is larger than FEED's character count
            // because of the accented letters.
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        try {
            Recorder recorder = new Recorder();
            new AdLoader(recorder).load("http://127.0.0.1:" + server.getAddress().getPort() + "/feed");
            waitFor(() -> recorder.ads.size() == 2);
            // Each entry maps noiDung to title, cuPhapSMS to text and chiPhi to note.
            assertEquals("Lịch mới", recorder.ads.get(0).title);
            assertEquals("LICH", recorder.ads.get(0).text);
            assertEquals("Game & vui", recorder.ads.get(1).title);
            assertEquals("2000", recorder.ads.get(1).note);
        } finally {
            // Stopped in finally, so the port is released even when an assertion fails.
            server.stop(0);
        }

        Recorder other = new Recorder();
        // parse is called directly and synchronously; with the root renamed, the same entries
        // report no ads.
        new AdLoader(other).parse(new ByteArrayInputStream(FEED.replace("gamegoldadv", "rss").getBytes("UTF-8")));
        assertTrue(other.ads.isEmpty());

        Recorder unreachable = new Recorder();
        // Nothing normally listens on port 1, so the load fails and ends with onClose and no ads.
        new AdLoader(unreachable).load("http://127.0.0.1:1/feed");
        waitFor(() -> unreachable.closed);
        assertTrue(unreachable.ads.isEmpty());
    }

    @Test
    public void confirmDialogTogglesAndReportsTheChoice() {
        MainCanvas canvas = home();
        // A one-element array, so the lambda can store the reported choice.
        final int[] choice = { -1 };
        ConfirmDialog dialog = new ConfirmDialog(canvas, new Point(20, 100), new Point(200, 100), "");
        dialog.setListener(i -> choice[0] = i);
        String question = "Bạn có muốn thoát không?";
        dialog.show(question);
        assertTrue(dialog.visible);
        // By keys, LEFT then FIRE reports 1 and RIGHT then FIRE reports 0.
        dialog.handleKey(LEFT, canvas);
        dialog.handleKey(FIRE, canvas);
        assertEquals(1, choice[0]);
        dialog.handleKey(RIGHT, canvas);
        dialog.handleKey(FIRE, canvas);
        assertEquals(0, choice[0]);
        int buttonWidth = Fonts.blackFont.getStringWidth("Không") + 10;
        int buttonHeight = Fonts.blackFont.getHeight() + 6;
        // The text wraps to the dialog's width less 16, so with one line the height is rowHeight +
        // 2 * buttonHeight.
        int height = Utils.wrapLines(new String[] { question }, 200 - 16).size() * Utils.rowHeight + 2 * buttonHeight;
        // The dialog is centred on y 160, half the screen height, and its buttons' middles sit 10
        // + buttonHeight / 2 above its bottom edge.
        int buttonY = 160 - height / 2 + height - 10 - buttonHeight / 2;
        // The dialog's middle is x 20 + 200 / 2 = 120, with the buttons 5 pixels to either side:
        // the right-hand button reports 1 and the left-hand one 0.
        dialog.handlePointer(120 + 5 + buttonWidth / 2, buttonY);
        assertEquals(1, choice[0]);
        dialog.handlePointer(120 - 5 - buttonWidth / 2, buttonY);
        assertEquals(0, choice[0]);
    }
}
