/*
 * Shows the lunar-calendar guidance for a single date as five titled TablePanel sections stacked
 * down the screen: conflicting ages, good hours, travel directions, good and bad stars, and
 * recommended and restricted activities. loadData builds every section from LunarCalendar lookups,
 * chains their y positions and creates a ScrollBar sized to their total height. Left/right keys,
 * or a horizontal swipe over the header, move the date by one day and rerun loadData. The back
 * soft key, or a tap on "Trở về", returns to the main menu or to a DetailScreen2 for the date's
 * month, chosen by mode. Touch handling relies on the inherited pressed flag and pressPoint.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Chọn ngày tốt
 */
public final class FortuneScreen extends BaseScreen{

    /**
     * The same DateValue the caller passed in, changed in place by nextDay and previousDay, so the
     * caller sees the shifted date.
     */
    private DateValue birth;
    
    private DateValue lunarInfo;

    private TablePanel conflictSection;
    private TablePanel hoangDaoSection;
    private TablePanel directionSection;
    private TablePanel starSection;
    private TablePanel workSection;

    /**
     * Scratch list: a fresh Vector is made before each section is filled, wrapped and handed to
     * its TablePanel.
     */
    private Vector lines = null;//mảng chứa các line
    private ScrollBar scroll;
    /**
     * Passed to the ScrollBar as its row height.
     */
    private static int rowHeight = 20;
    /**
     * Sum of the five section heights plus a 50-pixel margin, set in loadData.
     */
    private int contentHeight = 0;
    
    private Image ornament = null;
    /**
     * When both lucky and unlucky are true, the lucky ornament wins. When neither is true, no
     * ornament is drawn.
     */
    private boolean isLucky = false;
    private boolean isUnlucky = false;
    
    private Image leftIcon = null;
    private Image rightIcon = null;
    
    /**
     * Any value other than 0 sends the back action to DetailScreen2.
     */
    private int mode = 0;//0 là từ main menu, 1 là từ day detail
    
    public FortuneScreen(MainCanvas parent, DateValue date,int mode) {
        super(parent);
        
        this.mode=mode;
        
        this.birth=date;
        
        // Builds all sections before the arrow icons load; it reads only the canvas size, which
        // super already set.
        loadData();
        
        // Either icon may be null, and paint then skips it.
        leftIcon = Utils.loadImage(ImagePaths.iconBackPath);
        rightIcon = Utils.loadImage(ImagePaths.iconForwardPath);
    }

    public final void paint(Graphics g) {
        Utils.fillBackground(canvas,g,Colors.cream);
        ScrollView.drawBackdrop(g,canvas);
        ScrollView.drawFooter(g,canvas,"","Trở về");
        
        Utils.drawBar(g, new Point (0,Utils.headerHeight), this.canvas.getWidth(),(byte)0,Colors.ivory,CalendarView.lineHeight);
        Utils.drawBar(g, new Point (0,Utils.headerHeight+ CalendarView.lineHeight), this.canvas.getWidth(),(byte)0,Colors.gray,1);
        // Centres the date text in the bar. For example, with width 240 and text width 80, x = 80,
        // the left arrow ends 3 pixels before 80 and the right arrow starts at 120 + 40 + 3 = 163.
        Fonts.boldBlackFont.drawString(g, birth.toDisplayString(), canvas.getWidth()/2 - Fonts.boldBlackFont.getStringWidth(birth.toDisplayString())/2, Utils.headerHeight+ CalendarView.lineHeight/2 - Fonts.boldBlackFont.getHeight()/2, 0);
        
        if(leftIcon==null){
        }else{
            g.drawImage(leftIcon, canvas.getWidth()/2-Fonts.boldBlackFont.getStringWidth(birth.toDisplayString())/2 - leftIcon.getWidth() -3, Utils.headerHeight+ CalendarView.lineHeight/2-leftIcon.getHeight()/2, Graphics.TOP | Graphics.LEFT);
        }
        if(rightIcon==null){
        }else{
            g.drawImage(rightIcon, canvas.getWidth()/2+Fonts.boldBlackFont.getStringWidth(birth.toDisplayString())/2 +3, Utils.headerHeight+ CalendarView.lineHeight/2-rightIcon.getHeight()/2, Graphics.TOP | Graphics.LEFT);
        }
        
        if(ornament==null){
        }else{
            // The same ornament is drawn twice, at one eighth and seven eighths of the width,
            // shifted 8 pixels left.
            g.drawImage(ornament, canvas.getWidth()/8-8, Utils.headerHeight+ CalendarView.lineHeight/2 - Fonts.boldBlackFont.getHeight()/2, Graphics.TOP | Graphics.LEFT);
            g.drawImage(ornament, canvas.getWidth()*7/8-8, Utils.headerHeight+ CalendarView.lineHeight/2 - Fonts.boldBlackFont.getHeight()/2, Graphics.TOP | Graphics.LEFT);
        }
        
        scroll.paint(g);
        
        // Sections draw at the y positions fixed in loadData, after the scroll bar.
        conflictSection.draw(g);
        hoangDaoSection.draw(g);
        directionSection.draw(g);
        starSection.draw(g);
        workSection.draw(g);
        Utils.collectGarbage();
    }

