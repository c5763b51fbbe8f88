/*
 * Builds and draws a six-by-seven month grid of DayCell objects and moves a selection through it
 * with the keypad. The constructor sizes the cells from the canvas, sets up a ScrollView and calls
 * layoutMonth, which fills every grid slot with days from the month in currentDate and its
 * neighbours. Key handling changes selectedRow and selectedCol, turning the holiday flag off on
 * the old cell and on for the new one. Stepping past the first or last column calls moveDate and
 * then layoutMonth; layoutMonth must follow because moveDate only recomputes startOffset and
 * daysInMonth. render draws the title, legend and weekday header, then each non-null cell, shifted
 * by the scroll offset when scrolling is on.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class CalendarBoard
{
    /**
     * Top-left of the weekday header; the header bars and every cell's bounds are measured from
     * it.
     */
    private Point origin;
    public static int columnCount = 7;
    public static int rowCount = 6;
    public static int margin = 2;
    private static String[] dayLabels = {"T2", "T3", "T4", "T5", "T6", "T7", "CN"};
    public int cellWidth = 0;
    public int cellHeight = 0;
    private static int minCellWidth = 30;
    private static int minCellHeight = 30;
    private GameCanvas canvas;
    public Image rightIcon;
    public Image leftIcon;
    /**
     * Weekday index of the month's first cell, also the number of leading cells given to the
     * previous month; a value of 3 puts previous-month days in cells 0 to 2.
     */
    private int startOffset = 0;
    private int daysInMonth = 0;
    public String title = "";
    public DateValue currentDate;
    /**
     * Scratch date that fillCells copies into each cell and then advances by one day.
     */
    private DateValue workDate;
    private Image prevArrow = null;
    private Image nextArrow = null;
    private ScrollView scroll;
    private int gridHeight = 0;
    public int selectedRow = 0;
    public int selectedCol = 0;
    public DayCell[][] cells;
    public Vector goodDays;
    public Vector badDays;
    /**
     * Linear grid index (row * 7 + col) where the next fillCells run starts writing; layoutMonth
     * sets it before each run.
     */
    private int cellOffset = 0;

    public CalendarBoard(GameCanvas canvas, Point origin, MonthYear monthYear)
    {
        currentDate = new DateValue(1, monthYear);
        startOffset = LunarCalendar.getWeekdayIndex(new DateValue(1, monthYear));
        daysInMonth = LunarCalendar.getDaysInMonth(monthYear.month, monthYear.year);
        selectedCol = startOffset;
        this.canvas = canvas;
        // Width is split evenly over seven columns, and the height left after header, buttons and
        // padding is split over six rows; each size is then raised to at least 30 pixels.
        cellWidth = canvas.getWidth() / columnCount;
        cellHeight = canvas.getHeight() - Utils.headerHeight - Utils.buttonHeight - 2 * CalendarView.cellPadding - 25;
        cellHeight /= rowCount;
        if (cellHeight < minCellHeight)
            cellHeight = minCellHeight;
        if (cellWidth < minCellWidth)
            cellWidth = minCellWidth;
        this.origin = origin;
        rightIcon = Utils.loadImage(ImagePaths.goodDaySmallPath);
        leftIcon = Utils.loadImage(ImagePaths.badDaySmallPath);
        prevArrow = Utils.loadImage(ImagePaths.iconBackPath);
        nextArrow = Utils.loadImage(ImagePaths.iconForwardPath);
        gridHeight = canvas.getHeight() - Utils.headerHeight - Utils.buttonHeight - 2 * CalendarView.cellPadding - 20;
        // Rounds the viewport height down to whole 30-pixel rows, so 200 becomes 180.
        gridHeight = gridHeight / minCellHeight * minCellHeight;
        // The scrolled content is six minimum-height rows, moved one row per step, inside a
        // viewport just below the weekday header.
        scroll = new ScrollView(minCellHeight * rowCount, minCellHeight, new Rect(
                origin.getX(),
                origin.getY() + CalendarView.cellPadding,
                canvas.getWidth(),
                gridHeight + 1));
        layoutMonth();
    }

    private static Point indexToPoint(int index) 
    {
        // Row-major split: index 10 gives row 1, column 3. The row goes into x and the column into
        // y, and fillCells reads them back in that order.
        int row = index / columnCount;
        int col = index % columnCount;
        return new Point(row, col);
    }

    public final void render(Graphics g) 
    {
        // Rebuilt on every frame so the title follows month changes.
        title = " Tháng " + currentDate.month + " Năm " + currentDate.year;
        Fonts.boldBlackFont.drawString(g, title, (canvas.getWidth() / 2) - (Fonts.boldBlackFont.getStringWidth(title) / 2), Utils.headerHeight + 5, 0);
        // The arrows sit 3 pixels outside each end of the centred title and are centred vertically
        // on the header line.
        if (prevArrow != null)
            g.drawImage(prevArrow, (canvas.getWidth() / 2) - (Fonts.boldBlackFont.getStringWidth(title) / 2) - 3 - prevArrow.getWidth(), (Utils.headerHeight + CalendarView.lineHeight / 2) - (prevArrow.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
        if (nextArrow != null)
            g.drawImage(nextArrow, (canvas.getWidth() / 2) + (Fonts.boldBlackFont.getStringWidth(title) / 2) + 3, (Utils.headerHeight + CalendarView.lineHeight / 2) - (nextArrow.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
        Utils.drawBar(g, origin, columnCount * cellWidth, (byte) 0, Colors.linen, CalendarView.cellPadding);
        Utils.drawBar(g, origin, columnCount * cellWidth, (byte) 0, Colors.olive, 1);
        // Legend at the bottom: the bad-day icon and label sit on the left, and the good-day icon
        // and label are right-aligned to the margin.
        g.drawImage(leftIcon, margin, (canvas.getHeight() - Utils.buttonHeight) - 18, Graphics.TOP | Graphics.LEFT);
        g.drawImage(rightIcon, (canvas.getWidth() - margin - Fonts.blackFont.getStringWidth("Hoàng Đạo")) - rightIcon.getWidth(), (canvas.getHeight() - Utils.buttonHeight) - 18, Graphics.TOP | Graphics.LEFT);
        Fonts.blackFont.drawString(g, "Hắc Đạo", margin + leftIcon.getWidth(), (canvas.getHeight() - Utils.buttonHeight) - 20, 0);
        Fonts.blackFont.drawString(g, "Hoàng Đạo", (canvas.getWidth() - Fonts.blackFont.getStringWidth("Hoàng Đạo")) - margin, (canvas.getHeight() - Utils.buttonHeight) - 20, 0);
        for (int col = 0; col < columnCount; col++) 
        {
            // Each column gets a vertical divider at its right edge and its label centred in the
            // header band.
            Point start = new Point(origin.getX() + cellWidth * (col + 1), origin.getY());
            Utils.drawBar(g, start, CalendarView.cellPadding, Align.vertical, Colors.olive, 1);
            Fonts.boldBlackFont.drawString(g, dayLabels[col], origin.getX() + cellWidth * col + (cellWidth / 2) - Fonts.boldBlackFont.getStringWidth(dayLabels[col]) / 2, (origin.getY() + CalendarView.cellPadding / 2) - Fonts.boldBlackFont.getHeight() / 2, 0);
        }
        // Clipping, and translation by the scroll offset, apply to all of the cell painting below.
        if (scroll.scrollable) 
        {
            Utils.setClip(g, ScrollView.gameContext);
            g.translate(scroll.startX, scroll.offset);
        }
        for (int row = 0; row < rowCount; row++) 
        {
            for (int col = 0; col < columnCount; col++) 
            {
                if (cells[row][col] != null)
                    cells[row][col].paint(g);
            }
        }
        Utils.collectGarbage();
    }

    public final void moveDate(int monthDelta) 
    {
        // The cells still show the old month after this call until layoutMonth runs.
        currentDate.addMonths(monthDelta);
        LunarCalendar.getLunarDate(currentDate, 7);
        startOffset = LunarCalendar.getWeekdayIndex(currentDate);
        daysInMonth = LunarCalendar.getDaysInMonth(currentDate.month, currentDate.year);
        // Selection goes back to row 0 at column startOffset; layoutMonth moves it to today's cell
        // if that cell is in the new grid.
        selectedCol = startOffset;
        selectedRow = 0;
    }

    private void setCellSelected(boolean selected)
    {
        // The holiday flag is what marks the selected cell. Callers clear it on the old position
        // before moving and set it on the new one.
        cells[selectedRow][selectedCol].holiday = selected;
    }

    public final DateValue getSelectedDate()
    {
        return cells[selectedRow][selectedCol].day;
    }

    public final void handleKey(int keyCode, GameCanvas canvas) 
    {
        // First pass moves the selection or switches the month.
        switch (canvas.getGameAction(keyCode)) 
        {
            // The row guards keep UP and DOWN inside the grid, so the modulo never wraps.
            case Canvas.UP:
                if (selectedRow > 0) 
                {
                    setCellSelected(false);
                    selectedRow = (selectedRow + (rowCount - 1)) % rowCount;
                    setCellSelected(true);
                    canvas.repaint();
                }
                break;
            case Canvas.DOWN:
                if (selectedRow < rowCount - 1)
                {
                    setCellSelected(false);
                    selectedRow = (selectedRow + (rowCount + 1)) % rowCount;
                    setCellSelected(true);
                    canvas.repaint();
                }
                break;
            case Canvas.RIGHT:
                // At the last column, RIGHT moves to the next month instead of wrapping. moveDate
                // must run before layoutMonth so that the grid is rebuilt from the new month's
                // data.
                if (selectedCol == columnCount - 1)
                {
                    moveDate(1);
                    layoutMonth();
                    canvas.repaint();
                } else {
                    setCellSelected(false);
                    // Column 3 becomes (3 + 8) % 7 = 4.
                    selectedCol = (selectedCol + (columnCount + 1)) % columnCount;
                    setCellSelected(true);
                    canvas.repaint();
                }
                break;
            case Canvas.LEFT:
                // At column 0, LEFT moves to the previous month instead of wrapping.
                if (selectedCol == 0)
                {
                    moveDate(-1);
                    layoutMonth();
                } else {
                    setCellSelected(false);
                    selectedCol = (selectedCol + (columnCount - 1)) % columnCount;
                    setCellSelected(true);
                }
                canvas.repaint();
                break;
        }
        // Second pass scrolls the viewport one step on every UP or DOWN, even when the row guards
        // above left the selection where it was: UP passes +1 and DOWN passes -1.
        switch (canvas.getGameAction(keyCode)) 
        {
            case Canvas.UP:
                scroll.scroll(1);
                break;
            case Canvas.DOWN:
                scroll.scroll(-1);
                break;
        }
        canvas.repaint();
        Utils.collectGarbage();
    }

    /**
     * All 42 cells are filled in three runs. First comes the end of the previous month, then this
     * month, then the start of the next. Each run loads goodDays and badDays for its own month
     * first.
     */
    public final void layoutMonth()
    {
        cells = new DayCell[rowCount][columnCount];
        if (startOffset > 0)
        {
            // Works on a copy so that currentDate keeps its month.
            workDate = new DateValue(currentDate.day, currentDate.month, currentDate.year);
            // January is handled by hand, stepping back to December of the previous year.
            if (workDate.month == 1)
            {
                workDate.month = 12;
                workDate.year--;
            } else {
                workDate.addMonths(-1);
            }
            // gridHeight is reused here to hold the previous month's length. With 30 days and
            // startOffset 3, the run starts at day 28 and fills 28, 29 and 30.
            gridHeight = LunarCalendar.getDaysInMonth(workDate.month, workDate.year);
            workDate.day = gridHeight - startOffset + 1;
            // Previous-month days start at grid index 0.
            cellOffset = 0;
            goodDays = LunarCalendar.getGoodDays(workDate.month, workDate.year);
            badDays = LunarCalendar.getBadDays(workDate.month, workDate.year);
            fillCells(startOffset);
        }
        workDate = new DateValue(currentDate.day, currentDate.month, currentDate.year);
        cellOffset = startOffset;
        goodDays = LunarCalendar.getGoodDays(workDate.month, workDate.year);
        badDays = LunarCalendar.getBadDays(workDate.month, workDate.year);
        fillCells(daysInMonth);
        // Next-month days always start at day 1, whatever day the wrap in fillCells left behind.
        workDate.day = 1;
        // December is handled by hand, wrapping to January of the next year.
        if (workDate.month == 12)
        {
            workDate.month = 1;
            workDate.year++;
        } else {
            workDate.addMonths(1);
        }
        cellOffset = startOffset + daysInMonth;
        goodDays = LunarCalendar.getGoodDays(workDate.month, workDate.year);
        badDays = LunarCalendar.getBadDays(workDate.month, workDate.year);
        // The rest of the 42 cells go to the next month: 31 days with startOffset 5 leaves 42 - 31
        // - 5 = 6.
        fillCells(rowCount * columnCount - daysInMonth - startOffset);
        // Marks the selection, which is today's cell if fillCells found it and otherwise the
        // position set by the constructor or by moveDate.
        setCellSelected(true);
    }

    private void fillCells(int count)
    {
        // Writes count cells from grid index cellOffset onward; cellOffset itself is not advanced.
        for (int i = 0; i < count; i++)
        {
            int row = indexToPoint(cellOffset + i).getX();
            int col = indexToPoint(cellOffset + i).getY();
            cells[row][col] = new DayCell(this);
            // Each cell gets its own copy, because workDate keeps changing.
            cells[row][col].day = new DateValue(workDate.day, workDate.month, workDate.year);
            // Pixel position: with cellWidth 34 and cellHeight 40, row 2 column 3 lands at origin
            // plus (102, 80 + cellPadding).
            cells[row][col].bounds = new Point(origin.getX() + col * cellWidth, origin.getY() + row * cellHeight + CalendarView.cellPadding);
            cells[row][col].update();
            // Each cell starts unselected; setCellSelected marks one cell after the whole grid is
            // built.
            cells[row][col].holiday = false;
            DateValue cur = CalendarView.currentLunarDate();
            // A cell that matches CalendarView.currentLunarDate is flagged as today and takes the
            // selection, in whichever of the three runs it falls.
            if (workDate.day == cur.day && workDate.month == cur.month && workDate.year == cur.year)
            {
                cells[row][col].today = true;
                selectedRow = row;
                selectedCol = col;
            }
            // advance to the next day, wrapping within the month
            byte monthLength = LunarCalendar.getDaysInMonth(workDate.month, workDate.year);
            workDate.day = Utils.cycleIndexOneBased(workDate.day, 1, 1, monthLength);
        }
    }
}
