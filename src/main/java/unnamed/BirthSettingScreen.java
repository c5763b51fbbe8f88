package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BirthSettingScreen extends BaseScreen implements Focusable, ChartInput {

    public NumberField solarField;
    public NumberField lunarField;
    public BirthProfile profile;
    private int valueX;
    public CommandButton goButton = null;

    public BirthSettingScreen(MainCanvas parent, BirthProfile inf) {
        super(parent);
        // k is the label width plus an inset. Both fields start k to the right of the label
        // column.
        int k = Fonts.blackFont.stringWidth("Dương : ") + Dimens.textInset;
        profile = inf;

        // The row offsets +5 and +25 must match the label rows drawn in paint.
        solarField = new NumberField(new Point(k, Utils.topBarHeight + CalendarView.lineHeight + 5));
        lunarField = new NumberField(new Point(k, Utils.topBarHeight + CalendarView.lineHeight + 25));

        solarField.setListener(this);
        // Only the solar field starts active. toggleMode flips both, so exactly one stays active.
        solarField.active = true;
        solarField.setDate(inf.getDate());

        lunarField.setListener(this);
        lunarField.setDate(LunarCalendar.getTermDate(inf.getDate(), 7));

        // This centres the label and field block. Width 240, k 60 and field width 100 give valueX
        // 40, with fields at x 100.
        valueX = this.canvas.getWidth() / 2 - (k + solarField.getWidth()) / 2;
        lunarField.setX(valueX + k);
        solarField.setX(valueX + k);

        // This first x uses the previous static CommandButton.size. The next two lines reset the
        // shared size and then recenter the button, so their order matters.
        goButton = new CommandButton(new Point(this.canvas.getWidth() / 2 - CommandButton.size.getX() * 5 / 2, Utils.topBarHeight + CalendarView.lineHeight + 50));
        CommandButton.size = new Point(this.canvas.getWidth() / 6, 30);
        goButton.position = new Point(this.canvas.getWidth() / 2 - CommandButton.getButtonWidth() / 2, goButton.position.getY());
        goButton.setListener(this);
    }

    public final void paint(Graphics g) {
        //screen background
        Utils.fillScreen(canvas, g, Colors.cream);
        //switch input method background
        ScrollView.drawBackdrop(g, canvas);
        //navigation bar
        ScrollView.drawFooter(g, canvas, "Đi đến ngày", "Trở về");
        //switch input method bar
        Utils.drawBar(g, new Point(0, Utils.topBarHeight), canvas.getWidth(), (byte) 0, Colors.ivory, CalendarView.lineHeight);
        Utils.drawBar(g, new Point(0, Utils.topBarHeight + CalendarView.lineHeight), canvas.getWidth(), (byte) 0, Colors.gray, 1);
        Fonts.boldBlackFont.drawString(g, Labels.switchCalendarLabel, canvas.getWidth() / 2 - Fonts.boldBlackFont.stringWidth(Labels.switchCalendarLabel) / 2, Utils.topBarHeight + CalendarView.lineHeight / 2 - Fonts.boldBlackFont.getHeight() / 2, 0);

        //info table
        CalendarView.drawInfoTable(g, canvas, CalendarView.panelHeight,
                profile);

        Fonts.blackFont.drawString(g, "Dương :", valueX, Utils.topBarHeight + CalendarView.lineHeight + 5, 0);
        Fonts.blackFont.drawString(g, "Âm :", valueX, Utils.topBarHeight + CalendarView.lineHeight + 25, 0);

        solarField.draw(g);
        lunarField.draw(g);

        goButton.draw(g);
        Utils.freeMemory();
    }

    public final void handleKey(int keyCode) {
        // Both fields receive every key, whichever one is active.
        lunarField.handleKey(keyCode, canvas);
        solarField.handleKey(keyCode, canvas);

        if (keyCode == SoftKeys.rightSoftKey) {
            canvas.settingsScreen = null;
            canvas.menuScreen = new MainMenuScreen(canvas);
            Utils.freeMemory();
        }

        if (keyCode == SoftKeys.leftSoftKey) {
            canvas.detailScreen = new HelpScreen(canvas, profile);
            canvas.settingsScreen = null;
            Utils.freeMemory();
        }

        canvas.repaint();
        Utils.freeMemory();
    }

    /**
     * When lunar is active, the solar date is converted from the lunar field with
     * getTermDateRange(…, 0, 7). That result is written to both the profile and the solar field.
     */
    public void applyProfile() {
        if (solarField.active) {
            profile.setDate(solarField.getDate());

            lunarField.setDate(LunarCalendar.getTermDate(profile.getDate(), 7));
        } else {
            profile.setDate(LunarCalendar.getTermDateRange(lunarField.getDate(), 0, 7));

            solarField.setDate(LunarCalendar.getTermDateRange(lunarField.getDate(), 0, 7));
        }
    }

    public void toggleMode() {
        lunarField.active = !lunarField.active;
        solarField.active = !solarField.active;
    }

    public void inputDigit(int num) {
        // The lunar field is checked first, so it takes the digit if both are ever active.
        if (lunarField.active) {
            lunarField.inputDigit(num);
        } else if (solarField.active) {
            solarField.inputDigit(num);
        }

        canvas.repaint();
        Utils.freeMemory();
    }
}
