/*
 * A popup list that spans the canvas width, sitting just above the bottom button row, with one
 * rowHeight row per item. When visible it draws a tiled strip, a beige panel and a highlighted
 * selected row. While visible, Up and Down move the selection with wraparound, and Fire passes the
 * selected index to the listener. setListener must therefore be called before any Fire press. When
 * hidden, paint and handleKey do nothing.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class OptionList{
	public Point origin;

	public String[] items;
	public int selected = 0, rowHeight = 20;
	public boolean visible = false;
    
    private GameCanvas canvas;
    private Point size;
    private OptionListener listener;

	public OptionList(String[] contents, GameCanvas gameCanvas){
		this.canvas = gameCanvas;
		items = contents;
		// Sized once here, so a later change to rowHeight or items does not resize the panel; for
		// example, 5 items give 100 px.
		size = new Point(canvas.getWidth(), rowHeight * contents.length);
		// Bottom-anchored: y = canvasHeight - panelHeight - buttonHeight - 1.
		origin = new Point(0, canvas.getHeight() - size.getY() - Utils.buttonHeight - 1);
		
		// The field initializers for tileImage and tileCount run before this constructor body, so
		// these assignments are not overwritten.
		tileImage = Utils.loadImage(ImagePaths.menuSideBgPath);
		// One extra tile covers the remainder; for example, a 176 px canvas with 40 px tiles gives
		// 4 + 1 = 5 tiles (200 px).
		tileCount = gameCanvas.getWidth() / tileImage.getWidth() +1;
	}
	public final void setListener(OptionListener listener){
		this.listener = listener;
	}
	private Image tileImage = null;
	private int tileCount = 0;
	public final void paint(Graphics g){
		if(visible){
			
			for(int i=0; i< tileCount; i++)
				g.drawImage(tileImage, origin.getX() + i*tileImage.getWidth(), origin.getY() 
					- tileImage.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
			
			g.setColor(Colors.beige);
			g.fillRect(origin.getX(), origin.getY(), size.getX(), size.getY());
			
			for(int i = 0; i < items.length; i++){
				if(selected == i){
					g.setColor(Colors.wheat);
					g.fillRect(origin.getX(), origin.getY() + rowHeight*(i), size.getX(), rowHeight);
				}
				Fonts.blackFont.drawString(g, items[i], 
					origin.getX() + Dimens.textInset, 
					origin.getY() + (rowHeight * i) + rowHeight / 2 - Fonts.blackFont.getHeight() / 2, 0);	
			}
		}
	}
	private void moveSelection(int direction){
		if(visible)
			selected = Utils.cycleIndex(selected, direction, items.length);
	}
	public final void toggle(){
		visible = !visible;
	}
	public final void handleKey(int keyCode){
		if(visible){
			switch(canvas.getGameAction(keyCode)) {
				case Canvas.UP:
					moveSelection(-1);
					break;
				case Canvas.DOWN:
					moveSelection(1);
					break;
				case Canvas.FIRE:
					listener.onSelect(selected);
					break;
			}
			// Repaints after any key while visible, even when the key was not handled.
			canvas.repaint();
			Utils.collectGarbage();
		}
	}
}
