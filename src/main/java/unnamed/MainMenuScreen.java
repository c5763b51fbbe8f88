/*
 * Main calendar screen: draws a day view and an info table for the BirthProfile from
 * CalendarView.currentDate, with a random quote wrapped to the screen width, plus an OptionList
 * menu toggled by the left soft key. While the menu is hidden, arrow keys and pointer swipes move
 * the cursor between fields or change the current field, and every key press picks a new quote.
 * While it is shown, the right soft key or a tap picks an item. onSelect builds the target screen,
 * stores it on the canvas and clears canvas.menuScreen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Main screen: calendar day view with the command menu
 */
public final class MainMenuScreen extends BaseScreen implements OptionListener
{
    private OptionList menu;        // supported operations
    private Vector labels;           // wrapped text lines
    private BirthProfile cursor;    // calendar model
    private String hint = "";       // right soft key label

    public MainMenuScreen(final MainCanvas canvas)
    {
        super(canvas);

        labels = Utils.wrapLines(new String[]{CalendarView.randomQuote()},
         canvas.getWidth());
        menu = new OptionList(CalendarView.menuItems, canvas);
        menu.setListener(this);
        cursor = CalendarView.currentDate();
    }

    public final void paint(final Graphics g)
    {
        Utils.fillBackground(canvas, g, Colors.cream);
        ScrollView.drawBackdrop(g, canvas);
        ScrollView.drawFooter(g, canvas, "Menu", hint);
        CalendarView.drawDayView(g, canvas, labels, cursor);
        CalendarView.drawInfoTable(g, canvas, CalendarView.panelHeight, cursor);

        menu.paint(g);
        Utils.collectGarbage();
    }

    public final void keyPressed(final int key)
    {
        if (key == SoftKeys.leftSoftKey)
        {
            menu.toggle();
        }

        // The right soft key selects only while the menu is open; when it is closed its footer
        // label is empty.
        if (key == SoftKeys.rightSoftKey && menu.visible)
        {
            onSelect(menu.selected);
        }

        // Cursor keys work only with the menu hidden. The quote is re-picked on every such key,
        // even one that maps to no game action.
        if (!menu.visible)
        {
            switch (canvas.getGameAction(key))
            {
                case Canvas.LEFT:
                    cursor.moveCursor(-1);
                    break;

                case Canvas.UP:
                    cursor.adjustField(1);
                    break;

                case Canvas.RIGHT:
                    cursor.moveCursor(1);
                    break;

                case Canvas.DOWN:
                    cursor.adjustField(-1);
                    break;

                case Canvas.FIRE:
                    cursor.selectField(1);
                    break;
            }
            labels = Utils.wrapLines(new String[]{CalendarView.randomQuote()},
             canvas.getWidth());
        }

        // The hint is recomputed after handleKey so the footer label follows the menu's visibility
        // after this key.
        menu.handleKey(key);

        if (menu.visible)
        {
            hint = "Ch\u1ecdn";
        }
        else
        {
            hint = "";
        }

        canvas.repaint();
        Utils.collectGarbage();
    }

