package unnamed;

/**
 * The Vietnamese lunar calendar, computed from astronomy. A lunar month starts on the local day of
 * a new moon, month 11 holds the winter solstice, and a lunar year of 13 months leaps the first
 * month that holds no major solar term. timeZone is in hours east of UTC (7 for Vietnam).
 */
public final class AstroMath {

    private static final double SYNODIC_MONTH = 29.530588853;

    // Julian day of the first new moon counted, on 1/1/1900
    private static final double FIRST_NEW_MOON = 2415021.076998695;

    private static final double RAD = Math.PI / 180;

    /**
     * Returns {lunar day, lunar month, lunar year, 1 if the month is a leap month else 0}.
     */
    public static int[] convertSolarToLunar(int day, int month, int year, double timeZone) {
        int dayNumber = LunarCalendar.toJulianDay(new DateValue(day, month, year));
        int k = (int) Math.floor((dayNumber - FIRST_NEW_MOON) / SYNODIC_MONTH);
        int monthStart = newMoonDay(k + 1, timeZone);
        if (monthStart > dayNumber) {
            monthStart = newMoonDay(k, timeZone);
        }
        int a11 = month11Start(year, timeZone);
        int b11 = a11;
        int lunarYear;
        if (a11 >= monthStart) {
            lunarYear = year;
            a11 = month11Start(year - 1, timeZone);
        } else {
            lunarYear = year + 1;
            b11 = month11Start(year + 1, timeZone);
        }
        int monthsSince11 = (monthStart - a11) / 29;
        int lunarMonth = monthsSince11 + 11;
        int leap = 0;
        if (b11 - a11 > 365) {
            int leapIndex = leapMonthIndex(a11, timeZone);
            if (monthsSince11 >= leapIndex) {
                lunarMonth = monthsSince11 + 10;
                if (monthsSince11 == leapIndex) {
                    leap = 1;
                }
            }
        }
        if (lunarMonth > 12) {
            lunarMonth -= 12;
        }
        if (lunarMonth >= 11 && monthsSince11 < 4) {
            lunarYear -= 1;
        }
        return new int[] { dayNumber - monthStart + 1, lunarMonth, lunarYear, leap };
    }

    /**
     * Returns {day, month, year}; a leap flag on a month that is not the leap month gives {0, 0, 0}.
     */
    public static int[] convertLunarToSolar(int lunarDay, int lunarMonth, int lunarYear, int leap, double timeZone) {
        int a11;
        int b11;
        if (lunarMonth < 11) {
            a11 = month11Start(lunarYear - 1, timeZone);
            b11 = month11Start(lunarYear, timeZone);
        } else {
            a11 = month11Start(lunarYear, timeZone);
            b11 = month11Start(lunarYear + 1, timeZone);
        }
        int k = (int) Math.floor(0.5 + (a11 - FIRST_NEW_MOON) / SYNODIC_MONTH);
        int offset = (lunarMonth - 11 + 12) % 12;
        if (b11 - a11 > 365) {
            int leapIndex = leapMonthIndex(a11, timeZone);
            int leapMonth = (leapIndex - 2 + 12) % 12;
            if (leap != 0 && lunarMonth != leapMonth) {
                return new int[] { 0, 0, 0 };
            }
            if (leap != 0 || offset >= leapIndex) {
                offset++;
            }
        }
        return fromJulianDay(newMoonDay(k + offset, timeZone) + lunarDay - 1);
    }

    private static int[] fromJulianDay(int jd) {
        int century = 0;
        int c = jd + 32082;
        if (jd > 2299160) {
            int a = jd + 32044;
            century = (4 * a + 3) / 146097;
            c = a - century * 146097 / 4;
        }
        int d = (4 * c + 3) / 1461;
        int e = c - 1461 * d / 4;
        int m = (5 * e + 2) / 153;
        return new int[] { e - (153 * m + 2) / 5 + 1, m + 3 - 12 * (m / 10), century * 100 + d - 4800 + m / 10 };
    }

