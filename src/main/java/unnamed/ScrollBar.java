/*
 * A vertical scrollbar paired with a clipped pager rectangle. The constructor computes the thumb
 * and step geometry only when total exceeds the bar length. Content scrolling is enabled
 * separately when the pager is shorter than total. scrollUp and scrollDown move the thumb step and
 * the content offset together. paint() also clips to the pager and translates g, so it must run
 * before the scrolled content is drawn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollBar{
    public ScrollBar(Point origin, int total, int itemHeight, int length, Rect pager){
		this.origin = origin;
		this.total = total;
		barHeight = length;
		if(total > length){//co them khong nao
			// The thumb is proportional to the visible share: bar 100, total 250 gives a thumb of
			// 40. With itemHeight 20, stepCount is 150/20 + 1 = 8 and stepHeight is 60/8 = 7.
			thumbHeight = (barHeight * barHeight) / total;
			stepCount = (total - barHeight) / itemHeight + 1;
			stepHeight = (barHeight - thumbHeight) / stepCount;
			scrollable = true;
		}else{
			scrollable = false;
		}
		this.itemHeight = itemHeight;
		this.pager = pager;
		
		// Independent of scrollable; this compares against the pager height rather than the bar
		// length.
		if(pager.getSize().getY() < this.total){
			scrolling = true;
		}
	
    }
    
    private Point origin;
    private int step = 0 , stepCount = 0, barHeight = 0, thumbHeight = 0, stepHeight = 0;
    public int itemHeight = 0;

    private static byte barWidth = 3;
    private static int thumbColor = Colors.red; //fore
    private static int trackColor = Colors.olive;
    
    public boolean scrollable = false; 
    
    private Rect pager;
    private int spare;
    private int total;

    private boolean scrolling;
    private int offset;
    private boolean highlighted;

    public final void scrollUp(){
	if(step > 0) step--;
	scrollBy(1);
    }
    public final void scrollDown(){
	if(step<stepCount) step++;
	scrollBy(-1);
    }
    
    private int target=0;
    private void scrollBy(int direction){
	if(scrolling){
		// Positive direction moves content down (offset toward 0), and negative direction moves it
		// up.
		target = offset + (direction * itemHeight);
		if(direction == -1){//di xuong
			// The lowest offset allowed is -(total - pagerHeight) - 5, for example -155 for total
			// 250 and pager 100. A step that would pass it is dropped entirely rather than
			// clamped.
			if(target >= -(total - pager.getSize().getY() ) - 5){
				offset = target;
			}
		}else if(direction == 1){//len
			// The top limit is offset 0; as with the lower limit, a step that would cross it is
			// skipped.
			if(target <= 0){
				offset = target;
			}
		}
	}
    }
    
    public final void paint(Graphics g){
	if(scrollable){
	    g.setColor(trackColor);
	    g.fillRect(origin.getX(), origin.getY(), barWidth, barHeight);
	    g.setColor(thumbColor);
	    // The thumb moves stepHeight pixels per step; integer division can leave it short of the
	    // track bottom at the last step.
	    g.fillRect(origin.getX(), origin.getY() + (step * stepHeight), barWidth, thumbHeight);
	    
	}
	
	if(scrolling){
		Utils.setClip(g, pager);
	    // The translation stays on g for whatever the caller draws afterwards.
	    g.translate(0, offset);
	    Utils.collectGarbage();
	}
    }
    public final void handleKey(int keyCode){
	if(scrollable){
	    // Matches raw key codes rather than game actions: -2 scrolls down and -1 scrolls up.
	    switch(keyCode){
		case -2://down
		    scrollDown();
		    break;
		case -1://up
		    scrollUp();
		    break;
	    }
	    
	    Utils.collectGarbage();
	}
    }
}
