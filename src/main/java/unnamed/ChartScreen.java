/*
 * Draws the biorhythm chart for the birth date held in a DateEditor. The editor is filled from
 * number keys or from a NumberPad tap routed through onCellSelected. Each accepted digit calls
 * onCommit, which rebuilds the three cycle arrays and the day labels that paint draws. periods,
 * lineColors and names are read by the same index c, so the three arrays must keep the same order
 * and length.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Biorhythm chart: the physical, emotional and intellectual cycles from today for the days that
 * fit the width, for the birth date typed into the DateEditor (or on the NumberPad by touch).
 */
public final class ChartScreen extends BaseScreen implements Focusable, ChartInput {

    // physical, emotional and intellectual, in that order
    private static byte[] periods = { Dimens2.physicalCycle, Dimens2.emotionalCycle, Dimens2.intellectualCycle };
    private static int[] lineColors = { Colors.red, Colors.navy, Colors.slate };
    private static String[] names = { "Sức khỏe", "Tình cảm", "Trí tuệ" };
    private static int columnWidth = 40;
    private static int chartHeight = 100;

    private DateEditor birthField;
    private NumberPad numberPad;
    private Image[] dots;
    private Vector notes;
    private int[][] cycles;
    private String[] dayLabels;
    private int dayCount;
    private int chartLeft;
    private int fieldY;
    private int chartTop;

    public ChartScreen(MainCanvas canvas) {
        super(canvas);
        // The date row sits one title row plus 5 pixels below the header, and the chart starts one
        // row lower.
        fieldY = Utils.headerHeight + CalendarView.lineHeight + 5;
        chartTop = fieldY + CalendarView.lineHeight;
        chartLeft = Dimens.textInset + 10;
        // One point per columnWidth across the width left between two chartLeft margins, plus one
        // for the left edge. For example, a 240-wide canvas with chartLeft 20 gives 200 / 40 + 1 =
        // 6 days.
        dayCount = (canvas.getWidth() - 2 * chartLeft) / columnWidth + 1;

        birthField = new DateEditor(new Point(canvas.getWidth() - Dimens.textInset, fieldY));
        // Moves the editor left by its own width so that its right edge, not its left, lines up
        // with the inset.
        birthField.setX(canvas.getWidth() - Dimens.textInset - birthField.getWidth());
        birthField.setListener(this);
        birthField.selected = true;

        // The pad is centred and starts at chartTop, so when shown it covers the chart. paint
        // draws it last for that reason.
        numberPad = new NumberPad(new Point(canvas.getWidth() / 2 - NumberPad.totalWidth() / 2, chartTop));
        numberPad.setListener(this);

        dots = new Image[] { Utils.loadImage(ImagePaths.dotBadPath), Utils.loadImage(ImagePaths.dotGoodPath),
            Utils.loadImage(ImagePaths.dotNeutralPath) };
        notes = CalendarView.loadWrappedText(canvas, CalendarView.biorhythmFilePath);
        // Fills cycles and dayLabels before the first paint, which indexes both arrays without
        // checking them.
        onCommit();
    }

    /**
     * Recomputes the three cycles and the day labels for the birth date in the editor.
     */
    public final void onCommit() {
        cycles = new int[periods.length][];
        for (int i = 0; i < periods.length; i++) {
            // Every cycle starts from today and has dayCount values, one per column drawn in
            // paint.
            cycles[i] = LunarCalendar.computeBiorhythm(birthField.getDate(), CalendarView.currentDate().getLunarDate(),
                dayCount, periods[i]);
        }
        dayLabels = LunarCalendar.getDateStrings(CalendarView.currentDate().getLunarDate(), dayCount);
    }

    /**
     * Moving the selection past either end of the editor does nothing on this screen.
     */
    public final void onEdge() {
    }

    public final void onCellSelected(int digit) {
        birthField.inputDigit(digit);
    }

    /**
     * Maps a cycle value to a y coordinate inside the chart: 200 is chartTop, 100 the middle line
     * and 0 the bottom. For example, 150 gives chartTop + 100 - 75 = chartTop + 25.
     */
    private int pointY(int value) {
        return chartTop + chartHeight - value * chartHeight / 200;
    }

