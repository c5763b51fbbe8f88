/*
 * When visible, draws a 5-by-2 grid of digit cells and reports taps to a ChartInput listener as
 * cell indices. Cell (row, col) shows the character at row * 5 + col of digits, and the same
 * number goes to onCellSelected, so the index equals the digit shown.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class NumberPad {

    public boolean visible = false;
    public Point position;
    private String digits = "0123456789";
    private int selectedCol = 0;
    private int selectedRow = 0;
    private int index = 0;
    private ChartInput listener = null;
    private int spare = 0;
    private int spareTwo = 0;

    /**
     * Every cell is 30 by 30, giving a 150 by 60 pad, as bounds and totalWidth report.
     */
    public static Point cellSize = new Point(30, 30);

    public NumberPad(Point position) {
        this.position = position;
    }

    public final Rect bounds() {
        return new Rect(new Point(position.getX(), position.getY()) , new Point(cellSize.getX() * 5, cellSize.getY() << 1));
    }

    public final void setListener(ChartInput listener) {
        this.listener = listener;
    }

    public static int totalWidth() {
        return cellSize.getX() * 5;
    }

    public final void paint(Graphics g) {
        if (visible) {
            g.setColor(Colors.linen);
            g.fillRect(position.getX(), position.getY(), 5 * cellSize.getX(), 2 * cellSize.getY());
            g.setColor(Colors.red);
            // The last tapped cell is filled in red beneath its outline and label.
            g.fillRect(position.getX() + selectedCol * cellSize.getX(), selectedRow * cellSize.getY() + position.getY(), cellSize.getX(), cellSize.getY());
            g.setColor(Colors.olive);
            index = 0;
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 5; j++) {
                    g.drawRect(position.getX() + j * cellSize.getX(), position.getY() + i * cellSize.getY(), cellSize.getX(), cellSize.getY());
                    // Centring uses blackFont metrics, while the text itself is drawn with
                    // whiteFont.
                    Fonts.whiteFont.drawString(g, digits.substring(index, index + 1), position.getX() + cellSize.getX() / 2 - Fonts.blackFont.getStringWidth(digits.substring(index, index + 1)) / 2 + j * cellSize.getX(), position.getY() + i * cellSize.getY() + cellSize.getY() / 2 - Fonts.blackFont.getHeight() / 2, 0);
                    index++;
                }
            }
        }
    }

    public final void pointerPressed(int x, int y) {
        if (visible) {
            for (int row = 0; row < 2; row++) {
                for (int col = 0; col < 5; col++) {
                    // Edges are inclusive and the scan stops at the first hit, so a tap on a
                    // shared border goes to the upper or left cell. For example, a tap at offset
                    // (65, 40) selects row 1, col 2 and reports 7.
                    if (HitTest.contains(x, y, position.getX() + col * cellSize.getX(), position.getY() + row * cellSize.getY(), cellSize.getX(), cellSize.getY())) {
                        selectedCol = col;
                        selectedRow = row;
                        // listener is not null-checked, so setListener has to be called before a
                        // visible pad receives taps.
                        listener.onCellSelected(row * 5 + col);
                        return;
                    }
                }
            }
        }
    }

}
