/*
 * Holds a mutable day, month and year and steps them by a day, month or year, carrying day changes
 * into months and month changes into years. Month lengths come from LunarCalendar, and a year step
 * is dropped if it would leave the CalendarView year range.
 */
package unnamed;

public final class DateValue {
	public int day;

	public int month;

	public int year;

	public DateValue(int day_, int month_, int year_) {
		day = 0;
		month = 0;
		year = 0;

		day = day_;
		month = month_;
		year = year_;
	}

	public DateValue(int day_, int month_, int year_, int type) {
		day = 0;
		month = 0;
		year = 0;

		day = day_;
		month = month_;
		year = year_;
	}

	public DateValue(int index, MonthYear monthYear) {
		day = 0;
		month = 0;
		year = 0;

		day = 1;
		month = monthYear.month;
		year = monthYear.year;
	}

	public final String toString() {
		return "Ngày " + day + " Tháng " + month + " Năm " + year;
	}

	public final String toDisplayString() {
		StringBuffer s = new StringBuffer();
		s.append(LunarCalendar.getWeekdayShort(this)).append(" ");
		s.append(day).append("/").append(month).append("/").append(year);
		return s.toString();
	}

	public final void nextDay() {
		int daysInMonth = LunarCalendar.getDaysInMonth(month, year);
		// If the day comes back as 1, the month is advanced, and addMonths also sets the day to 1.
		day = Utils.cycleIndexOneBased(day, 1, 1, daysInMonth);

		if (day == 1) {
			addMonths(1);
		}
	}

	/**
	 * At day 1 it steps the month back first, because addMonths resets the day to 1, and only then
	 * sets the day to that month's length.
	 */
	public final void previousDay() {
		if (day == 1) {
			addMonths(-1);
			day = LunarCalendar.getDaysInMonth(month, year);
		} else {
			day--;
		}
	}

	public final void addMonths(int _month) {
		month = Utils.cycleIndexOneBased(month, _month, 1, 12);
		day = 1;
		// Only single-month steps can match: month 12 after a -1 step gives -12, and month 1 after
		// a +1 step gives 1.
		if (month * _month == -12) {
			addYears(-1);
		}
		if (month * _month == 1) {
			addYears(1);
		}
	}

	public final void addYears(int _year) {
		// A step that would put year below minYear, or at or above maxYear, leaves both year and
		// day unchanged.
		if ((year + _year) < CalendarView.minYear
				|| (year + _year) >= CalendarView.maxYear) {
			return;
		}

		year += _year;
		day = 1;
	}
}
