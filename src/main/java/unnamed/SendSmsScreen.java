/*
 * Lets the user type a recipient phone number with keypad digits or taps on an on-screen
 * NumberPad, and sends it by SMS through SmsSender when the soft menu's first item is chosen.
 * Input lives in inputBuffer and is copied to inputText after each change; cursorIndex is the
 * insert point and cursorX its pixel position. run is a polling loop that blinks the cursor and
 * closes a multi-tap sequence after keyTimeout. SmsSender callbacks report through MessageDialog,
 * which takes over painting and input while visible.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SendSmsScreen extends BaseScreen implements
		OptionListener, SmsCallback, Listener, ChartInput, Runnable {

	/**
	 * Each table holds only its own digit, so multi-tap never cycles and every press inserts a new
	 * character.
	 */
	private static final char[] keyOneChars = new char[] { '1' };
	private static final char[] keyTwoChars = new char[] { '2' };
	private static final char[] keyThreeChars = new char[] { '3' };
	private static final char[] keyFourChars = new char[] { '4' };
	private static final char[] keyFiveChars = new char[] { '5' };
	private static final char[] keySixChars = new char[] { '6' };
	private static final char[] keySevenChars = new char[] { '7' };
	private static final char[] keyEightChars = new char[] { '8' };
	private static final char[] keyNineChars = new char[] { '9' };
	private static final char[] keyZeroChars = new char[] { '0' };

	private int screenWidth;

	private int screenHeight;

	private int padding;

	private Image bufferImage;

	private Image backBufferImage;

	private int lineHeight;

	private int boxHeight;

	private int scrollOffset;

	private boolean stopped;

	private StringBuffer inputBuffer;

	private String inputText;

	private int lastKey;

	private int repeatCount;

	private long lastKeyTime;

	private long keyTimeout;

	private int cursorIndex;

	private int cursorX;

	private boolean cursorVisible;

	private long blinkInterval;

	private long lastBlinkTime;

	private boolean newInput;

	private int keyCount;

	private Font textFont;

	private int stateCode;

	private int menuIndex;

	private SmsSender smsSender;

	private MessageDialog messageDialog;

	private OptionList softMenu;

	private boolean optionToggled;

	private NumberPad numberPad;

	private Point inputBox;

	public SendSmsScreen(MainCanvas _canvas) {
		super(_canvas);
		inputBuffer = new StringBuffer();
		inputText = new String();
		lastKey = Integer.MIN_VALUE;
		repeatCount = 0;
		lastKeyTime = 0L;
		keyTimeout = 500L;
		cursorIndex = 0;
		cursorX = screenWidth * 5 / 26 + 2 * padding;
		cursorVisible = true;
		blinkInterval = 500L;
		lastBlinkTime = 0L;
		newInput = true;
		optionToggled = false;
		numberPad = null;

		screenWidth = canvas.getWidth();
		screenHeight = canvas.getHeight();
		scrollOffset = 0;
		padding = 2;
		stopped = false;
		keyCount = 0;
		textFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		// The text field's left edge is 5/26 of the width plus two paddings; at a width of 240
		// that is 46 + 4 = 50.
		cursorX = screenWidth * 5 / 26 + 2 * padding;
		lineHeight = Fonts.blackFont.getHeight() + 2 * padding;
		// The framed box is four text lines tall.
		boxHeight = lineHeight << 2;

		// The background and number frame are drawn once into two offscreen images. paint blits
		// bufferImage only when both images exist.
		if (canvas.isDoubleBuffered()) {
			bufferImage = Image.createImage(screenWidth, screenHeight);
			backBufferImage = Image.createImage(screenWidth, screenHeight);
			Graphics g = bufferImage.getGraphics();
			Graphics g2 = backBufferImage.getGraphics();

			g.setColor(Colors.cream);
			g.fillRect(0, 0, bufferImage.getWidth(), bufferImage.getHeight());
			g2.setColor(Colors.cream);
			g2.fillRect(0, 0, bufferImage.getWidth(), bufferImage.getHeight());
			drawNumberBox(g);
			drawNumberBox(g2);
		}
		softMenu = new OptionList(new String[] { "Gửi tặng", "Trở về" }, canvas);
		softMenu.setListener(this);

		inputBox = new Point(_canvas.getWidth() / 8, _canvas
				.getHeight() / 3);

		// The dialog is given a rectangle inset by inputBox on all sides, but MessageDialog refits
		// its height and recenters it.
		messageDialog = new MessageDialog(_canvas, inputBox, new Point(
				_canvas.getWidth() - (inputBox.getX() << 1), _canvas
						.getHeight()
						- (inputBox.getY() << 1)), "");
		messageDialog.setListener(this);

		smsSender = new SmsSender();
		smsSender.callback = this;
		stateCode = 0;
		menuIndex = 0;

		// The pad's left edge matches the text field's, and its top sits 2 px below the bottom of
		// the white field.
		numberPad = new NumberPad(new Point(screenWidth * 5 / 26,
				screenHeight / 2 - boxHeight / 2 + 2 * lineHeight
						- lineHeight / 2 + lineHeight - 2 * padding + 2));
		// Five cells span the field's width; at a width of 240 this gives (240 - 92) / 5 = 29 px
		// square cells. cellSize is set through the class, so every NumberPad uses it.
		NumberPad.cellSize = new Point((screenWidth - 2 * screenWidth * 5 / 26) / 5,
				(screenWidth - 2 * screenWidth * 5 / 26) / 5);
		numberPad.setListener(this);
	}

	private void drawNumberBox(Graphics g) {

		// The frame runs from about 2/26 to 24/26 of the width. It is computed one pixel larger on
		// each side and shrunk back by the +1 and -2 in the draw calls.
		int boxX = (screenWidth << 1) / 26 - 1;
		int boxY = screenHeight / 2 - boxHeight / 2 - 1;
		int boxWidth = screenWidth - (2 * screenWidth << 1) / 26 + 2;
		int boxHeightTmp = boxHeight + 2;
		int arcHeight = 25;
		int arcWidth = 25;

		// Vẽ nền khung
		g.setColor(Colors.linen);
		g.fillRoundRect(boxX + 1, boxY + 1, boxWidth - 2, boxHeightTmp - 2,
				arcWidth, arcHeight);

		// Vẽ viền xám
		g.setColor(Colors.gray);
		g.drawRoundRect(boxX + 1, boxY + 1, boxWidth - 2, boxHeightTmp - 2,
				arcWidth, arcHeight);

		// đây là số điện thoại người nhận
		int textBoxX = screenWidth * 5 / 26;
		// The white field starts 1.5 lines below the frame's top and is one line minus two
		// paddings tall. The label sits one line above it and w/26 further left.
		int textBoxY = screenHeight / 2 - boxHeight / 2 + 2 * lineHeight
				- lineHeight / 2;
		int textBoxWidth = screenWidth - 2 * screenWidth * 5 / 26;
		int textBoxHeight = lineHeight - 2 * padding;

		// Vẽ nền trắng
		g.setColor(Colors.white);
		g.fillRect(textBoxX, textBoxY, textBoxWidth, textBoxHeight);
		Fonts.blackFont.drawString(g, "Số điện thoại người nhận",
				textBoxX - screenWidth / 26, textBoxY - lineHeight, 0);
	}

	public final void paint(Graphics g) {
		if (!messageDialog.visible) {
			if (bufferImage != null && backBufferImage != null) {
				g.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			}
			numberPad.paint(g);
			g.setColor(Colors.black);
			g.setFont(textFont);
			Fonts.blackFont.drawString(g, inputText, screenWidth * 5 / 26
					+ (2 * padding), screenHeight / 2 - boxHeight / 2 + 2
					* lineHeight - lineHeight / 2 + padding / 2 - 1, 0);
			// The cursor is hidden while a multi-tap sequence is still open (newInput false) and
			// otherwise blinks with cursorVisible. It is drawn 10 px tall from the field top plus
			// padding.
			if (cursorVisible && newInput) {
				g.setColor(Colors.black);
				g.drawLine(cursorX, screenHeight / 2
						- boxHeight
						/ 2
						+ 2
						* lineHeight
						- lineHeight
						/ 2
						+ padding + 0 * lineHeight, cursorX, screenHeight / 2
						- boxHeight / 2 + 2 * lineHeight - lineHeight / 2
						+ padding + 0 * lineHeight + 10);
			}

			// Header, footer and softMenu are painted after the pad and text, so they cover them,
			// with the menu on top.
			ScrollView.drawBackdrop(g, canvas);
			ScrollView.drawFooter(g, canvas, "Menu", "Xóa");
			if (softMenu.visible) {
				Utils.drawCenteredFooter(g, canvas, "Chọn");
			}

			Utils.drawBar(g, new Point(0, Utils.headerHeight + (CalendarView.lineHeight)),
					canvas.getWidth(), (byte) 0, Colors.gray, 1);
			Fonts.boldBlackFont.drawString(g, Labels.shareAppLabel, canvas
					.getWidth()
					/ 2
					- Fonts.boldBlackFont.getStringWidth(Labels.shareAppLabel) / 2,
					Utils.headerHeight + (CalendarView.lineHeight / 2)
							- (Fonts.boldBlackFont.getHeight() / 2), 0);

			softMenu.paint(g);

		} else {
			messageDialog.paint(g);
		}
		Utils.collectGarbage();
	}

	private void deleteLastChar() {
		// Works like backspace: it removes the character left of the cursor. At cursor 0 nothing
		// happens, even if text remains.
		if (inputBuffer.length() > 0 && cursorIndex > 0) {
			cursorIndex--;
			inputBuffer.deleteCharAt(cursorIndex);
			inputText = inputBuffer.toString();
		}
	}

	private void updateCursorX() {
		// cursorIndex must lie within 0..inputText.length(), so callers refresh inputText before
		// calling this.
		String beforeCursor = inputText.substring(0, cursorIndex);
		int textWidth = Fonts.blackFont.getStringWidth(beforeCursor);
		cursorX = screenWidth * 5 / 26 + 2 * padding + textWidth;
	}

	public final void keyPressed(int keyCode) {
		if (!messageDialog.visible) {
			// If this press opens the menu, the same key then falls through to softMenu.handleKey
			// below.
			if (keyCode == SoftKeys.leftSoftKey) {
				softMenu.toggle();
			}

			if (!softMenu.visible) {

				int gameAction = canvas.getGameAction(keyCode);
				// -8 là phím xóa (Clear)
				boolean deleteKeyPressed = (keyCode == -8 || keyCode == SoftKeys.rightSoftKey);

				if (deleteKeyPressed) {
					deleteLastChar();
					updateCursorX();
					newInput = true;
				} else if (keyCode >= Canvas.KEY_NUM0
						&& keyCode <= Canvas.KEY_NUM9) {
					// Up to 11 digits are accepted, since a length of 10 still passes before the
					// insert. Digits always go to the end because cursorIndex is moved there
					// first.
					if (inputBuffer.length() <= 10) {
						cursorIndex = inputBuffer.length();
						handleDigitKey(keyCode);
					}
				} else if (gameAction == Canvas.LEFT) {
					if (cursorIndex > 0) {
						cursorIndex--;
						updateCursorX();
						newInput = true;
					}
				} else if (gameAction == Canvas.RIGHT) {
					if (cursorIndex < inputBuffer.length()) {
						// RIGHT advances only when no multi-tap sequence is open, and either way
						// it closes the sequence.
						if (newInput) {
							cursorIndex++;
						}
						updateCursorX();
						newInput = true;
					}
				}
				canvas.repaint();
				return;
			} else {
				softMenu.handleKey(keyCode);
				canvas.repaint();
				return;
			}
		}

		// While the dialog is visible, every key goes to it alone.
		messageDialog.keyPressed(keyCode, canvas);
		canvas.repaint();
		Utils.collectGarbage();
	}

	/**
	 * Multi-tap entry: pressing the same key again before keyTimeout overwrites the previous
	 * character with the next one from its table instead of inserting. A key whose table holds
	 * one char inserts it again, so "88" typed fast stays two digits.
	 */
	private void handleDigitKey(int keyCode) {
		// A new sequence starts after a timeout or a delete (newInput true), or when a different
		// key is pressed. The same key pressed within the timeout raises repeatCount.
		if (newInput || keyCode != lastKey) {
			newInput = true;
			lastKey = keyCode;
			repeatCount = 0;
		} else {
			repeatCount++;
		}

		char[] charsForKey = null;
		switch (keyCode) {
		case Canvas.KEY_NUM0:
			charsForKey = keyZeroChars;
			break;
		case Canvas.KEY_NUM1:
			charsForKey = keyOneChars;
			break;
		case Canvas.KEY_NUM2:
			charsForKey = keyTwoChars;
			break;
		case Canvas.KEY_NUM3:
			charsForKey = keyThreeChars;
			break;
		case Canvas.KEY_NUM4:
			charsForKey = keyFourChars;
			break;
		case Canvas.KEY_NUM5:
			charsForKey = keyFiveChars;
			break;
		case Canvas.KEY_NUM6:
			charsForKey = keySixChars;
			break;
		case Canvas.KEY_NUM7:
			charsForKey = keySevenChars;
			break;
		case Canvas.KEY_NUM8:
			charsForKey = keyEightChars;
			break;
		case Canvas.KEY_NUM9:
			charsForKey = keyNineChars;
			break;
		default:
			charsForKey = null;
			break;
		}

		if (charsForKey != null) {
			// Wraps repeatCount back into the table; with one-char tables a repeat count of 1
			// becomes 0.
			if (repeatCount >= charsForKey.length) {
				repeatCount -= charsForKey.length;
			}

			if (newInput || charsForKey.length == 1) {
				inputBuffer.insert(cursorIndex, charsForKey[repeatCount]);
				cursorIndex++;
			} else {
				// The overwrite case replaces the character just left of the cursor, which is the
				// one the previous press of this key inserted.
				inputBuffer.setCharAt(cursorIndex - 1, charsForKey[repeatCount]);
			}

			inputText = inputBuffer.toString();
			updateCursorX();
			lastKeyTime = System.currentTimeMillis();
			// Marks the sequence as open; run sets newInput again once 500 ms pass with no key.
			newInput = false;
		}
	}

	public final void run() {
		if (!messageDialog.visible) {
			// Polls every 50 ms until stopped. It flips the cursor every 500 ms and closes an open
			// multi-tap sequence 500 ms after the last key. The dialog check is made only once, on
			// entry.
			while (!stopped) {

				long currentTime = System.currentTimeMillis();
				if (lastBlinkTime + blinkInterval < currentTime) {
					cursorVisible = !cursorVisible;
					lastBlinkTime = currentTime;
				}

				if (!newInput && lastKeyTime + keyTimeout < currentTime) {
					newInput = true;
				}

				canvas.repaint();

				try {
					synchronized (this) {
						wait(50L);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}
	}

	public final void onSendFailed() {
		messageDialog.show("Không thể gửi được tin nhắn");
		canvas.repaint();
		Utils.collectGarbage();
	}

	public final void onCloseFailed() {
		messageDialog.show("Không thể đóng kết nối được !");
		canvas.repaint();
		Utils.collectGarbage();
	}

	public final void onSent() {
		messageDialog.show("Bạn đã gửi tin nhắn đến tổng đài 8102 thành công");
		canvas.repaint();
		Utils.collectGarbage();
	}

	public final void onSelect(int selectedIndex) {
		switch (selectedIndex) {
		case 0:
			try {
				// Drops the first character and prefixes +84, e.g. "0912345678" becomes
				// "+84912345678". On empty input substring throws, nothing is sent and the
				// failure is shown.
				smsSender.send("TANG100005 +84" + inputText.substring(1),
						"8102");
			} catch (Exception e) {
				onSendFailed();
			}
			break;

		case 1:
			// Setting stopped ends run's loop; the screen is left by replacing canvas.menuScreen
			// and clearing canvas.infoScreen.
			stopped = true;
			canvas.menuScreen = new MainMenuScreen(canvas);
			canvas.infoScreen = null;
			Utils.collectGarbage();
			break;
		}
		// The menu closes after either choice, including a failed send.
		softMenu.visible = false;
		canvas.repaint();
		Utils.collectGarbage();
	}

	public final void resetDialog() {
		messageDialog.visible = false;
		canvas.repaint();
		Utils.collectGarbage();
	}

	public final void pointerPressed(int x, int y) {
		if (!messageDialog.visible) {
			// The left footer strip, as wide as "Menu" plus Dimens.textInset, toggles the menu
			// like the left soft key.
			if (HitTest.contains(x, y, 0, canvas.getHeight() - Utils.buttonHeight, Fonts.blackFont
					.getStringWidth("Menu") + Dimens.textInset, Utils.buttonHeight)) {
				softMenu.toggle();
			} else if (softMenu.visible) {
				if (HitTest.contains(x, y, canvas.getWidth() / 2
						- Fonts.blackFont.getStringWidth("Chọn") / 2, canvas.getHeight()
						- Utils.buttonHeight, Fonts.blackFont.getStringWidth("Chọn"), Utils.buttonHeight)) {
					onSelect(softMenu.selected);
					return;
				}

				// A first tap on a row selects it, and a second tap on the already selected row
				// activates it.
				for (int i = 0; i < softMenu.items.length; i++) {
					if (HitTest.contains(x, y, softMenu.origin.getX(),
							softMenu.origin.getY() + (softMenu.rowHeight * i),
							canvas.getWidth(), softMenu.rowHeight)) {
						if (softMenu.selected == i) {
							onSelect(softMenu.selected);
							return;
						} else if (softMenu.selected != i) {
							softMenu.selected = i;
							return;
						}
						return;
					}
				}

			} else if (HitTest.contains(x, y, canvas.getWidth() - Dimens.buttonGap
					- Fonts.blackFont.getStringWidth("Trở về"), canvas.getHeight()
					- Utils.buttonHeight, Dimens.buttonGap + Fonts.blackFont.getStringWidth("Trở về"),
					Utils.buttonHeight)) {
				// The right footer strip deletes one character, like the right soft key.
				deleteLastChar();
				updateCursorX();
				newInput = true;
			} else if (HitTest.contains(x, y, (screenWidth << 1) / 26 - 1,
					screenHeight / 2 - boxHeight / 2 - 1, screenWidth
							- (2 * screenWidth << 1) / 26 + 2, boxHeight + 2)
					&& ((!HitTest.containsPoint(new Point(x, y), numberPad.bounds()) && numberPad.visible)
							|| !numberPad.visible)) {
				// A tap inside the number frame but outside a visible pad shows or hides the pad.
				// Every other tap goes to the pad itself.
				optionToggled = !optionToggled;
				numberPad.visible = optionToggled;
				return;
			} else {
				numberPad.pointerPressed(x, y);
			}

		} else {
			messageDialog.pointerPressed(x, y);
		}
	}

	public final void onCellSelected(int input) {
		// Pad taps obey the same 11-digit limit and reuse the multi-tap path by mapping the cell
		// to a keycode through KeyMap. Unlike keyPressed, the cursor is not moved to the end
		// first, so the digit goes in at cursorIndex.
		if (inputBuffer.length() > 10 || inputText.length() > 10) {
			return;
		}
		handleDigitKey(KeyMap.toKeyCode(input));
		updateCursorX();
		canvas.repaint();
	}

}
