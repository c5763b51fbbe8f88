/*
 * A yes/no box drawn over the canvas. show sets the message, re-centres the box and makes it
 * visible, and paint draws it only while it is visible. handleKey and handlePointer move the
 * selection and report a choice to the OptionListener: 0 for the left button, 1 for the right. The
 * box height is derived from the wrapped message lines plus twice the button height, so only the
 * width given by the caller is kept. Input and drawing do nothing while the box is hidden, and the
 * selected button carries over across hide and show.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class ConfirmDialog {
	 private Point position;
	 private Point size;
	  private Vector lines;
	 private int backgroundColor=Colors.coral;
	 private int panelColor=Colors.navy;
	 /**
	  * The corner radius and inset are shared by every dialog. Text sits 2 * padding in from the
	  * edge, so lines are wrapped to the width minus 4 * padding.
	  */
	 private static int cornerRadius=20;
	 private static int padding=4;
	 private GameCanvas canvas;
	 public boolean visible =false;
	 private static String yesLabel = "C\u00F3";
		private static String noLabel = "Kh\u00F4ng";
		private static int buttonGap = 10;
		/**
		 * 0 selects the yes button on the left and 1 the no button on the right; this value is
		 * what onSelect receives.
		 */
		private byte selectedButton = 0;
		private Point buttonsPosition;
		private Point buttonSize;
		private OptionListener listener;
	public ConfirmDialog(GameCanvas canvas, Point position, Point size, String message) {
		this.canvas = canvas;
		this.position = position;
		this.size = size;
		
		 // The passed position is replaced by a centred one below, and only size.getX() survives.
		 this.lines=Utils.wrapLines(new String[]{message}, this.size.getX()-4*padding);
		 // Both buttons take their size from the no label's width plus 10 px, and the font height
		 // plus 6 px.
		 buttonSize = new Point(Fonts.blackFont.getStringWidth(ConfirmDialog.noLabel) + 10, Fonts.blackFont.getHeight() + 6);
		 // Example: 3 lines with a Utils.rowHeight of 20 and buttons 20 high give 3 * 20 + 40 =
		 // 100 px.
		 this.size=new Point(size.getX(),(lines.size()*Utils.rowHeight+(buttonSize.getY()<<1)));
		 this.position=new Point(canvas.getWidth()/2-this.size.getX()/2, canvas.getHeight()/2-this.size.getY()/2);
			buttonsPosition = new Point(canvas.getWidth() / 2 - ConfirmDialog.buttonGap / 2 - buttonSize.getX(), position.getY() + size.getY() - ConfirmDialog.buttonGap - buttonSize.getY());
	}
	 /**
	  * Only clears visibility. No repaint is requested here, so the box stays on screen until the
	  * canvas next repaints.
	  */
	 public final void hide(boolean forward) {
			this.visible = false;
		}
	 public final void setListener(OptionListener listener) {
			this.listener = listener;
		}
	 /**
	  * Recomputes the whole layout from the new question, because the line count, and with it the
	  * height and centred position, change with the text.
	  */
	 public final void show(String question) {
			this.visible = true;
			this.lines=Utils.wrapLines(new String[]{question}, this.size.getX()-4*padding);
			 this.size=new Point(size.getX(),(lines.size()*Utils.rowHeight+(buttonSize.getY()<<1)));
			 this.position=new Point(canvas.getWidth()/2-this.size.getX()/2, canvas.getHeight()/2-this.size.getY()/2);
			buttonsPosition = new Point(canvas.getWidth() / 2 - ConfirmDialog.buttonGap / 2 - buttonSize.getX(), position.getY() + size.getY() - ConfirmDialog.buttonGap - buttonSize.getY());
			canvas.repaint();
			Utils.collectGarbage();
		}
	 public final void paint(Graphics g) {
		 
		   
		 if (this.visible) {
			 g.setColor(this.backgroundColor);
			 // Drawn in layers: a coral rounded fill, a gray outline, then the navy panel inset by
			 // padding on every side.
			 g.fillRoundRect(position.getX(), position.getY(), size.getX(), size.getY(), cornerRadius,cornerRadius);
			g.setColor(Colors.gray);
			g.drawRoundRect(position.getX(), position.getY(), size.getX(), size.getY(), cornerRadius,cornerRadius);
			g.setColor(this.panelColor);
			 g.fillRoundRect(position.getX()+padding, position.getY()+padding, size.getX()-2*padding, size.getY()-2*padding, cornerRadius,cornerRadius);
			 for (int i = 0; i < lines.size(); i++) {
				 
					Fonts.whiteFont.drawString(g, (String) lines.elementAt(i), position.getX()+2*padding, position.getY()+2*padding+ i
						* Utils.rowHeight,
						0);
				}
			 g.setColor(Colors.gray);
				// Both buttons are filled gray, then the selected one is refilled coral on top.
				g.fillRect(buttonsPosition.getX(), buttonsPosition.getY(), buttonSize.getX(), buttonSize.getY());
				// The second button starts buttonGap / 2 past the end of the first.
				g.fillRect(buttonsPosition.getX() + buttonSize.getX() + ConfirmDialog.buttonGap / 2, buttonsPosition.getY(), buttonSize.getX(), buttonSize.getY());
				g.setColor(Colors.coral);
				
				if (selectedButton == 0) {
					g.fillRect(buttonsPosition.getX(), buttonsPosition.getY(), buttonSize.getX(), buttonSize.getY());
				} else {
					g.fillRect(buttonsPosition.getX() + buttonSize.getX() + ConfirmDialog.buttonGap / 2, buttonsPosition.getY(),
						buttonSize.getX(), buttonSize.getY());
				}
				g.setColor(Colors.white);
				g.drawRect(buttonsPosition.getX(), buttonsPosition.getY(), buttonSize.getX(), buttonSize.getY());
				g.drawRect(buttonsPosition.getX() + buttonSize.getX() + ConfirmDialog.buttonGap / 2, buttonsPosition.getY(), buttonSize.getX(),
					buttonSize.getY());
				Fonts.boldWhiteFont.drawString(g, ConfirmDialog.yesLabel, buttonsPosition.getX() + buttonSize.getX() / 2
					- Fonts.boldWhiteFont.getStringWidth(ConfirmDialog.yesLabel) / 2, buttonsPosition.getY() + buttonSize.getY() / 2
					- Fonts.boldWhiteFont.getHeight() / 2, 0);
				Fonts.boldWhiteFont.drawString(g, ConfirmDialog.noLabel, buttonsPosition.getX() + buttonSize.getX() + ConfirmDialog.buttonGap
					/ 2 + buttonSize.getX() / 2 - Fonts.boldWhiteFont.getStringWidth(ConfirmDialog.noLabel) / 2, buttonsPosition.getY()
					+ buttonSize.getY() / 2 - Fonts.boldWhiteFont.getHeight() / 2, 0);
				Utils.collectGarbage();
			} 
	 }
		public final void handleKey(int key, GameCanvas canvas) {
			if (this.visible) {
				// With only two buttons, LEFT and RIGHT both simply flip the selection.
				switch (canvas.getGameAction(key)) {
				case Canvas.LEFT: {
					if (selectedButton == 0) {
						selectedButton = 1;
					} else {
						selectedButton = 0;
					}
					break;
				}
				case Canvas.RIGHT: {
					if (selectedButton == 0) {
						selectedButton = 1;
					} else {
						selectedButton = 0;
					}
					break;
				}
				case Canvas.FIRE: {
					// setListener must have been called before FIRE arrives while the box is
					// visible.
					this.listener.onSelect(selectedButton);
					break;
				}
				}
				// Repaints after every key while visible, even keys that changed nothing.
				canvas.repaint();
				Utils.collectGarbage();
			}
		}

		public final void handlePointer(int x, int y) {
			if (this.visible) {
				
				// A tap on a button selects and confirms in one step; a tap outside both buttons
				// only repaints.
				if (HitTest.contains(x, y, buttonsPosition.getX(), buttonsPosition.getY(), buttonSize.getX(), buttonSize.getY())) {
					selectedButton = 0;
					this.listener.onSelect(selectedButton);
					
				} else if (HitTest.contains(x, y, buttonsPosition.getX() + buttonSize.getX() + ConfirmDialog.buttonGap / 2, buttonsPosition.getY(),
					buttonSize.getX(), buttonSize.getY())) {
					selectedButton = 1;
					this.listener.onSelect(selectedButton);
				}
				canvas.repaint();
				Utils.collectGarbage();
			}
		}

}
