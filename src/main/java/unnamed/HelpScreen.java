/*
 * Shows a day view with a randomly chosen quote, a labelled bar above the footer and an info table
 * for the given profile. The quote is wrapped once, at construction, and paint redraws everything
 * on each call. The right soft key, or a tap on the right footer label, sets canvas.settingsScreen
 * to a BirthSettingScreen for CalendarView.currentDate() and clears canvas.detailScreen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class HelpScreen extends BaseScreen implements Focusable {

    private BirthProfile profile;
    private Vector lines;
    private String leftLabel = "";
    private Point barPosition;

    private static int barHeight = 60;
    private static int rowHeight = 20;

    public HelpScreen(MainCanvas canvas, BirthProfile date) {
        super(canvas);
        this.profile = date;
        // Places the bar directly above the footer; for a 320-pixel-high canvas its top is at 320
        // - 22 - 60 = 238.
        barPosition = new Point(0, canvas.getHeight() - Utils.buttonHeight - barHeight);
        String[] quotes = new String[1];
        quotes[0] = CalendarView.randomQuote();
        lines = Utils.wrapLines(quotes, canvas.getWidth());
    }

    public final void paint(Graphics g) {
        Utils.fillBackground(canvas, g, Colors.cream);
        ScrollView.drawBackdrop(g, canvas);
        ScrollView.drawFooter(g, canvas, leftLabel, "Tr\u1edf v\u1ec1");
        CalendarView.drawDayView(g, canvas, lines, profile);
        g.setColor(Colors.wheat);
        g.fillRect(barPosition.getX(), barPosition.getY(), canvas.getWidth(), barHeight);
        // The first rowHeight pixels of the bar form a title strip. One-pixel gray lines mark its
        // top and bottom, and the label is centred in it.
        Utils.drawBar(g, barPosition, canvas.getWidth(), (byte) 0, Colors.mistyRose, rowHeight);
        Utils.drawBar(g, barPosition, canvas.getWidth(), (byte) 0, Colors.gray, 1);
        Point locationPoint = new Point(barPosition.getX(), barPosition.getY() + rowHeight);
        Utils.drawBar(g, locationPoint, canvas.getWidth(), (byte) 0, Colors.gray, 1);
        Fonts.blackFont.drawString(g, Labels.viewDateLabel, canvas.getWidth() / 2 - Fonts.blackFont.getStringWidth(Labels.viewDateLabel) / 2, barPosition.getY() + rowHeight / 2 - Fonts.blackFont.getHeight() / 2, 0);
        CalendarView.drawInfoTable(g, canvas, CalendarView.panelHeight, profile);
        Utils.collectGarbage();
    }

    public final void keyPressed(int keyCode) {
        if (keyCode == SoftKeys.rightSoftKey) {
            canvas.settingsScreen = new BirthSettingScreen(canvas, CalendarView.currentDate());
            canvas.detailScreen = null;
            Utils.collectGarbage();
        }
        Utils.collectGarbage();
    }

    /**
     * Both Focusable callbacks have no effect on this screen.
     */
    public final void onCommit() {
    }

    public final void onEdge() {
    }

    public final void pointerPressed(int x, int y) {
        // The target runs from the label's left edge minus Dimens.buttonGap to the right edge of
        // the screen, and covers the full footer height.
        if (HitTest.contains(x, y,
                canvas.getWidth() - Dimens.buttonGap -
                        Fonts.blackFont.getStringWidth("Tr\u1edf v\u1ec1"),
                canvas.getHeight() - Utils.buttonHeight, Dimens.buttonGap +
                        Fonts.blackFont.getStringWidth("Tr\u1edf v\u1ec1"), Utils.buttonHeight)) {
            canvas.settingsScreen = new BirthSettingScreen(canvas, CalendarView.currentDate());
            canvas.detailScreen = null;
        }
    }
}
