/*
 * Draws text with a bitmap font: one image holds all glyphs side by side, and a data resource
 * gives each glyph's character code and pixel width. The constructor works out each glyph's x
 * offset in the image and sorts the codes so findIndex can binary-search them. Width queries and
 * drawString both go through findIndex. drawString clips to one glyph at a time and draws the
 * whole sheet shifted so that glyph lands at the pen position.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageFont
{
	private int[] charWidths;
	private int[] charOffsets;
	private int defaultWidth;
	private int letterSpacing;
	private int charHeight;
	private Image sheet;
	private int glyphCount;
	private char[] charCodes;
	private int[] sortedIndex;
	private boolean hasPadding;

	public ImageFont()
	{
	}

	public ImageFont(String imagePath, String dataPath, boolean withPadding)
	{
		this();

		try
		{
			hasPadding = withPadding;
			this.sheet = Image.createImage(imagePath);

			InputStream resourceAsStream = getClass().getResourceAsStream(dataPath);
			DataInputStream stream = new DataInputStream(resourceAsStream);

			// Data layout: a short glyph count, then for each glyph a char code and a short width,
			// in image order.
			glyphCount = stream.readShort();
			charWidths = new int[glyphCount];
			this.charCodes = new char[glyphCount];
			charOffsets = new int[glyphCount];
			this.sortedIndex = new int[glyphCount];
			charOffsets[0] = 0;
			for (int i = 0; i < glyphCount; i++)
			{
				this.sortedIndex[i] = i;
				this.charCodes[i] = stream.readChar();
				charWidths[i] = stream.readShort();
				if (i > 0)
					charOffsets[i] = (charOffsets[i - 1] + charWidths[i - 1]) + 4;
				else
					charOffsets[i] = 4;
			}

			if (this.hasPadding)
			{
				// Padding widens each glyph by one pixel on both sides; a letterSpacing of -1 then
				// overlaps neighbouring glyphs by one pixel.
				for (int i = 0; i < glyphCount; i++)
				{
					charWidths[i] += 2;
					charOffsets[i]--;
				}
			}

			this.charHeight = this.sheet.getHeight();
			// Characters missing from the font take the width of the first glyph in file order.
			this.defaultWidth = charWidths[0];
			if (this.hasPadding)
				this.letterSpacing = -1;
			else
				this.letterSpacing = 0;

			// sort char codes so findIndex can binary-search them
			for (int i = 0; i < this.glyphCount - 1; i++)
			{
				for (int j = i + 1; j < this.glyphCount; j++)
				{
					if (this.charCodes[i] <= this.charCodes[j])
						continue;
					char tmp = this.charCodes[i];
					this.charCodes[i] = this.charCodes[j];
					this.charCodes[j] = tmp;
					// sortedIndex moves with the codes, mapping each sorted position back to its
					// glyph in file order.
					int tmpIndex = this.sortedIndex[i];
					this.sortedIndex[i] = this.sortedIndex[j];
					this.sortedIndex[j] = tmpIndex;
				}
			}
			stream.close();
		}
		catch (Exception e)
		{
		}
	}

	public int getCharWidth(char c)
	{
		int index;
		if ((index = findIndex(c)) == -1)
			return defaultWidth;
		else
			return charWidths[index];
	}

	public int getStringWidth(String text)
	{
		int length = text.length();
		int width = 0;

		for (int i = 0; i < length; i++)
			width += getCharWidth(text.charAt(i)) + letterSpacing;
		return width;
	}

	public int getHeight()
	{
		return charHeight;
	}

	public void drawString(Graphics graphics, String text, int x, int y, int align)
	{
		int xPos;
		int yPos;
		if (text == null)
			return;

		xPos = x;
		yPos = y;
		int clipX = graphics.getClipX();
		int clipY = graphics.getClipY();
		int clipWidth = graphics.getClipWidth();
		int clipHeight = graphics.getClipHeight();
		int clipRight = clipX + clipWidth;
		int clipBottom = clipY + clipHeight;
		int length = text.length();

		for (int i = 0; i < length; i++)
		{
			char ch = text.charAt(i);
			int index;
			if ((index = findIndex(ch)) == -1)
			{
				// Unknown characters become blank advances as wide as glyph 0.
				ch = ' ';
				index = 0;
			}
			int width = charWidths[index];
			int offset = charOffsets[index];
			if (ch != ' ')
			{
				int startX = Math.max(clipX, xPos);
				int startY = Math.max(clipY, yPos);
				// The clip is the intersection of the glyph box and the caller's clip, so only
				// this glyph's slice of the sheet shows.
				graphics.setClip(startX, startY, Math.min(xPos + width, clipRight) - startX, Math.min(y + getHeight(), clipBottom) - startY);
				graphics.drawImage(this.sheet, xPos - offset, yPos, 0);
			}
			xPos += width + this.letterSpacing;
		}

		// Restores the caller's clip, which was changed for each glyph above.
		graphics.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	private int findIndex(char ch)
	{
		int left = 0;
		// Searches the half-open range [left, right) of sorted codes and returns the glyph's
		// file-order index, or -1 if the code is absent.
		int right = this.glyphCount;

		while (left < right - 1)
		{
			int mid = (right + left) / 2;
			if (this.charCodes[mid] > ch)
			{
				right = mid;
				continue;
			}
			if (this.charCodes[mid] >= ch)
				return this.sortedIndex[mid];
			left = mid;
		}

		if (this.charCodes[left] == ch)
			return this.sortedIndex[left];
		else
			return -1;
	}
}
