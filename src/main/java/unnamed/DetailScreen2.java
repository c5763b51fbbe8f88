/*
 * A screen showing a CalendarBoard under the header and one ivory bar line, with a footer of two
 * soft-key labels. The right soft key swaps in the main menu screen. The left soft key or Fire
 * opens a FortuneScreen for the board's selected date. Each of these actions clears
 * canvas.gridScreen. Every key, including those that switch screens, is then passed to the board
 * so it can move its selection.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class DetailScreen2 extends BaseScreen {
    /* members */
    public CalendarBoard menu = null;
    public Point menuPosition;
    public Point menuSize;
    
    /* constructors */
    public DetailScreen2(MainCanvas mainCanvas, MonthYear selection) {
	super(mainCanvas);
	menuPosition = null;
	menuSize = null;
	// The board starts just below the header plus one CalendarView line, matching the bar drawn in
	// paint().
	menu = new CalendarBoard(canvas, new Point(0, Utils.headerHeight + CalendarView.lineHeight), selection);
	menuSize = new Point(menu.cellWidth, menu.cellHeight);
    }
    
    public final void paint(Graphics g) {
	    Utils.fillBackground(canvas, g, Colors.gray);
	    ScrollView.drawBackdrop(g, canvas);
	    ScrollView.drawFooter(g, canvas, "Xem", "Tr\u1edf v\u1ec1");
	    Utils.drawBar(
		    g, 
		    new Point(0, Utils.headerHeight), 
		    canvas.getWidth(), 
		    (byte) 0, 
		    Colors.ivory, 
		    CalendarView.lineHeight
	    );
	    menu.render(g);
	    Utils.collectGarbage();
    }
    public final void keyPressed(int keyCode) {
	    if(keyCode == SoftKeys.rightSoftKey) { canvas.menuScreen = new MainMenuScreen(canvas); canvas.gridScreen = null; Utils.collectGarbage(); }
	    // No else here, so both soft-key checks and the game-action switch run for every key.
	    if(keyCode == SoftKeys.leftSoftKey) {
		canvas.dialogScreen = new FortuneScreen(canvas, menu.getSelectedDate(), 1);
		canvas.gridScreen = null;
		Utils.collectGarbage();
	    }
	    switch(canvas.getGameAction(keyCode)) {
		    case Canvas.FIRE:
			    canvas.dialogScreen = new FortuneScreen(canvas, menu.getSelectedDate(), 1);
			    canvas.gridScreen = null;
			    Utils.collectGarbage();
			    break;	
	    }
	    // Runs even after a screen switch above, so the board still receives the key that closed
	    // it.
	    menu.handleKey(keyCode, canvas);
	    Utils.collectGarbage();
    }
}
