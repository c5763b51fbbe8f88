/*
 * Draws a one-pixel gray rule, a bold centred title and then one line per row string, all measured
 * from position's y. height is fixed in the constructor as (rowHeight + 2) * (rows.size() + 1);
 * for example 3 rows with a rowHeight of 12 give 14 * 4 = 56.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Titled panel of text rows
 */
public final class TablePanel
{
    private String title = "";
    public Point position;
    private Vector rows;
    public int height = 0;
    private int width  = 0;

    public TablePanel(final String title, final Vector rows, final Point position, final int width)
    {
        this.title = title;
        this.position = position;
        this.rows = rows;
        this.width = width;
        this.height = (Utils.rowHeight + 2) * (rows.size() + 1);
    }

    public final void draw(final Graphics g)
    {
        Utils.drawBar(g, new Point(0, position.getY()), width, (byte) 0, Colors.gray, 1);
        Fonts.boldBlackFont.drawString(g, title, width / 2 - Fonts.boldBlackFont.getStringWidth(title) / 2, position.getY() + 3, 0);
        for (int i = 0; i < rows.size(); i++)
        {
            // Row i is drawn (i + 1) rows below the title's top, leaving the first row slot for
            // the title; x is always textInset, whatever position's x is.
            Fonts.blackFont.drawString(
                g,
                (String) rows.elementAt(i),
                Dimens.textInset,
                position.getY() + 3 + (i + 1) * Utils.rowHeight,
                0);
        }
    }
}