    /**
     * Julian day (UT) of the k-th new moon after 1/1/1900: the mean new moon with its main periodic
     * corrections, less the difference between terrestrial and universal time.
     */
    private static double newMoon(int k) {
        double t = k / 1236.85;
        double t2 = t * t;
        double t3 = t2 * t;
        double mean = 2415020.75933 + 29.53058868 * k + 0.0001178 * t2 - 0.000000155 * t3
            + 0.00033 * Math.sin((166.56 + 132.87 * t - 0.009173 * t2) * RAD);
        double sunAnomaly = (359.2242 + 29.10535608 * k - 0.0000333 * t2 - 0.00000347 * t3) * RAD;
        double moonAnomaly = (306.0253 + 385.81691806 * k + 0.0107306 * t2 + 0.00001236 * t3) * RAD;
        double latitude = (21.2964 + 390.67050646 * k - 0.0016528 * t2 - 0.00000239 * t3) * RAD;
        double correction = (0.1734 - 0.000393 * t) * Math.sin(sunAnomaly) + 0.0021 * Math.sin(2 * sunAnomaly)
            - 0.4068 * Math.sin(moonAnomaly) + 0.0161 * Math.sin(2 * moonAnomaly) - 0.0004 * Math.sin(3 * moonAnomaly)
            + 0.0104 * Math.sin(2 * latitude) - 0.0051 * Math.sin(sunAnomaly + moonAnomaly)
            - 0.0074 * Math.sin(sunAnomaly - moonAnomaly) + 0.0004 * Math.sin(2 * latitude + sunAnomaly)
            - 0.0004 * Math.sin(2 * latitude - sunAnomaly) - 0.0006 * Math.sin(2 * latitude + moonAnomaly)
            + 0.0010 * Math.sin(2 * latitude - moonAnomaly) + 0.0005 * Math.sin(2 * moonAnomaly + sunAnomaly);
        double deltaT;
        if (t < -11) {
            deltaT = 0.001 + 0.000839 * t + 0.0002261 * t2 - 0.00000845 * t3 - 0.000000081 * t * t3;
        } else {
            deltaT = -0.000278 + 0.000265 * t + 0.000262 * t2;
        }
        return mean + correction - deltaT;
    }

    /**
     * The sun's apparent longitude, in radians from 0 to 2 pi, at the Julian day jd (UT).
     */
    private static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525;
        double t2 = t * t;
        double anomaly = (357.52910 + 35999.05030 * t - 0.0001559 * t2 - 0.00000048 * t * t2) * RAD;
        double meanLongitude = 280.46645 + 36000.76983 * t + 0.0003032 * t2;
        double center = (1.914600 - 0.004817 * t - 0.000014 * t2) * Math.sin(anomaly)
            + (0.019993 - 0.000101 * t) * Math.sin(2 * anomaly) + 0.000290 * Math.sin(3 * anomaly);
        double longitude = (meanLongitude + center) * RAD;
        longitude -= 2 * Math.PI * Math.floor(longitude / (2 * Math.PI));
        return longitude;
    }

    // the local day on which the k-th new moon falls
    private static int newMoonDay(int k, double timeZone) {
        return (int) Math.floor(newMoon(k) + 0.5 + timeZone / 24);
    }

    // the major solar term, 0 to 11, that the sun is in at the local midnight that starts day jd
    private static int majorTerm(int jd, double timeZone) {
        return (int) Math.floor(sunLongitude(jd - 0.5 - timeZone / 24) / Math.PI * 6);
    }

    // the first day of lunar month 11, which holds the winter solstice of the given year
    private static int month11Start(int year, double timeZone) {
        int off = LunarCalendar.toJulianDay(new DateValue(31, 12, year)) - 2415021;
        int k = (int) Math.floor(off / SYNODIC_MONTH);
        int start = newMoonDay(k, timeZone);
        // a month starting with the sun past 270 degrees begins after the solstice
        if (majorTerm(start, timeZone) >= 9) {
            start = newMoonDay(k - 1, timeZone);
        }
        return start;
    }

    // how many months after month 11 (starting at a11) the leap month falls: the first month
    // whose major term is that of the month before it
    private static int leapMonthIndex(int a11, double timeZone) {
        int k = (int) Math.floor((a11 - FIRST_NEW_MOON) / SYNODIC_MONTH + 0.5);
        int i = 1;
        int term = majorTerm(newMoonDay(k + i, timeZone), timeZone);
        int last;
        do {
            last = term;
            i++;
            term = majorTerm(newMoonDay(k + i, timeZone), timeZone);
        } while (term != last && i < 14);
        return i - 1;
    }
}
