/*
 * Lets the user edit a birth date on two linked editors, one labelled "Dương" (solar) and one "Âm"
 * (lunar), using the keypad or an on-screen NumberPad, and keeps the BirthProfile in step. The
 * screen registers itself as the listener of both editors and the pad. Pad digits go to whichever
 * editor is selected, and onEdge switches the selection. onCommit writes the selected editor's
 * date into the profile and recomputes the other editor. The soft keys replace this screen on the
 * shared MainCanvas with the main menu or a HelpScreen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BirthSettingScreen extends BaseScreen implements Focusable, ChartInput {

    public DateEditor solarField;
    public DateEditor lunarField;
    public BirthProfile profile;
    private int valueX;
    public NumberPad numberPad = null;

    public BirthSettingScreen(MainCanvas parent, BirthProfile inf) {
        super(parent);
        // k is the label width plus an inset, so each editor starts just right of its "Dương : "
        // label.
        int k = Fonts.blackFont.getStringWidth("Dương : ") + Dimens.textInset;
        profile = inf;

        // The y offsets 5 and 25 below the switch bar must match the label rows drawn in paint.
        solarField = new DateEditor(new Point(k, Utils.headerHeight + CalendarView.lineHeight + 5));
        lunarField = new DateEditor(new Point(k, Utils.headerHeight + CalendarView.lineHeight + 25));

        solarField.setListener(this);
        // onEdge inverts both selected flags, so the two editors stay opposite only if they start
        // opposite.
        solarField.selected = true;
        // The solar editor is seeded from profile.getLunarDate(), and the lunar editor from that
        // value converted by LunarCalendar.getLunarDate(…, 7).
        solarField.setDate(inf.getLunarDate());

        lunarField.setListener(this);
        lunarField.setDate(LunarCalendar.getLunarDate(inf.getLunarDate(), 7));

        // Centres the label-plus-editor pair: valueX is where the label starts. For example, with
        // width 240, k 50 and editor width 90, valueX = 120 − 70 = 50 and both editors move to x
        // 100.
        valueX = this.canvas.getWidth() / 2 - (k + solarField.getWidth()) / 2;
        lunarField.setX(valueX + k);
        solarField.setX(valueX + k);

        // This first x uses the previous static NumberPad.cellSize. The next two lines reset the
        // shared size and then recenter the pad, so their order matters.
        numberPad = new NumberPad(new Point(this.canvas.getWidth() / 2 - NumberPad.cellSize.getX() * 5 / 2, Utils.headerHeight + CalendarView.lineHeight + 50));
        NumberPad.cellSize = new Point(this.canvas.getWidth() / 6, 30);
        numberPad.position = new Point(this.canvas.getWidth() / 2 - NumberPad.totalWidth() / 2, numberPad.position.getY());
        // Registers this screen so the pad's callbacks reach this class's listener methods.
        numberPad.setListener(this);
    }

    /**
     * Draws back to front, so the info table, labels, editors and pad sit on top of the
     * background, backdrop and bars.
     */
    public final void paint(Graphics g) {
        //screen background
        Utils.fillBackground(canvas, g, Colors.cream);
        //switch input method background
        ScrollView.drawBackdrop(g, canvas);
        //navigation bar
        ScrollView.drawFooter(g, canvas, "Đi đến ngày", "Trở về");
        //switch input method bar
        Utils.drawBar(g, new Point(0, Utils.headerHeight), canvas.getWidth(), (byte) 0, Colors.ivory, CalendarView.lineHeight);
        Utils.drawBar(g, new Point(0, Utils.headerHeight + CalendarView.lineHeight), canvas.getWidth(), (byte) 0, Colors.gray, 1);
        Fonts.boldBlackFont.drawString(g, Labels.switchCalendarLabel, canvas.getWidth() / 2 - Fonts.boldBlackFont.getStringWidth(Labels.switchCalendarLabel) / 2, Utils.headerHeight + CalendarView.lineHeight / 2 - Fonts.boldBlackFont.getHeight() / 2, 0);

        //info table
        CalendarView.drawInfoTable(g, canvas, CalendarView.panelHeight,
                profile);

        // Labels share valueX and the editors' y values, so each label lines up with its field.
        Fonts.blackFont.drawString(g, "Dương :", valueX, Utils.headerHeight + CalendarView.lineHeight + 5, 0);
        Fonts.blackFont.drawString(g, "Âm :", valueX, Utils.headerHeight + CalendarView.lineHeight + 25, 0);

        solarField.paint(g);
        lunarField.paint(g);

        numberPad.paint(g);
        Utils.collectGarbage();
    }

    public final void keyPressed(int keyCode) {
        // Only the active field receives the key.
        (lunarField.selected ? lunarField : solarField).keyPressed(keyCode, canvas);

        // Nulling settingsScreen and setting menuScreen is how this screen hands control back to
        // the main menu.
        if (keyCode == SoftKeys.rightSoftKey) {
            canvas.settingsScreen = null;
            canvas.menuScreen = new MainMenuScreen(canvas);
            Utils.collectGarbage();
        }

        // Opens a HelpScreen for the same profile and drops this screen.
        if (keyCode == SoftKeys.leftSoftKey) {
            canvas.detailScreen = new HelpScreen(canvas, profile);
            canvas.settingsScreen = null;
            Utils.collectGarbage();
        }

        // Repaints after every key, whether or not the key changed anything.
        canvas.repaint();
        Utils.collectGarbage();
    }

    /**
     * When lunar is active, the solar date is converted from the lunar field with
     * getSolarDate(…, 0, 7). That result is written to both the profile and the solar field.
     */
    public void onCommit() {
        // The selected flag sets the sync direction: solar edits update the profile first, and the
        // lunar field is then rebuilt from profile.getLunarDate().
        if (solarField.selected) {
            profile.setDate(solarField.getDate());

            lunarField.setDate(LunarCalendar.getLunarDate(profile.getLunarDate(), 7));
        } else {
            profile.setDate(LunarCalendar.getSolarDate(lunarField.getDate(), 0, 7));

            solarField.setDate(LunarCalendar.getSolarDate(lunarField.getDate(), 0, 7));
        }
    }

    /**
     * Inverts both flags instead of setting them, which keeps exactly one editor active when they
     * start opposite.
     */
    public void onEdge() {
        lunarField.selected = !lunarField.selected;
        solarField.selected = !solarField.selected;
    }

    /**
     * If neither editor is selected, the digit is dropped but the screen still repaints.
     */
    public void onCellSelected(int num) {
        if (lunarField.selected) {
            lunarField.inputDigit(num);
        } else if (solarField.selected) {
            solarField.inputDigit(num);
        }

        canvas.repaint();
        Utils.collectGarbage();
    }
}
