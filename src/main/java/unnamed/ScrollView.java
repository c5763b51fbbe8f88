/*
 * Keeps a vertical scroll offset that runs from 0 down to a negative bound set by the content
 * height. It also offers static drawing of the tiled header and footer bars. The viewport
 * rectangle is a static field, so the newest ScrollView's context applies to all instances.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class ScrollView {

	public int startX =0;
	public int offset = 0;

	private int speed = 0;
	private int limit = 0;
	private int dragStart = 0;

	public boolean scrollable = false;
	private boolean dragging = false;

	public static Rect gameContext =null;
	private int targetOffset = 0;

	public ScrollView() {

	}

	/**
	 * scrollLimit is the content height and s the step per scroll call. Scrolling turns on only
	 * when the content is taller than the viewport.
	 */
	public ScrollView(int scrollLimit, int s, Rect context) {
		limit = scrollLimit;
		speed = s;
		gameContext = context;
		if (gameContext.getSize().getY() < scrollLimit) {
			scrollable = true;
		}

	}

	public final void scroll(int direction) {
		if (!scrollable)
			return;
		// Steps that would pass a bound are dropped rather than clamped, and a direction other
		// than -1 or 1 leaves offset alone. Example: limit 300, view 200 and speed 10 let offset
		// fall to -100, since -110 is below -105.
		targetOffset = offset + speed * direction;

		if (direction == -1) {
			if (targetOffset >= -(limit - gameContext.getSize().getY()) - 5) {
				offset = targetOffset;
			}
		} else if (direction == 1) {
			if (targetOffset <= 0)
				offset = targetOffset;
		}

	}

	public static void drawBackdrop(Graphics g, GameCanvas canvas) {
		Image topBar = Utils.loadImage(ImagePaths.menuTopBgPath);
		int width = topBar.getWidth();
		// The tile count width / tileWidth + 1 covers any remainder, e.g. 240 / 50 + 1 = 5 tiles
		// spanning 250 px.
		int step = canvas.getWidth() / width + 1;
		for (int i = 0; i < step; i++) {
			g.drawImage(topBar, i * width, 0, Graphics.TOP | Graphics.LEFT);
		}
		Image header = Utils.loadImage(ImagePaths.titlePath);
		g.drawImage(header, canvas.getWidth() / 2 - header.getWidth() / 2, Utils.headerHeight / 2 - header.getHeight() / 2 + 3,
			Graphics.TOP | Graphics.LEFT);
	}

	public static void drawFooter(Graphics g, GameCanvas canvas, String leftAction, String rightAction) {
		Image footerBack = Utils.loadImage(ImagePaths.menuBottomBgPath);
		int paddedWidth = footerBack.getWidth();
		int step = canvas.getWidth() / paddedWidth + 1;
		for (int i = 0; i < step; i++) {

			// Footer tiles start buttonHeight above the bottom edge.
			g.drawImage(footerBack, i * paddedWidth, canvas.getHeight() - Utils.buttonHeight, Graphics.TOP | Graphics.LEFT);
		}
		g.setColor(Colors.gray);
		g.fillRect(0, canvas.getHeight() - Utils.buttonHeight, canvas.getWidth(), 1);
		Fonts.blackFont.drawString(g, leftAction, 0, canvas.getHeight() - Utils.buttonHeight / 2 - Fonts.blackFont.getHeight() / 2,
			0);

		// The right label is right-aligned to the canvas edge, while the left one starts at x 0.
		Fonts.blackFont.drawString(g, rightAction, canvas.getWidth() - Fonts.whiteFont.getStringWidth(rightAction), canvas.getHeight()
			- Utils.buttonHeight / 2 - Fonts.blackFont.getHeight() / 2, 0);
	}
}