    public final void keyPressed(int keyCode) {
        if (keyCode == SoftKeys.rightSoftKey) {
            
            // The back action does not return, so the scroll key handling and day switching below
            // still run on this screen.
            if(mode==0)
                canvas.menuScreen = new MainMenuScreen(canvas);
            else
                canvas.gridScreen = new DetailScreen2(canvas, new MonthYear(birth.month,birth.year));
            
            canvas.dialogScreen = null;
            Utils.collectGarbage();
        }

        // press L,R button to navigate day
        scroll.handleKey(keyCode);
        // LEFT and RIGHT game actions step one day; loadData then rebuilds every section and a new
        // ScrollBar, so the old scroll state is not carried over.
        int action = canvas.getGameAction(keyCode);
        switch (action) {
            case MainCanvas.LEFT:
                birth.previousDay();
                lunarInfo = LunarCalendar.getLunarDate(birth, 7);
                loadData(); // update data
                break;
            case MainCanvas.RIGHT:
                birth.nextDay();
                lunarInfo = LunarCalendar.getLunarDate(birth, 7);
                loadData();
                break;
        }

        // repaint screen
        canvas.repaint();
            Utils.collectGarbage();
    }

    /**
     * Sections are built in display order because each one's y is the previous one's y plus its
     * height. The first starts just below the header bar.
     */
    private void loadData() {
        
        this.isLucky=LunarCalendar.isGoodDay(birth);
        this.isUnlucky=LunarCalendar.isBadDay(birth);
        
        if(isLucky){
            ornament = CalendarView.getToggleIcon(true);
        }else{
            if(isUnlucky){
                ornament = CalendarView.getToggleIcon(false);
            }else{
                ornament=null;
            }
        }
        
        lunarInfo = LunarCalendar.getLunarDate(birth, 7);
        
        lines=new Vector();
        //ngày tuổi xung khắc
        lines.addElement("+Xung ngày : "+LunarCalendar.getDayPairNote(LunarCalendar.getDayName(birth)));
        lines.addElement("+Xung tháng : "+LunarCalendar.getDayPairNote(LunarCalendar.getMonthLabel(lunarInfo.month, lunarInfo.year)));
        
        // Lines are wrapped to the canvas width before the panel measures them, so panel height
        // reflects the wrapped line count.
        lines = Utils.wrapLines(lines,canvas.getWidth());
        
        conflictSection = new TablePanel("Tuổi xung khắc", 
                lines,
                new Point(0, Utils.headerHeight + CalendarView.lineHeight), canvas.getWidth());
        
        lines=new Vector();
        //gio hoang dao
        lines.addElement(LunarCalendar.getGoodHours(birth));
        lines = Utils.wrapLines(lines, canvas.getWidth());
        
        hoangDaoSection = new TablePanel("Giờ Hoàng Đạo",
                lines, 
                new Point(0, conflictSection.position.getY() + conflictSection.height),canvas.getWidth());
        
        lines=new Vector();
        //hướng xuất hành
        lines.removeAllElements();
        // The wealth and joy directions both use the day stem index, while the third line uses the
        // day name.
        lines.addElement("+Tài thần: " + LunarCalendar.getWealthDirection(LunarCalendar.getDayStemIndex(birth)));
        lines.addElement("+Hỷ thần: " + LunarCalendar.getJoyDirection(LunarCalendar.getDayStemIndex(birth)));
        lines.addElement("+Hạc thần: " + LunarCalendar.getSectorOfStemBranch(LunarCalendar.getDayName(birth)));
        lines = Utils.wrapLines(lines,canvas.getWidth());
        
        directionSection = new TablePanel("Hướng xuất hành", 
                lines, 
                new Point(0, hoangDaoSection.position.getY() + hoangDaoSection.height), canvas.getWidth());
        
        lines=new Vector();
        //sao tot xau
        lines.addElement("+ Sao tốt : " + LunarCalendar.getGoodStars(birth));
        lines.addElement("+Sao xấu :" + LunarCalendar.getBadStars(birth));
        lines = Utils.wrapLines(lines, canvas.getWidth());
        
        starSection = new TablePanel("Sao tốt - sao xấu", 
                lines,
                new Point(0, directionSection.position.getY() + directionSection.height), canvas.getWidth());
        
        lines=new Vector();
        //viec nen lam va han che
        lines.addElement("+Nên làm : " + LunarCalendar.getGoodStarUses(birth));
        lines.addElement("+Hạn chế : " + LunarCalendar.getBadStarUses(birth));
        lines = Utils.wrapLines(lines, canvas.getWidth());
        
        workSection = new TablePanel("Việc tốt - việc xấu",
                lines,
                new Point(0, starSection.position.getY() + starSection.height), canvas.getWidth());
        
        // Total height the ScrollBar must cover, which decides whether content exceeds the
        // viewport.
        contentHeight = hoangDaoSection.height+directionSection.height+conflictSection.height+starSection.height+workSection.height + 50;
        
        // The bar sits on the right edge below the header bar. Its visible height is the canvas
        // height minus header, footer button and bar; for example, with 320, 30, 30 and 20 that
        // gives 240.
        scroll = new ScrollBar(new Point(canvas.getWidth()- Utils.scrollBarWidth, Utils.headerHeight+ CalendarView.lineHeight),
                contentHeight, rowHeight,
                canvas.getHeight()- Utils.headerHeight- Utils.buttonHeight- CalendarView.lineHeight,
                new Rect(new Point(0, Utils.headerHeight+ CalendarView.lineHeight), new Point(canvas.getWidth()- Utils.scrollBarWidth, canvas.getHeight()- Utils.headerHeight- Utils.buttonHeight- CalendarView.lineHeight)));
    }

