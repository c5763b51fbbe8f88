/*
 * A single calendar cell that holds a solar date and draws it inside its owning CalendarBoard.
 * update() derives the lunar date and a good or bad state from the owner's day lists, and paint()
 * reads both. So day must be set and update() called before the first paint, or lunarDate is still
 * null. Painting uses the owner's cell size, icons and current month, and reuses owner.title as a
 * scratch string.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class DayCell{
	public DateValue day;
	public Point bounds;
	public boolean holiday, today;

    private byte state;
    private DateValue lunarDate;
    private final CalendarBoard owner;
    
    public DayCell(CalendarBoard owner){
		this.owner = owner;
		state = Direction.dirPrevious;
		holiday = today = false;
    }
    
    public final void update(){
		// Cached here for paint(); it is recomputed only when update() runs again.
		lunarDate = LunarCalendar.getLunarDate(day, 7);
		// A good day takes precedence over a bad-day match. When neither matches, state
		// keeps its previous value.
		if(LunarCalendar.containsDay(day, owner.goodDays))
			state = 0;
		else if(LunarCalendar.containsDayValue(day, owner.badDays))
			state = Direction.dirNext;
    }
    
    public final void paint(Graphics g){
		//Draw background color for days outside the current month
		if(!(this.day.month == owner.currentDate.month && this.day.year == owner.currentDate.year)){
			g.setColor(Colors.lavender);
			g.fillRect(bounds.getX(), bounds.getY(), owner.cellWidth, owner.cellHeight);
		}
		
		
		
		//Draw today color
		if(today){
			g.setColor(Colors.salmon);
			g.fillRect(bounds.getX(), bounds.getY(), owner.cellWidth, owner.cellHeight);
		}
		//Draw holiday color
		if(holiday){
			g.setColor(Colors.coral);
			g.fillRect(bounds.getX(), bounds.getY(), owner.cellWidth, owner.cellHeight);
			
		}
		//Draw cell border
		g.setColor(Colors.olive);
		g.drawRect(bounds.getX(), bounds.getY(), owner.cellWidth, owner.cellHeight);
		//Draw solar day
		owner.title = "" + day.day;
		Fonts.blackFont.drawString(g, owner.title, bounds.getX() + CalendarBoard.margin, bounds.getY(), 0);
		//Draw lunar day
		owner.title = "" + lunarDate.day;
		// On the first day of a lunar month, show day and month together, for example "1/3".
		if(lunarDate.day==1) 
			owner.title = lunarDate.day+"/"+lunarDate.month;
		// Right-aligned against the cell's bottom edge, mirroring the solar day in the top-left
		// corner.
		Fonts.blackFont.drawString(g, owner.title, 
			bounds.getX() + owner.cellWidth - CalendarBoard.margin - Fonts.blackFont.getStringWidth(owner.title), 
			bounds.getY() + owner.cellHeight - Fonts.blackFont.getHeight(), 
			0
		);
		//Draw state icon
		if(state == 0) 
			g.drawImage(owner.rightIcon, 
				bounds.getX() + owner.cellWidth - owner.rightIcon.getWidth(), 
				bounds.getY() + CalendarBoard.margin, 
				Graphics.TOP | Graphics.LEFT
			);
		else if(state == Direction.dirNext)
			g.drawImage(owner.leftIcon, 
				bounds.getX() + owner.cellWidth - owner.rightIcon.getWidth(), 
				bounds.getY() + CalendarBoard.margin, 
				Graphics.TOP | Graphics.LEFT
			);
    }
}
