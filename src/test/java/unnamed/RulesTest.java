/*
 * Checks the calculations and parsers the jobs rest on: lunar and solar conversion at offset 7,
 * including a leap month and the lunar year running past the solar new year; field validity; day,
 * month and year stepping; digit-by-digit date editing; holiday, hour and good or bad day texts;
 * the token reader's events and error position; and the report of a failed SMS send. Each date is
 * compared through its toString form. The last test sends through the sms connection with
 * sms.outbox naming a directory, so the write fails.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * The rules the jobs rest on.
 */
public class RulesTest {

    /**
     * 7 is the time zone offset, as in the conversion job.
     */
    private static String lunar(int day, int month, int year) {
        return LunarCalendar.getLunarDate(new DateValue(day, month, year), 7).toString();
    }

    private static String solar(int day, int month, int year) {
        // The 0 is the leap-month flag, here for an ordinary month; convertLunarToSolar takes 1 in
        // the same place for a leap month.
        return LunarCalendar.getSolarDate(new DateValue(day, month, year), 0, 7).toString();
    }

    @Test
    public void lunarConversionOnKnownDatesBothWays() {
        // Tết, and Tết a day (2007) and a month (1985) before China's for UTC+7
        assertEquals(new DateValue(1, 1, 2024).toString(), lunar(10, 2, 2024));
        assertEquals(new DateValue(10, 2, 2024).toString(), solar(1, 1, 2024));
        assertEquals(new DateValue(1, 1, 2007).toString(), lunar(17, 2, 2007));
        assertEquals(new DateValue(17, 2, 2007).toString(), solar(1, 1, 2007));
        assertEquals(new DateValue(1, 1, 1985).toString(), lunar(21, 1, 1985));
        assertEquals(new DateValue(21, 1, 1985).toString(), solar(1, 1, 1985));
        // 2023 leaps its second month
        assertArrayEquals(new int[] { 1, 2, 2023, 0 }, AstroMath.convertSolarToLunar(20, 2, 2023, 7));
        assertArrayEquals(new int[] { 1, 2, 2023, 1 }, AstroMath.convertSolarToLunar(22, 3, 2023, 7));
        assertArrayEquals(new int[] { 22, 3, 2023 }, AstroMath.convertLunarToSolar(1, 2, 2023, 1, 7));
        assertArrayEquals(new int[] { 20, 4, 2023 }, AstroMath.convertLunarToSolar(1, 3, 2023, 0, 7));
        // year ends: the lunar year runs on to Tết
        assertEquals(new DateValue(30, 12, 2023).toString(), lunar(9, 2, 2024));
        assertEquals(new DateValue(2, 12, 2024).toString(), lunar(1, 1, 2025));
        assertEquals(new DateValue(1, 1, 2025).toString(), solar(2, 12, 2024));
    }

    @Test
    public void isValidFieldChecksDayMonthAndYear() {
        // Type 0 checks the day against the month's length: 29 February passes in 2024 but not in
        // 2023, and day 0 never passes.
        assertTrue(LunarCalendar.isValidField((byte) 0, new DateValue(29, 2, 2024)));
        assertFalse(LunarCalendar.isValidField((byte) 0, new DateValue(29, 2, 2023)));
        assertFalse(LunarCalendar.isValidField((byte) 0, new DateValue(0, 1, 2023)));
        assertTrue(LunarCalendar.isValidField(Mode.monthField, new DateValue(1, 12, 2023)));
        assertFalse(LunarCalendar.isValidField(Mode.monthField, new DateValue(1, 13, 2023)));
        assertFalse(LunarCalendar.isValidField(Mode.monthField, new DateValue(1, 0, 2023)));
        // The year range ends at 2100; 999 lies below it.
        assertTrue(LunarCalendar.isValidField(Mode.yearField, new DateValue(1, 1, 2100)));
        assertFalse(LunarCalendar.isValidField(Mode.yearField, new DateValue(1, 1, 2101)));
        assertFalse(LunarCalendar.isValidField(Mode.yearField, new DateValue(1, 1, 999)));
    }

