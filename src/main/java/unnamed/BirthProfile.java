package unnamed;

/**
 * The home screen's date and time. getLunarDate() gives the profile's own (solar) date and
 * getSolarDate() its lunar date: the callers read them under these names.
 */
public final class BirthProfile {

    public int day;
    public int month;
    public int year;
    public int hour;
    public int minute;

    // 0 is the day, 1 the month and 2 the year; UP and DOWN step this field
    private int field = 0;

    /**
     * The day of the week, millisecond and second are not stored.
     */
    public BirthProfile(int dayOfWeek, int millisecond, int second, int minute, int hour, int day, int month, int year) {
        this.minute = minute;
        this.hour = hour;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public final DateValue getLunarDate() {
        return new DateValue(day, month, year);
    }

    public final DateValue getSolarDate() {
        return LunarCalendar.getLunarDate(getLunarDate(), 7);
    }

    public final void setDate(DateValue date) {
        day = date.day;
        month = date.month;
        year = date.year;
    }

    /**
     * Steps the date n days, forward for positive n.
     */
    public final void moveCursor(int n) {
        DateValue date = getLunarDate();
        for (int i = 0; i < n; i++) {
            date.nextDay();
        }
        for (int i = 0; i > n; i--) {
            date.previousDay();
        }
        setDate(date);
    }

    /**
     * Steps the selected field by n; a month or year step starts the month on day 1, as DateValue
     * does.
     */
    public final void adjustField(int n) {
        if (field == 0) {
            moveCursor(n);
            return;
        }
        DateValue date = getLunarDate();
        if (field == 1) {
            date.addMonths(n);
        } else {
            date.addYears(n);
        }
        setDate(date);
    }

    public final void selectField(int n) {
        field = Utils.cycleIndex(field, n, 3);
    }
}
