package unnamed;

import game.calendar.main.MainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The program's canvas. Each screen, when it opens another, sets that screen's field and clears its
 * own; the canvas paints the screen that is set and hands it keys and pointer events.
 */
public final class MainCanvas extends GameCanvas {

    public MainMidlet midlet;

    public LoadingScreen loadingScreen;
    public MainMenuScreen menuScreen;
    public DetailScreen2 gridScreen;
    public BirthSettingScreen settingsScreen;
    public FortuneScreen dialogScreen;
    public ChartScreen chartScreen;
    public SendSmsScreen infoScreen;
    public ListScreen2 listScreen;
    public ListScreen helpScreen;
    public HelpScreen detailScreen;

    public MainCanvas(MainMidlet midlet) {
        super(false);
        setFullScreenMode(true);
        this.midlet = midlet;
        loadingScreen = new LoadingScreen(this);
    }

    /**
     * The screen that is set, or null when none is.
     */
    public final BaseScreen currentScreen() {
        BaseScreen[] screens = { loadingScreen, menuScreen, gridScreen, settingsScreen, dialogScreen, chartScreen, infoScreen,
            listScreen, helpScreen, detailScreen };
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                return screens[i];
            }
        }
        return null;
    }

    public final void paint(Graphics g) {
        BaseScreen screen = currentScreen();
        if (screen != null) {
            screen.paint(g);
        }
    }

    public final void keyPressed(int keyCode) {
        BaseScreen screen = currentScreen();
        if (screen != null) {
            screen.keyPressed(keyCode);
        }
        repaint();
    }

    public final void pointerPressed(int x, int y) {
        BaseScreen screen = currentScreen();
        if (screen != null) {
            screen.pointerPressed(x, y);
        }
        repaint();
    }

    public final void pointerReleased(int x, int y) {
        BaseScreen screen = currentScreen();
        if (screen != null) {
            screen.pointerReleased(x, y);
        }
        repaint();
    }
}