    @Test
    public void dateValueStepsAcrossMonthAndYearEnds() {
        DateValue date = new DateValue(31, 12, 2024);
        date.nextDay();
        assertEquals(new DateValue(1, 1, 2025).toString(), date.toString());
        date.previousDay();
        assertEquals(new DateValue(31, 12, 2024).toString(), date.toString());
        date = new DateValue(1, 3, 2024);
        date.previousDay();
        assertEquals(new DateValue(29, 2, 2024).toString(), date.toString());
        date.nextDay();
        assertEquals(new DateValue(1, 3, 2024).toString(), date.toString());
        date = new DateValue(15, 1, 2025);
        // addMonths sets the day to 1, so 15/1/2025 less one month is 1/12/2024, wrapping into the
        // year before.
        date.addMonths(-1);
        assertEquals(new DateValue(1, 12, 2024).toString(), date.toString());
        date.addMonths(1);
        assertEquals(new DateValue(1, 1, 2025).toString(), date.toString());
        date.addYears(-1);
        assertEquals(new DateValue(1, 1, 2024).toString(), date.toString());
    }

    /**
     * The editor keeps its cursor between calls, so each call goes on from where the last one
     * stopped.
     */
    private static String typed(DateEditor editor, String digits) {
        for (int i = 0; i < digits.length(); i++) {
            editor.inputDigit(digits.charAt(i) - '0');
        }
        return editor.getDate().toString();
    }

    @Test
    public void dateEditorRefusesInvalidDigits() {
        DateEditor editor = new DateEditor(new Point(0, 0));
        editor.selected = true;
        editor.setDate(new DateValue(30, 1, 2024));
        // day 40, month 14 and year 3024 are refused; a 1 as the month's tens digit makes month 10
        assertEquals(new DateValue(30, 10, 2024).toString(), typed(editor, "4301"));
        // The cursor is on the month's second digit: 4 would give month 14 and is refused, 1 gives
        // month 11.
        assertEquals(new DateValue(30, 11, 2024).toString(), typed(editor, "41"));
        assertEquals(new DateValue(30, 11, 2024).toString(), typed(editor, "3"));
        // February has no 30th: the day goes back to 01
        assertEquals(new DateValue(1, 2, 2024).toString(), typed(editor, "20243002"));
    }

    @Test
    public void holidayTextOfTheHomeScreensDate() {
        BirthProfile tet = new BirthProfile(0, 0, 0, 0, 0, 10, 2, 2024);
        // Lunar 1/1 of 2024 falls on 10/2/2024, so the holiday text is that day's.
        assertEquals("Mùng 1 tết Nguyên Đán. ", LunarCalendar.getHolidayDescription(tet.getLunarDate(), tet.getSolarDate()));
        BirthProfile solstice = new BirthProfile(0, 0, 0, 0, 0, 22, 12, 2024);
        // Two texts are joined in one string, with the solar-term part last.
        assertEquals("Ngày thành lập quân đội nhân dân . Tiết khí : Đông chí",
            LunarCalendar.getHolidayDescription(solstice.getLunarDate(), solstice.getSolarDate()));
    }

    private static String hour(int hour, int day, int month, int year) {
        DateValue date = new DateValue(day, month, year);
        // The stem depends on both hour and date, the branch on the hour alone.
        return LunarCalendar.getHourStem(hour, date) + " " + LunarCalendar.getHourBranch(hour);
    }

    @Test
    public void hourStemsBranchesAndGoodHours() {
        assertEquals("Bính Tuất", hour(19, 17, 12, 2026));
        assertEquals("Quý Mùi", hour(13, 17, 12, 2026));
        assertEquals("Kỷ Tỵ", hour(9, 10, 2, 2024));
        assertEquals("Giáp Tí", hour(0, 10, 2, 2024));
        assertEquals("Kỷ Mùi", hour(13, 1, 1, 2000));
        assertEquals("Nhâm Tí", hour(0, 1, 1, 2000));
        // Hour 23 has the same branch as hour 0; each branch spans two hours, as the good-hours
        // list shows.
        assertEquals("Tí", LunarCalendar.getHourBranch(23));
        assertEquals("Sửu(1-3). Thìn(7-9). Ngọ(11-13). Mùi(13-15). Tuất(19-21). Hợi(21-23)",
            LunarCalendar.getGoodHours(new DateValue(18, 3, 2024)));
    }

