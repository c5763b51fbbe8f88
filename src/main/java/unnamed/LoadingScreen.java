/*
 * Paints a centered logo, a caption and a rounded progress bar on black. A LoadingTask is built
 * with this screen and scheduled on the Timer. barWidth, progress and maxProgress are
 * package-visible, and paint draws the bar from whatever they hold at the time.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LoadingScreen extends BaseScreen {
	private static String loadingText = "Đang tải...";

	private static Image loadingImage;

	private Point imagePosition = new Point(30, 50);

	int barWidth;

	private int barHeight;

	int progress;

	int maxProgress;

	Timer timer = new Timer();

	private LoadingTask timerTask = new LoadingTask(this);

	public LoadingScreen(MainCanvas _canvas) {
		super(_canvas);
		barWidth = 120;
		barHeight = 6;
		progress = 0;
		maxProgress = 10;

		// The first run comes 100 ms from now and then one every 100 ms, before the logo below has
		// been loaded.
		timer.schedule(timerTask, 100L, 100L);

		try {
			loadingImage = Utils.loadImage(ImagePaths.logoPath);
		} catch (Exception exception) {

		}
		// Centers the logo horizontally and raises it 20 px above vertical center, leaving room
		// below for the bar (+10) and the caption (+20).
		this.imagePosition = new Point(canvas.getWidth() / 2
				- loadingImage.getWidth() / 2,
				canvas.getHeight() / 2 - loadingImage.getHeight() / 2 - 20);
	}

	public final void paint(Graphics g) {
		Utils.fillBackground(canvas, g, Colors.black);
		g.drawImage(loadingImage, this.imagePosition.getX(), this.imagePosition.getY(), Graphics.TOP | Graphics.LEFT);
		// The caption baseline area starts 20 px under the logo, just below the 6 px bar that
		// starts 10 px under it.
		Fonts.whiteFont.drawString(g, loadingText,
				canvas.getWidth() / 2 - Fonts.blackFont.getStringWidth(loadingText) / 2,
				imagePosition.getY() + loadingImage.getHeight() + 20, 0);
		g.setColor(Colors.white);
		// The bar is built in three passes from the same left edge: a full-width white track, a
		// coral fill progress pixels wide, then a white outline over both. With barWidth 120 and
		// progress 60, the coral covers the left half.
		g.fillRoundRect((canvas.getWidth() / 2) - (barWidth / 2), imagePosition
				.getY()
				+ loadingImage.getHeight() + 10, barWidth,
				barHeight, barHeight, barHeight);
		g.setColor(Colors.coral);
		g.fillRoundRect((canvas.getWidth() / 2) - (barWidth / 2), imagePosition
				.getY()
				+ loadingImage.getHeight() + 10, progress,
				barHeight, barHeight, barHeight);
		g.setColor(Colors.white);
		g.drawRoundRect((canvas.getWidth() / 2) - (barWidth / 2), imagePosition
				.getY()
				+ loadingImage.getHeight() + 10, barWidth,
				barHeight, barHeight, barHeight);
		Utils.collectGarbage();
		Utils.collectGarbage();
	}
}