    public final void paint(Graphics g) {
        Utils.fillBackground(canvas, g, Colors.cream);
        ScrollView.drawBackdrop(g, canvas);
        ScrollView.drawFooter(g, canvas, "", "Trở về");
        Utils.drawBar(g, new Point(0, Utils.headerHeight), canvas.getWidth(), (byte) 0, Colors.ivory, CalendarView.lineHeight);
        Utils.drawBar(g, new Point(0, Utils.headerHeight + CalendarView.lineHeight), canvas.getWidth(), (byte) 0, Colors.gray, 1);
        Fonts.boldBlackFont.drawString(g, Labels.biorhythmLabel, canvas.getWidth() / 2 - Fonts.boldBlackFont.getStringWidth(Labels.biorhythmLabel) / 2,
            Utils.headerHeight + CalendarView.lineHeight / 2 - Fonts.boldBlackFont.getHeight() / 2, 0);

        Fonts.blackFont.drawString(g, Labels.enterBirthDateLabel, Dimens.textInset, fieldY, 0);
        birthField.paint(g);

        int labelY = chartTop + chartHeight + 4;
        int legendY = labelY + Utils.rowHeight + 4;
        // The grey axis runs at value 100 from the first day's x to the last day's x.
        Utils.drawBar(g, new Point(chartLeft, pointY(100)), (dayCount - 1) * columnWidth, (byte) 0, Colors.gray, 1);
        for (int i = 0; i < dayCount; i++) {
            // Each label is centred under its day's column.
            Fonts.blackFont.drawString(g, dayLabels[i], chartLeft + i * columnWidth - Fonts.blackFont.getStringWidth(dayLabels[i]) / 2, labelY, 0);
        }
        for (int c = 0; c < cycles.length; c++) {
            g.setColor(lineColors[c]);
            for (int i = 1; i < dayCount; i++) {
                // Joins each day's value to the day before it, so dayCount points make dayCount -
                // 1 segments per cycle.
                g.drawLine(chartLeft + (i - 1) * columnWidth, pointY(cycles[c][i - 1]), chartLeft + i * columnWidth, pointY(cycles[c][i]));
            }
            // Each cycle's legend takes one third of the width, in the order of the colours.
            int legendX = Dimens.textInset + c * canvas.getWidth() / 3;
            g.drawImage(dots[c], legendX, legendY, Graphics.TOP | Graphics.LEFT);
            Fonts.blackFont.drawString(g, names[c], legendX + dots[c].getWidth() + 3, legendY, 0);
        }
        for (int i = 0; i < notes.size(); i++) {
            // The text notes begin one row under the legend.
            Fonts.blackFont.drawString(g, (String) notes.elementAt(i), Dimens.textInset, legendY + (i + 1) * Utils.rowHeight + 4, 0);
        }

        numberPad.paint(g);
        Utils.collectGarbage();
    }

    public final void keyPressed(int keyCode) {
        if (keyCode == SoftKeys.rightSoftKey) {
            canvas.menuScreen = new MainMenuScreen(canvas);
            canvas.chartScreen = null;
        }
        // The key also reaches the date editor after the back key has switched screens.
        birthField.keyPressed(keyCode, canvas);
        Utils.collectGarbage();
    }

    /**
     * A tap on the back label goes home, a tap on the shown pad types its digit, and a tap on the
     * date row selects a group and shows or hides the pad.
     */
    public final void pointerPressed(int x, int y) {
        if (HitTest.contains(x, y, canvas.getWidth() - Dimens.buttonGap - Fonts.blackFont.getStringWidth("Trở về"), canvas.getHeight()
            - Utils.buttonHeight, Dimens.buttonGap + Fonts.blackFont.getStringWidth("Trở về"), Utils.buttonHeight)) {
            canvas.menuScreen = new MainMenuScreen(canvas);
            canvas.chartScreen = null;
        } else if (numberPad.visible && HitTest.containsPoint(new Point(x, y), numberPad.bounds())) {
            numberPad.pointerPressed(x, y);
        } else if (HitTest.contains(x, y, 0, fieldY, canvas.getWidth(), CalendarView.lineHeight)) {
            // Each tap on the date row flips the pad's visibility and also lets the editor pick
            // the group under the tap.
            numberPad.visible = !numberPad.visible;
            birthField.pointerPressed(x, y);
        }
    }
}
