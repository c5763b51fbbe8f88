/*
 * Draws a centered modal box with word-wrapped text and one OK button, and reports dismissal to a
 * Listener through resetDialog. The box height is derived from the wrapped line count, so the
 * height the caller passes is replaced. show rewraps a new message and makes the dialog visible.
 * paint, keyPressed and pointerPressed act only while it is visible. setListener must be called
 * before the first FIRE press or OK tap, since both call the listener directly.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class MessageDialog {
	private Point position;

	private Point size;

	private Vector lines;

	private int borderColor;

	private int backgroundColor;

	private static int cornerRadius = 20;

	/**
	 * Text is wrapped to the width minus four paddings (16 px) and drawn two paddings in. The navy
	 * panel, inset by one padding, therefore keeps a 4 px margin around the text.
	 */
	private static int padding = 4;

	private GameCanvas canvas;

	public boolean visible;

	private static String okText = "Đồng ý";

	private static int lineSpacing = 10;

	private Point okButtonPosition;

	private Point okButtonSize;

	private Listener listener;

	public MessageDialog(GameCanvas _canvas, Point _position, Point _size,
			String _message) {
		borderColor = Colors.coral;
		backgroundColor = Colors.navy;

		visible = false;

		this.canvas = _canvas;
		this.position = _position;
		this.size = _size;
		String[] messageArray = { _message };
		this.lines = Utils.wrapLines(messageArray, size.getX()
				- (padding << 2));
		this.okButtonSize = new Point(
				Fonts.blackFont.getStringWidth(okText) + 10,
				Fonts.blackFont.getHeight() + 6);
		// Height becomes wrapped rows times rowHeight plus twice the button height. For example, 3
		// lines at a rowHeight of 15 with a 20 px button give 45 + 40 = 85.
		this.size = new Point(this.size.getX(), (this.lines.size() * Utils.rowHeight)
				+ (this.okButtonSize.getY() << 1));
		this.position = new Point(_canvas.getWidth() / 2 - this.size.getX() / 2,
				_canvas.getHeight() / 2 - this.size.getY() / 2);
		// Here the button's y comes from the caller's original position and size, not from the
		// centered box just computed; show derives it from the centered box.
		this.okButtonPosition = new Point(_canvas.getWidth() / 2
				- this.okButtonSize.getX() / 2, _position.getY()
				+ _size.getY() - lineSpacing
				- this.okButtonSize.getY());
	}

	public final void setListener(Listener _listener) {
		this.listener = _listener;
	}

	public final void show(String _message) {
		this.visible = true;
		String[] messageArray = { _message };
		// Keeps the current width but refits the height and recenters, so each message gets a box
		// sized to its own line count.
		this.lines = Utils.wrapLines(messageArray, this.size.getX()
				- (padding << 2));
		this.size = new Point(this.size.getX(), (this.lines.size() * Utils.rowHeight)
				+ (this.okButtonSize.getY() << 1));
		this.position = new Point(canvas.getWidth() / 2 - this.size.getX() / 2,
				canvas.getHeight() / 2 - this.size.getY() / 2);
		this.okButtonPosition = new Point(canvas.getWidth() / 2
				- this.okButtonSize.getX() / 2, this.position.getY()
				+ this.size.getY() - lineSpacing
				- this.okButtonSize.getY());
		canvas.repaint();
		Utils.collectGarbage();
	}

	public final void paint(Graphics g) {
		if (visible) {
			g.setColor(this.borderColor);
			g.fillRoundRect(this.position.getX(), this.position.getY(), this.size.getX(), this.size.getY(),
					cornerRadius, cornerRadius);

			g.setColor(Colors.gray);
			g.drawRoundRect(this.position.getX(), this.position.getY(), this.size.getX(), this.size.getY(),
					cornerRadius, cornerRadius);

			g.setColor(this.backgroundColor);
			// The navy panel is inset by padding on every side over the coral fill, which leaves a
			// 4 px coral border.
			g.fillRoundRect(this.position.getX() + padding, this.position.getY() + padding,
					this.size.getX() - (padding << 1), (this.size.getY() - (padding << 1)),
					cornerRadius, cornerRadius);

			for (int i = 0; i < this.lines.size(); i++) {
				Fonts.whiteFont.drawString(g, (String) this.lines.elementAt(i),
						this.position.getX() + (padding << 1),
						this.position.getY() + (padding << 1) + i
								* Utils.rowHeight, 0);
			}

			g.setColor(Colors.coral);

			g.fillRect(this.okButtonPosition.getX(), this.okButtonPosition.getY(),
					this.okButtonSize.getX(), this.okButtonSize.getY());
			g.setColor(Colors.white);
			g.drawRect(this.okButtonPosition.getX(), this.okButtonPosition.getY(),
					this.okButtonSize.getX(), this.okButtonSize.getY());
			// The label is centered in the button by subtracting half its measured width and half
			// the font height.
			Fonts.boldWhiteFont.drawString(
					g,
					okText,
					this.okButtonPosition.getX() + this.okButtonSize.getX() / 2
							- Fonts.boldWhiteFont.getStringWidth(okText)
							/ 2, this.okButtonPosition.getY()
							+ this.okButtonSize.getY() / 2
							- Fonts.boldWhiteFont.getHeight() / 2, 0);
			Utils.collectGarbage();
		}
	}

	public final void keyPressed(int keycode, GameCanvas canvas) {
		if (visible) {
			switch (canvas.getGameAction(keycode)) {
			// FIRE closes the dialog; other keys only repaint.
			case Canvas.FIRE:
				this.listener.resetDialog();
				break;

			}
			canvas.repaint();
			Utils.collectGarbage();
		}
	}

	public final void pointerPressed(int x, int y) {
		if (this.visible) {
			// Only a tap inside the OK button's rectangle dismisses the dialog; taps elsewhere are
			// ignored.
			if (HitTest.contains(x, y, this.okButtonPosition.getX(), this.okButtonPosition.getY(),
					this.okButtonSize.getX(), this.okButtonSize.getY())) {
				this.listener.resetDialog();
				Utils.collectGarbage();
			}
		}
	}
}
