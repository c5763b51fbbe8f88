package unnamed;

import java.util.TimerTask;

/**
 * Each tick fills the loading bar by barWidth / maxProgress and repaints; once the bar is full the
 * timer stops and the main menu takes over from the loading screen.
 */
public final class LoadingTask extends TimerTask {

    private LoadingScreen screen;

    public LoadingTask(LoadingScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        screen.progress += screen.barWidth / screen.maxProgress;
        if (screen.progress >= screen.barWidth) {
            screen.timer.cancel();
            screen.canvas.menuScreen = new MainMenuScreen(screen.canvas);
            screen.canvas.loadingScreen = null;
        }
        screen.canvas.repaint();
    }
}
