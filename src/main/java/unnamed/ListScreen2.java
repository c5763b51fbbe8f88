/*
 * Displays a scrolling text page read from CalendarView.infoFilePath under a titled header row.
 * The constructor wraps the file into lines and sizes a ScrollBar from the line count. Keys go to
 * the scroll bar, and a vertical drag from pointerPressed to pointerReleased becomes a number of
 * scroll steps. The right soft key, or a tap on the right footer label, sets canvas.menuScreen to
 * a new MainMenuScreen and clears canvas.listScreen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ListScreen2 extends BaseScreen {

    private ScrollBar scrollBar;
    private Vector items = null;
    private int itemCount = 0;
    private int contentHeight;

    private static int scrollStep = 20;

    public ListScreen2(MainCanvas canvas) {
        super(canvas);

        items = CalendarView.loadWrappedText(canvas, CalendarView.infoFilePath);

        itemCount = items.size();
        // One extra line plus 3 pixels of padding, as on the help screen, so the last line shows whole.
        contentHeight = (itemCount + 1) * Utils.rowHeight + 3;
        // The bar sits at the right edge, just below the title row. Its viewport runs from there
        // to the top of the footer, and the view rect covers the same band minus the bar's width.
        scrollBar = new ScrollBar(new Point(canvas.getWidth() - Utils.scrollBarWidth, Utils.headerHeight + CalendarView.lineHeight), contentHeight, scrollStep, canvas.getHeight() - Utils.headerHeight - Utils.buttonHeight - CalendarView.lineHeight, new Rect(new Point(0, Utils.headerHeight + CalendarView.lineHeight), new Point(canvas.getWidth() - Utils.scrollBarWidth, canvas.getHeight() - Utils.headerHeight - Utils.buttonHeight - CalendarView.lineHeight)));
    }

    public final void paint(Graphics g) {
        Utils.fillBackground(canvas, g, Colors.cream);
        ScrollView.drawBackdrop(g, canvas);
        ScrollView.drawFooter(g, canvas, "", "Tr\u1edf v\u1ec1");
        Utils.drawBar(g, new Point(0, Utils.headerHeight), canvas.getWidth(), (byte) 0, Colors.ivory, CalendarView.lineHeight);
        Utils.drawBar(g, new Point(0, Utils.headerHeight + CalendarView.lineHeight), canvas.getWidth(), (byte) 0, Colors.gray, 1);
        Fonts.boldBlackFont.drawString(g, Labels.aboutLabel, canvas.getWidth() / 2 - Fonts.boldBlackFont.getStringWidth(Labels.aboutLabel) / 2, Utils.headerHeight + CalendarView.lineHeight / 2 - Fonts.boldBlackFont.getHeight() / 2, 0);
        scrollBar.paint(g);
        for (int i = 0; i < itemCount; i++) {
            Fonts.blackFont.drawString(g, (String) items.elementAt(i), Dimens.textInset, Utils.headerHeight + CalendarView.lineHeight + i * Utils.rowHeight + 3, 0);
        }
        Utils.collectGarbage();
    }

    public final void keyPressed(int keyCode) {
        if (keyCode == SoftKeys.rightSoftKey) {
            canvas.menuScreen = new MainMenuScreen(canvas);
            canvas.listScreen = null;
            Utils.collectGarbage();
        }
        // Every key, the soft key included, also goes to the scroll bar, and the screen repaints
        // after each one.
        scrollBar.handleKey(keyCode);
        canvas.repaint();
        Utils.collectGarbage();
    }

    public final void pointerPressed(int x, int y) {
        if (HitTest.contains(x, y, canvas.getWidth() - Dimens.buttonGap - Fonts.blackFont.getStringWidth("Tr\u1edf v\u1ec1"), canvas.getHeight() - Utils.buttonHeight, Dimens.buttonGap + Fonts.blackFont.getStringWidth("Tr\u1edf v\u1ec1"), Utils.buttonHeight)) {
            canvas.menuScreen = new MainMenuScreen(canvas);
            canvas.listScreen = null;
        } else {
            // Only the first press of a drag is recorded; pressed stays true until pointerReleased
            // consumes it.
            if ((scrollBar.scrollable) && (!pressed)) {
                pressed = true;
                pressPoint = new Point(x, y);
            }
        }
    }

    public final void pointerReleased(int x, int y) {
        if ((scrollBar.scrollable) && (pressed)) {
            pressed = false;
            int i = 0;
            // scroll one line per lineHeight of vertical drag distance
            if ((i = HitTest.directionBetween(pressPoint, new Point(x, y))) == Direction2.DOWN) {
                for (int j = 0; j < Utils.abs(pressPoint.getY() - y) / scrollBar.itemHeight; j++) {
                    scrollBar.scrollUp();
                }
            } else if (i == Direction2.UP) {
                for (int j = 0; j < Utils.abs(pressPoint.getY() - y) / scrollBar.itemHeight; j++) {
                    scrollBar.scrollDown();
                }
            }
        }
    }

}
