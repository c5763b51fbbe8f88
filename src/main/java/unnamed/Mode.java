package unnamed;

/**
 * The date field that LunarCalendar.isValidField checks: day, month or year.
 */
public final class Mode {
    public static byte dayField   = 0;
    public static byte monthField = 1;
    public static byte yearField  = 2;
}
