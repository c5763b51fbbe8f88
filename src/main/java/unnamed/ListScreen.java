/*
 * Shows the text lines loaded from CalendarView.helpFilePath under a title bar, with a footer
 * whose right label leads back to the main menu. Keys are passed to a ScrollBar. A pointer drag is
 * turned into repeated scroll steps when the pointer is released. Leaving creates a new
 * MainMenuScreen and clears canvas.helpScreen, so this screen and its loaded text are dropped and
 * rebuilt on the next visit.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ListScreen extends BaseScreen
{
    private Vector items = null;
    private int itemCount = 0;
    private ScrollBar scrollList; // scrolling controls if it can be scrolled
    private int contentHeight;
    private static int itemHeight = 20;

    public ListScreen(final MainCanvas canvas)
    {
        super(canvas);

        items = CalendarView.loadWrappedText(canvas, CalendarView.helpFilePath);
        itemCount = items.size();
        // Reserves one extra row plus 3 pixels; for example 10 lines with a rowHeight of 12 give
        // 11 * 12 + 3 = 135 pixels.
        contentHeight = (itemCount + 1) * Utils.rowHeight + 3;
        // The bar sits at the right edge just below the title bar. Its visible height is the
        // screen height minus the header, the footer buttons and the title bar, and the rect
        // covers the text area to the left of the bar.
        scrollList = new ScrollBar(new Point(canvas.getWidth() - Utils.scrollBarWidth, Utils.headerHeight + CalendarView.lineHeight), contentHeight, itemHeight, canvas.getHeight() - Utils.headerHeight - Utils.buttonHeight - CalendarView.lineHeight,
                new Rect(new Point(0, Utils.headerHeight + CalendarView.lineHeight), new Point(canvas.getWidth() - Utils.scrollBarWidth, canvas.getHeight() - Utils.headerHeight - Utils.buttonHeight - CalendarView.lineHeight)));
    }

    public final void paint(final Graphics g)
    {
        Utils.fillBackground(canvas, g, Colors.cream);
        ScrollView.drawBackdrop(g, canvas);
        ScrollView.drawFooter(g, canvas, "", "Tr\u1edf v\u1ec1");
        Utils.drawBar(g, new Point(0, Utils.headerHeight), canvas.getWidth(), (byte) 0, Colors.ivory, CalendarView.lineHeight);
        Utils.drawBar(g, new Point(0, Utils.headerHeight + CalendarView.lineHeight), canvas.getWidth(), (byte) 0, Colors.gray, 1);
        Fonts.boldBlackFont.drawString(g, Labels.helpLabel, canvas.getWidth() / 2 - Fonts.boldBlackFont.getStringWidth(Labels.helpLabel) / 2, Utils.headerHeight + CalendarView.lineHeight / 2 - Fonts.boldBlackFont.getHeight() / 2, 0);
        scrollList.paint(g);
        for (int i = 0; i < itemCount; i++)
        {
            // Line i is drawn i rows below a start point 3 pixels under the title bar, indented by
            // textInset.
            Fonts.blackFont.drawString(g, (String) items.elementAt(i), Dimens.textInset, Utils.headerHeight + CalendarView.lineHeight + i * Utils.rowHeight + 3, 0);
        }
        Utils.collectGarbage();
    }

    public final void keyPressed(int key)
    {
        // After the menu screen is set, the key still reaches the scroll bar and the repaint
        // below.
        if (key == SoftKeys.rightSoftKey)
        {
            canvas.menuScreen = new MainMenuScreen(canvas);
            canvas.helpScreen = null;
        }

        scrollList.handleKey(key);
        canvas.repaint();
        Utils.collectGarbage();
    }

    public final void pointerPressed(final int x, final int y)
    {
        // Hit box for the right footer label: measured from the right edge, as wide as the label
        // text plus buttonGap, and as tall as the footer button.
        if(HitTest.contains(x, y, canvas.getWidth() - Dimens.buttonGap - Fonts.blackFont.getStringWidth("Tr\u1edf v\u1ec1"), canvas.getHeight() - Utils.buttonHeight, Dimens.buttonGap + Fonts.blackFont.getStringWidth("Tr\u1edf v\u1ec1"), Utils.buttonHeight))
        {
            canvas.menuScreen = new MainMenuScreen(canvas);
            canvas.helpScreen = null;
        }
        else if(scrollList.scrollable && !pressed)
        {
            // Records the press start only when the list can scroll and no press is already
            // active; pointerReleased measures the drag from this point.
            this.pressed = true;
            pressPoint = new Point(x, y);
        }
    }

    public final void pointerReleased(final int x, final int y)
    {
        if(scrollList.scrollable && pressed)
        {
            this.pressed = false;
            // Steps are the vertical drag distance divided by itemHeight, rounded down: if
            // itemHeight is 20, a 65-pixel drag gives 3 steps. A downward drag scrolls up and an
            // upward drag scrolls down.
            int dir = HitTest.directionBetween(pressPoint, new Point(x, y));

            if (dir == Direction2.DOWN)
            {
                for (int i = 0; i < Utils.abs(pressPoint.getY() - y) / scrollList.itemHeight; i++)
                {
                    scrollList.scrollUp();
                }
            }
            else if (dir == Direction2.UP)
            {
                for (int i = 0; i < Utils.abs(pressPoint.getY() - y) / scrollList.itemHeight; i++)
                {
                    scrollList.scrollDown();
                }
            }
        }
    }
}