    /**
     * Checks are tried in order and each returns, so a tap on the back button never starts a
     * swipe.
     */
    public final void pointerPressed(int x, int y) {
        // check command
        if (HitTest.contains(x, y,
                canvas.getWidth() - Dimens.buttonGap - Fonts.blackFont.getStringWidth("Trở về"), canvas.getHeight() - Utils.buttonHeight,
                Dimens.buttonGap + Fonts.blackFont.getStringWidth("Trở về"), Utils.buttonHeight)) {
            
            if(mode==0)
                canvas.menuScreen= new MainMenuScreen(canvas);
            else
                canvas.gridScreen = new DetailScreen2(canvas, new MonthYear(birth.month,birth.year));
            
            canvas.dialogScreen = null;
            return;
        }
        // Both regions record a swipe start only when none is pending; together they span from the
        // top of the screen down to the footer.
        if (HitTest.contains(x, y, 0, 0, canvas.getWidth(), Utils.headerHeight+ CalendarView.lineHeight) && !pressed) {
            pressed = true;
            pressPoint = new Point(x, y);
            return;
        }
        if (HitTest.contains(x, y, 0, Utils.headerHeight+ CalendarView.lineHeight, canvas.getWidth(), canvas.getHeight()- Utils.headerHeight- CalendarView.lineHeight- Utils.buttonHeight) && !pressed) {
            pressed = true;
            pressPoint = new Point(x, y);
            return;
        }
    }

    /**
     * The release point, not the press point, decides whether the gesture counts as a header swipe
     * or a content scroll.
     */
    public final void pointerReleased(int x, int y) {
        if (pressed) {
            pressed = false;
            // Direction of the drag from pressPoint to the release point, as a Direction2 code.
            byte i = HitTest.directionBetween(pressPoint, new Point(x, y));
            if (HitTest.contains(x, y, 0, 0, canvas.getWidth(), Utils.headerHeight+ CalendarView.lineHeight)) {
                // A directionBetween result of 0 moves to the next day. Direction2.LEFT moves to the
                // previous day.
                if (i == 0) {
                    birth.nextDay(); // next day
                    lunarInfo = LunarCalendar.getLunarDate(birth, 7);
                    loadData(); // update data
                    return;
                }
                if (i == Direction2.LEFT) {
                    birth.previousDay(); // previous day
                    lunarInfo = LunarCalendar.getLunarDate(birth, 7);
                    loadData(); // update data
                    return;
                }
            } else if (scroll.scrollable) {
                if (i == Direction2.UP) {
                    // One scroll step per full row dragged: a 65-pixel upward drag with itemHeight
                    // 20 gives 3 steps. Dragging up scrolls down, and dragging down scrolls up.
                    for (int j = 0; j < Utils.abs(pressPoint.getY() - y) / scroll.itemHeight; j++) {
                        scroll.scrollDown();
                    }
                    return;
                }

                if (i == Direction2.DOWN) {
                    for (int j = 0; j < Utils.abs(pressPoint.getY() - y) / scroll.itemHeight; j++) {
                        scroll.scrollUp();
                    }
                }
            }
        }
    }
}