    @Test
    public void goodAndBadDayListsFollowTheLunarMonth() {
        // The lists hold day numbers of solar February 2024 as strings, so contains takes "9" and
        // not 9.
        Vector good = LunarCalendar.getGoodDays(2, 2024);
        Vector bad = LunarCalendar.getBadDays(2, 2024);
        // 9/2 is a Mão day of lunar month 12; 11/2 a Tỵ and 12/2 a Ngọ day of lunar month 1
        assertTrue(good.contains("9"));
        assertFalse(good.contains("10"));
        assertTrue(good.contains("11"));
        assertTrue(bad.contains("12"));
        assertTrue(LunarCalendar.isGoodDay(new DateValue(11, 2, 2024)));
        assertTrue(LunarCalendar.isBadDay(new DateValue(12, 2, 2024)));
        // 9/5/2024, a Dậu day of lunar month 4, is bad and not good
        assertFalse(LunarCalendar.isGoodDay(new DateValue(9, 5, 2024)));
        // each star shows its own use: Giải thần on 10/5/2024, Thổ phủ and Thụ tử on 17/5/2024
        assertTrue(LunarCalendar.getGoodStarUses(new DateValue(10, 5, 2024)).endsWith("gải oan (trừ được các sao xấu) , "));
        assertEquals("Xây dựng,động thổ ,  (trừ săn bắn tốt) , Xây dựng , Xuất hành, giá thú, an táng , ",
            LunarCalendar.getBadStarUses(new DateValue(17, 5, 2024)));
    }

    @Test
    public void tokenReaderEventsAndItsFailurePosition() throws Exception {
        TokenReader reader = new TokenReader(new StringReader("<a>\n <b>x</b>\n</a>"));
        reader.open();
        ParseEvent event = reader.next();
        // The event for <a> has type 64, and getNamespace gives the tag name "a".
        assertEquals(64, event.getType());
        assertEquals("a", event.getNamespace());
        // The newline and space between <a> and <b> come as an event of type 256.
        assertEquals(256, reader.next().getType());
        // peek shows the next event without taking it, so the following next returns that same <b>
        // event.
        assertEquals("b", reader.peek().getNamespace());
        assertEquals(64, reader.next().getType());
        event = reader.next();
        assertEquals("x", event.getText());
        event = reader.next();
        // The end of <b> comes as type 16, again with the tag name.
        assertEquals(16, event.getType());
        assertEquals("b", event.getNamespace());

        TokenReader broken = new TokenReader(new StringReader("<a>\n<b\n y>"));
        broken.open();
        try {
            // Ten calls are more than the input holds, so the loop reaches the error if the reader
            // reports one.
            for (int i = 0; i < 10; i++) {
                broken.next();
            }
            fail("no ParseFailure");
        } catch (ParseFailure e) {
            assertEquals(3, e.line);
            assertTrue(e.column > 0);
        }
    }

    @Test
    public void smsSenderReportsAFailedSend() throws Exception {
        File directory = Files.createTempDirectory("outbox").toFile();
        // sms.outbox names a directory, so opening it for appending throws an IOException inside
        // the sms connection's send.
        System.setProperty("sms.outbox", directory.getPath());
        // A StringBuffer, whose methods are synchronized, because the callback runs on the
        // sender's thread.
        final StringBuffer outcome = new StringBuffer();
        SmsSender sender = new SmsSender();
        sender.callback = new SmsCallback() {
            public void onSendFailed() {
                outcome.append("failed");
            }

            public void onCloseFailed() {
                outcome.append("close failed");
            }

            public void onSent() {
                outcome.append("sent");
            }
        };
        sender.send("TANG100005 +84912345678", "8102");
        Emulator.waitFor(() -> outcome.length() > 0);
        // Only the failure callback has run by the time the outcome is checked.
        assertEquals("failed", outcome.toString());
    }
}