    /**
     * Every id except 4 and 8 stores a new screen in a canvas field and sets menuScreen to null.
     * Id 4 opens a link and keeps this screen, id 8 ends the MIDlet, and unknown ids do nothing.
     */
    public final void onSelect(final int commandId)
    {
        switch (commandId)
        {
            case 0:
            {
                canvas.gridScreen = new DetailScreen2(canvas,
                 new MonthYear(cursor.month, cursor.year));
                canvas.menuScreen = null;
                Utils.collectGarbage();
                break;
            }
            case 1:
            {
                canvas.settingsScreen = new BirthSettingScreen(canvas, cursor);
                canvas.menuScreen = null;
                Utils.collectGarbage();
                break;
            }
            case 2:
            {
                canvas.dialogScreen = new FortuneScreen(canvas,
                 cursor.getLunarDate(), 0);
                canvas.menuScreen = null;
                Utils.collectGarbage();
                break;
            }
            case 3:
            {
                canvas.chartScreen = new ChartScreen(canvas);
                canvas.menuScreen = null;
                Utils.collectGarbage();
                break;
            }
            case 4:
            {
                try
                {
                    Utils.openLink(canvas.midlet, "http://portal.example/");
                    Utils.collectGarbage();
                } catch (Exception e)
                {
                }

                break;
            }
            case 5:
            {
                canvas.infoScreen = new SendSmsScreen(canvas);
                // The new screen is started as a Runnable on its own thread right after it is
                // stored.
                new Thread(canvas.infoScreen).start();
                canvas.menuScreen = null;
                Utils.collectGarbage();
                break;
            }
            case 6:
            {
                canvas.listScreen = new ListScreen2(canvas);
                canvas.menuScreen = null;
                Utils.collectGarbage();
                break;
            }
            case 7:
            {
                canvas.helpScreen = new ListScreen(canvas);
                canvas.menuScreen = null;
                Utils.collectGarbage();
                break;
            }
            case 8:
            {
                // notifyDestroyed comes first; MainMidlet.destroyApp, called next, has an empty
                // body.
                canvas.midlet.notifyDestroyed();
                canvas.midlet.destroyApp(true);
                break;
            }
            default:
                break;
        }
    }

    public final void pointerPressed(final int x, final int y)
    {
        // A tap on the left footer label toggles the menu. The hit box is as wide as the text
        // "Menu" plus textInset.
        if (HitTest.contains(x, y, 0, canvas.getHeight() - Utils.buttonHeight, Fonts.blackFont.getStringWidth("Menu") + Dimens.textInset, Utils.buttonHeight))
        {
            menu.toggle();
            if (menu.visible)
            {
                hint = "Ch\u1ecdn";
            }
            else
            {
                hint = "";
            }
        }
        else if (menu.visible)
        {
            // The right label's hit box is sized from the current hint, which is the select label
            // while the menu is open.
            if (HitTest.contains(x, y, canvas.getWidth() - Dimens.buttonGap - Fonts.blackFont.getStringWidth(hint), canvas.getHeight() - Utils.buttonHeight, Dimens.buttonGap  + Fonts.blackFont.getStringWidth(hint), Utils.buttonHeight))
            {
                onSelect(menu.selected);
            }
            else
            {
                // Rows are rowHeight tall, start at menu.origin and span the full screen width. A
                // first tap highlights a row; a tap on the already highlighted row selects it.
                for (int i = 0; i < menu.items.length; i++)
                {
                    if(HitTest.contains(x, y, menu.origin.getX(), menu.origin.getY() + menu.rowHeight * i, canvas.getWidth(), menu.rowHeight))
                    {
                        if (menu.selected == i)
                        {
                            onSelect(menu.selected);
                        }
                        else
                        {
                            menu.selected = i;
                        }
                        break;
                    }
                }
            }
        }
        else
        {
            // With the menu hidden, the press point is kept so pointerReleased can read a swipe
            // from it.
            if (!pressed)
            {
                this.pressed = true;
                pressPoint = new Point(x, y);
            }
        }
    }

    public final void pointerReleased(final int x, final int y)
    {
        if (this.pressed)
        {
            pressed = false;
            if (!menu.visible)
            {
                // A vertical swipe changes the field like the DOWN (-1) and UP (+1) keys. A
                // direction value of 0 moves the cursor forward, LEFT moves it back and NONE
                // selects the field.
                int dir = HitTest.directionBetween(pressPoint, new Point(x, y));

                if (dir == Direction2.DOWN)
                {
                    cursor.adjustField(-1);
                }
                else if (dir == Direction2.UP)
                {
                    cursor.adjustField(1);
                }
                else if (dir == 0)
                {
                    cursor.moveCursor(1);
                }
                else if (dir == Direction2.LEFT)
                {
                    cursor.moveCursor(-1);
                }
                else if (dir == Direction2.NONE)
                {
                    cursor.selectField(1);
                }
            }
        }
    }
}
