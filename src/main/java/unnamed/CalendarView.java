/*
 * Static helpers for the calendar's day screens. currentDate builds a BirthProfile from the clock
 * in a fixed GMT+07:00 zone, and the draw methods render a day page and a four-column
 * hour/day/month/year table from such a profile. The drawing methods load their images and text on
 * each call through Utils and ResourceReader, and use the Graphics and GameCanvas handed in by the
 * caller's paint code. Text resources under /game/calendar/files are read whole, split on newlines
 * and, for display, wrapped to the canvas width. A failed read yields null rather than an
 * exception.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class CalendarView {
	public static short minYear = 1906;
	public static short maxYear = 2038;
	private static String timeZoneId = "GMT+07:00";
	public static int panelHeight = 70;
	/**
	 * Quote files are numbered from 1, and randomQuote picks among the first quoteCount - 1 of
	 * them, so 10 gives files 1 to 9.
	 */
	private static int quoteCount = 10;
	/**
	 * Height of the shaded title row in drawInfoTable; the value rows below it step by
	 * Utils.rowHeight instead.
	 */
	private static int rowHeight = 20;
	public static int cellPadding = 20;
	public static int lineHeight = 24;
	public static String helpFilePath = "/game/calendar/files/huongdan.gs";
	public static String infoFilePath = "/game/calendar/files/thongtin.gs";
	public static String biorhythmFilePath = "/game/calendar/files/chukisinhhoc.gs";
	public static String[] menuItems = { "Lịch Tháng", "Đổi Ngày", "Giờ hoàng đạo", "Chu kì sinh học", "Tải ứng dụng khác", "Gửi tặng bạn bè",
		"Thông tin", "Trợ giúp", "Thoát" };

	public static BirthProfile currentDate() {
		Calendar lunarDate=Calendar.getInstance();
		lunarDate.setTime(new Date());
		// The zone is set before any field is read, so the day, hour and date below are those of
		// GMT+07:00 whatever the device zone.
		lunarDate.setTimeZone(TimeZone.getTimeZone(timeZoneId));

		// HOUR runs from 0 to 11, with noon and midnight both reading 0.
		int h = lunarDate.get(Calendar.HOUR);

		// convert the 12-hour clock to 24 hours
		if (lunarDate.get(Calendar.AM_PM) == Calendar.PM) {
			// Example: 3 PM reads HOUR 3 with PM, giving 15; 12:30 AM reads 0 and stays 0.
			h += 12;
		}

		// Calendar.MONTH counts from 0, hence the + 1 so the profile holds months 1 to 12.
		return new BirthProfile(lunarDate.get(Calendar.DAY_OF_WEEK), lunarDate.get(Calendar.MILLISECOND), lunarDate.get(Calendar.SECOND),
			lunarDate.get(Calendar.MINUTE), h, lunarDate.get(Calendar.DATE), lunarDate.get(Calendar.MONTH) + 1, lunarDate.get(Calendar.YEAR));
	}

	public static DateValue currentLunarDate() {
		// Reads the clock anew on every call.
		return currentDate().getLunarDate();
	}

	private static String monthYearText(BirthProfile currentSolar) {
		return "Tháng " + currentSolar.month + " " + "Năm " + currentSolar.year;
	}

	/**
	 * There are two digit image sets: set 1 for ordinary days and set 2 when work is true. For
	 * example, digit 7 with work true loads prefix + "27.png".
	 */
	private static Image digitImage(int digit, boolean work) {
		String prefix = ImagePaths.digitPrefix;
		String suffix;
		if (!work) {
			suffix = prefix + "1";
		} else {
			suffix = prefix + "2";
		}

		return Utils.loadImage(suffix + digit + ".png");
	}

	/**
	 * Returns the file's lines, or null if the resource cannot be read.
	 */
	private static String[] loadQuotes(int index) {
		try {
			ResourceReader reader = new ResourceReader();
			return ResourceReader.splitString(reader.readResourceText("/game/calendar/files/danhngon_" + index + ".gs"), "\n");
		}catch (IOException e) {
			return null;
		}
	}

	public static String randomQuote() {
		String[] quotes;
		// nextInt() % 9 lies in -8..8, abs makes that 0..8, and + 1 gives a file index of 1..9.
		quotes = loadQuotes(Math.abs(new Random().nextInt() % (quoteCount - 1)) + 1);
		// Only the first line of the chosen file is used.
		return quotes[0];
	}

	public static void drawDayView(Graphics g, GameCanvas canvas, Vector contentLines, BirthProfile birthInfo) {

		// Special lunar days switch the large day digits to the second image set.
		boolean work = LunarCalendar.isSpecialDay(birthInfo.getLunarDate());
		// The day is drawn as two images, tens then units, so day 7 shows 0 and 7 and day 25 shows
		// 2 and 5.
		Image t1 = digitImage(birthInfo.day / 10, work);
		Image t2 = digitImage(birthInfo.day % 10, work);
		String dayName = LunarCalendar.getWeekdayName(birthInfo.getLunarDate());

		Fonts.blackFont.drawString(g, monthYearText(birthInfo), canvas.getWidth() / 2
			- Fonts.blackFont.getStringWidth(monthYearText(birthInfo)) / 2, Utils.headerHeight + 5, 0);

		// The pair is centred together: the tens image starts half the combined width left of
		// centre, at a third of the canvas height less a third of the digit height.
		g.drawImage(t1, canvas.getWidth() / 2 - t1.getWidth() / 2 - t2.getWidth() / 2, canvas.getHeight() / 3 - t1.getHeight() / 3,
			Graphics.TOP | Graphics.LEFT);

		g.drawImage(t2, canvas.getWidth() / 2 + t1.getWidth() / 2 - t2.getWidth() / 2, canvas.getHeight() / 3 - t1.getHeight() / 3,
			Graphics.TOP | Graphics.LEFT);
		// The weekday name goes directly under the digits.
		Fonts.boldBlackFont.drawString(g, dayName, canvas.getWidth() / 2 - Fonts.blackFont.getStringWidth(dayName)
			/ 2, canvas.getHeight() / 3 - t1.getHeight() / 3 + t1.getHeight(), 0);

		// A holiday description, when present, replaces whatever lines the caller passed.
		// Otherwise contentLines is drawn as given, or nothing is drawn when it is null.
		if (!LunarCalendar.getHolidayDescription(birthInfo.getLunarDate(), birthInfo.getSolarDate()).equals("")) {
			contentLines = Utils.wrapLines(
				new String[] { LunarCalendar.getHolidayDescription(birthInfo.getLunarDate(), birthInfo.getSolarDate()) }, canvas.getWidth());
		}
		if (contentLines != null) {

			for (int i = 0; i < contentLines.size(); i++) {

				// Each line is centred and placed 20 px under the weekday row, Utils.rowHeight
				// apart.
				Fonts.blackFont.drawString(g, (String) contentLines.elementAt(i), canvas.getWidth() / 2
					- Fonts.blackFont.getStringWidth((String) contentLines.elementAt(i)) / 2, canvas.getHeight() / 3 - t1.getHeight() / 3
					+ t1.getHeight() + 20 + (Utils.rowHeight * i), 0);
			}
		}

		Image leftIcon = Utils.loadImage(ImagePaths.badDaySmallPath);
		Image rightIcon = Utils.loadImage(ImagePaths.goodDaySmallPath);

		// The small icons sit at a quarter and three quarters of the width, level with the digits.
		g.drawImage(leftIcon, (canvas.getWidth() / 4 - leftIcon.getWidth() / 2), canvas.getHeight() / 3 - leftIcon.getHeight() / 3,
			Graphics.TOP | Graphics.LEFT);

		g.drawImage(rightIcon, (canvas.getWidth() * 3 / 4 - rightIcon.getWidth() / 2), canvas.getHeight() / 3 - leftIcon.getHeight() / 3,
			Graphics.TOP | Graphics.LEFT);

	}

	/**
	 * The table's bottom edge meets the top of the footer button bar, so startY is measured upward
	 * from the canvas height by the button height plus height.
	 */
	public static void drawInfoTable(Graphics g, GameCanvas canvas, int height, BirthProfile birthInfo) {
		int width = canvas.getWidth() / 4;
		int startY = canvas.getHeight() - Utils.buttonHeight - height;

		DateValue lunarDate = birthInfo.getLunarDate();
		DateValue solarDate = birthInfo.getSolarDate();
		String[] titles = { "Giờ ", "Ngày", "Tháng", "Năm" };
		// Each column lists its number, then its stem, then its branch. The hour cell is
		// hour:minute without zero padding, e.g. 9:5.
		String[] line0 = { birthInfo.hour + ":" + birthInfo.minute + "", LunarCalendar.getHourStem(birthInfo.hour, lunarDate),
			LunarCalendar.getHourBranch(birthInfo.hour) };

		String[] line1 = { solarDate.day + "", LunarCalendar.getDayStem(lunarDate), LunarCalendar.getDayBranch(lunarDate) };
		String[] line2 = { solarDate.month + "", LunarCalendar.getMonthStem(solarDate.month, solarDate.year),
			LunarCalendar.getMonthBranch(solarDate.month) };
		String[] line3 = { solarDate.year + "", LunarCalendar.getYearStem(solarDate.year), LunarCalendar.getYearBranch(solarDate.year) };
		// The background goes first, then a 1 px top rule and the title row band, so the later
		// text and dividers draw over them.
		Utils.drawBar(g, new Point(0, startY), canvas.getWidth(), (byte) 0, Colors.sand, height);
		Utils.drawBar(g, new Point(0, startY), canvas.getWidth(), (byte) 0, Colors.taupe, 1);

		Utils.drawBar(g, new Point(0, startY + 1), canvas.getWidth(), (byte) 0, Colors.khaki, rowHeight);

		// Draw table
		for (int i = 0; i < 4; i++) {

			// A divider goes at each column's right edge, width * (i + 1).
			Utils.drawBar(g, new Point(width + width * i, startY), height, Align.vertical, Colors.taupe, 1);
			Fonts.boldBlackFont.drawString(g, titles[i], width * i + width / 2 - Fonts.blackFont.getStringWidth(titles[i]) / 2, startY
				+ rowHeight / 2 - Fonts.blackFont.getHeight() / 2 + 2, 0);
			String[] table = null;
			if (i == 0) {
				table = line0;
			} else if (i == 1) {
				table = line1;
			} else if (i == 2) {
				table = line2;
			} else {
				table = line3;
			}
			for (int j = 0; j < 3; j++) {
				// Values start 3 px below the title row and step down by Utils.rowHeight.
				Fonts.blackFont.drawString(g, table[j], width * i + width / 2 - Fonts.blackFont.getStringWidth(table[j]) / 2,
					startY + rowHeight + 3 + (Utils.rowHeight * j), 0);

			}
		}
		// The flower image is centred on the table's top edge, half above it and half over the
		// title row.
		Image centerIcon = Utils.loadImage(ImagePaths.flowerBgPath);
		g.drawImage(centerIcon, canvas.getWidth() / 2 - centerIcon.getWidth() / 2, startY - centerIcon.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Reads a whole text resource and wraps each line to the canvas width; returns null if the
	 * read fails.
	 */
	public static Vector loadWrappedText(GameCanvas canvas, String filePath) {
		try {
			ResourceReader reader = new ResourceReader();
			return Utils.wrapLines(ResourceReader.splitString(reader.readResourceText(filePath), "\n"), canvas.getWidth());
		}catch (IOException e) {
			return null;
		}
	}

	/**
	 * Returns the large good-day icon for true and the large bad-day icon for false.
	 */
	public static Image getToggleIcon(boolean isOn) {
		if (isOn) {
			return Utils.loadImage(ImagePaths.goodDayLargePath);
		} else {
			return Utils.loadImage(ImagePaths.badDayLargePath);
		}
	}
}
