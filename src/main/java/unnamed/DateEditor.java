/*
 * Edits a date as eight single digits: two for day, two for month and four for year, drawn in
 * three groups side by side. Each digit entered is written into the selected slot, and its group
 * is checked with LunarCalendar.isValidField. If the check passes, the digit stays and the
 * selection moves one place right; otherwise the old digit is put back. The listener gets onCommit
 * after each accepted digit, and onEdge when left or right navigation leaves the first or last
 * digit. Painting, width and hit tests all work from location, the two group origins and
 * digitSize.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class DateEditor extends Widget {

    /**
     * Day digits sit at indices 0–1, month at 2–3 and year at 4–7. getDate and setDate convert
     * between this array and DateValue.
     */
    private int[] digits = new int[] { 2, 3, 0, 3, 1, 9, 8, 7 };
    private static int digitCount = 8;
    private int selectedIndex = 0;
    private Focusable listener;
    /**
     * The month and year group origins sit 30 and 60 pixels right of location. The constructor and
     * setX both recompute them, so any code that changes location must recompute them too.
     */
    private Point monthPosition;
    private Point yearPosition;

    /**
     * In paint and in pointer hit tests, each digit cell is digitSize wide and digitSize * 3 / 2
     * (15) tall.
     */
    private static int digitSize = 10;

    public DateEditor(Point position) {
        location = position;
        monthPosition = new Point(location.getX() + 30, location.getY());
        yearPosition = new Point(location.getX() + 60, location.getY());
    }

    public final void setX(int x) {
        location = new Point(x, location.getY());
        monthPosition = new Point(location.getX() + 30, location.getY());
        yearPosition = new Point(location.getX() + 60, location.getY());
    }

    public final void setListener(Focusable focusable) {
        listener = focusable;
    }

    public final DateValue getDate() {
        int day = digits[0] * 10 + digits[1];
        int month = digits[2] * 10 + digits[3];
        int year = digits[4] * 1000 + digits[5] * 100 + digits[6] * 10 + digits[7];
        return new DateValue(day, month, year);
    }

    public final void setDate(DateValue date) {
        digits[0] = date.day / 10;
        digits[1] = date.day % 10;
        digits[2] = date.month / 10;
        digits[3] = date.month % 10;
        digits[4] = date.year / 1000;
        // Peels the year one digit at a time; for 2024 the slots get 2, (2024-2000)/100 = 0,
        // (24-0)/10 = 2 and 2024 % 10 = 4. Each slot holds one digit only while the year is in
        // 0..9999 and day and month are in 0..99.
        digits[5] = (date.year - this.digits[4] * 1000) / 100;
        digits[6] = (date.year - this.digits[4] * 1000 - this.digits[5] * 100) / 10;
        digits[7] = date.year % 10;
    }

    public final void paint(Graphics g) {
        if (selected) {
            g.setColor(Colors.coral);
            // Only the selected digit's cell is filled, offset within its group by selectedIndex
            // minus the group's first index.
            if (selectedIndex <= 1) {
                g.fillRect(location.getX() + selectedIndex * digitSize, location.getY(), digitSize, digitSize * 3 / 2);
            } else if (selectedIndex > 1 && selectedIndex <= 3) {
                g.fillRect(monthPosition.getX() + (selectedIndex - 2) * digitSize, monthPosition.getY(), digitSize, digitSize * 3 / 2);
            } else {
                g.fillRect(yearPosition.getX() + (selectedIndex - 4) * digitSize, yearPosition.getY(), digitSize, digitSize * 3 / 2);
            }
            g.setColor(Colors.red);
            // The outline spans the whole group: two cells for day and month, four for year.
            if (selectedIndex <= 1) {
                g.drawRect(location.getX(), location.getY(), digitSize << 1, digitSize * 3 / 2);
            } else if (selectedIndex > 1 && selectedIndex <= 3) {
                g.drawRect(monthPosition.getX(), monthPosition.getY(), digitSize << 1, digitSize * 3 / 2);
            } else {
                g.drawRect(yearPosition.getX(), yearPosition.getY(), digitSize << 2, digitSize * 3 / 2);
            }
        }

        Fonts.blackFont.drawString(g, digits[0] + "", location.getX() + 1, location.getY(), 0);
        Fonts.blackFont.drawString(g, digits[1] + "", location.getX() + digitSize + 1, location.getY(), 0);
        Fonts.blackFont.drawString(g, "-", location.getX() + (digitSize << 1) + 2, location.getY(), 0);
        Fonts.blackFont.drawString(g, digits[2] + "", monthPosition.getX() + 1, monthPosition.getY(), 0);
        Fonts.blackFont.drawString(g, digits[3] + "", monthPosition.getX() + digitSize + 1, monthPosition.getY(), 0);
        Fonts.blackFont.drawString(g, "-", monthPosition.getX() + (digitSize << 1) + 2, location.getY(), 0);
        Fonts.blackFont.drawString(g, digits[4] + "", yearPosition.getX() + 1, yearPosition.getY(), 0);
        Fonts.blackFont.drawString(g, digits[5] + "", yearPosition.getX() + digitSize + 1, yearPosition.getY(), 0);
        Fonts.blackFont.drawString(g, digits[6] + "", yearPosition.getX() + 2 * digitSize + 1, yearPosition.getY(), 0);
        Fonts.blackFont.drawString(g, digits[7] + "", yearPosition.getX() + 3 * digitSize + 1, yearPosition.getY(), 0);

        Utils.collectGarbage();
    }

    public final int getWidth() {
        // With the fixed offsets this is 60 + 40 = 100 pixels, which is the right edge of the year
        // group.
        return(yearPosition.getX() - location.getX() + (digitSize << 2));
    }

    /**
     * keyNum % 10 keeps any integer input to one digit. Unlike keyPressed, this method advances
     * selectedIndex before calling onCommit.
     */
    public final void inputDigit(int keyNum) {
        if (selected) {
            int temp = 0;

            temp = digits[selectedIndex];
            digits[selectedIndex] = keyNum % 10;
            boolean valid = false;
            if (selectedIndex <= 1) {
                valid = LunarCalendar.isValidField(Mode.dayField, getDate());
            } else if (selectedIndex > 1 && selectedIndex <= 3) {
                // Typing 1 as the month's tens digit sets the units to 0, so month 05 becomes 10
                // rather than 15. Typing 0 while the units digit is 0 sets the units to 1, so 00
                // becomes 01.
                if (selectedIndex == 2 && keyNum == 1) {
                    digits[3] = 0;
                } else if (selectedIndex == 2 && keyNum == 0 && digits[3] == 0) {
                    digits[3] = 1;
                }

                valid = LunarCalendar.isValidField(Mode.monthField, getDate());
                if (valid) {
                    // month changed and the day no longer fits: reset the day to 01
                    if (!LunarCalendar.isValidField(Mode.dayField, getDate())) {
                        digits[0] = 0;
                        digits[1] = 1;
                    }
                }
            } else {
                valid = LunarCalendar.isValidField(Mode.yearField, getDate());
            }
            // cycleIndex wraps, so an accepted last year digit moves the selection back to the
            // day's first digit (7 → 0).
            if (valid) {
                selectedIndex = Utils.cycleIndex(selectedIndex, 1, digitCount);

                if (listener != null) {
                    listener.onCommit();
                }
            } else {
                // Rejected input puts back the previous digit and leaves the selection where it
                // was.
                digits[selectedIndex] = temp;
            }
        }
    }

    public final void keyPressed(int keyCode, GameCanvas canvas) {
        int keyNum = 0;
        int temp = 0;

        if (selected) {
            switch (keyCode) {
                // Key code -4 moves forward and -3 moves back, each wrapping around the eight
                // digits. onEdge fires before the wrap, while selectedIndex still points at the
                // boundary digit.
                case -4:
                    if (selectedIndex == digitCount - 1) {
                        if (listener != null) {
                            listener.onEdge();
                        }
                    }
                    selectedIndex = Utils.cycleIndex(selectedIndex, 1, digitCount);
                    break;
                case -3:
                    if (selectedIndex == 0) {
                        if (listener != null) {
                            listener.onEdge();
                        }
                    }
                    selectedIndex = Utils.cycleIndex(selectedIndex, -1, digitCount);
                    break;
                default:
            }
            // The digit check runs for every key, including the navigation codes above. Digit
            // entry happens only when toDigit returns 0 or more.
            keyNum = KeyCodes.toDigit(keyCode);
            if (keyNum >= 0) {
                temp = digits[selectedIndex];
                digits[selectedIndex] = keyNum;
                boolean valid = false;
                if (selectedIndex <= 1) {
                    valid = LunarCalendar.isValidField(Mode.dayField, getDate());
                } else if (selectedIndex > 1 && selectedIndex <= 3) {
                    if (selectedIndex == 2 && keyNum == 1) {
                        digits[3] = 0;
                    } else if (selectedIndex == 2 && keyNum == 0 && digits[3] == 0) {
                        digits[3] = 1;
                    }

                    valid = LunarCalendar.isValidField(Mode.monthField, getDate());
                    if (valid) {
                        if (!LunarCalendar.isValidField(Mode.dayField, getDate())) {
                            digits[0] = 0;
                            digits[1] = 1;
                        }
                    }
                } else {
                    valid = LunarCalendar.isValidField(Mode.yearField, getDate());
                }
                // Here onCommit runs before the selection advances, the reverse of the order in
                // inputDigit.
                if (valid) {
                    if (listener != null) {
                        listener.onCommit();
                    }
                    selectedIndex = Utils.cycleIndex(selectedIndex, 1, digitCount);
                } else {
                    digits[selectedIndex] = temp;
                }
            }
            canvas.repaint();
        }

        Utils.collectGarbage();
    }

    public final void pointerPressed(int x, int y) {
        if (selected) {
            // A tap selects the first digit of a group: 0, 2 or 4. HitTest.contains includes the
            // right and bottom edges, so x = location + 20 still selects the day. Taps outside all
            // three groups keep the current selection.
            if (HitTest.contains(x, y, location.getX(), location.getY(), digitSize << 1, digitSize * 3 / 2)) {
                selectedIndex = 0;
            } else if (HitTest.contains(x, y, monthPosition.getX(), monthPosition.getY(), digitSize << 1, digitSize * 3 / 2)) {
                selectedIndex = 2;
            } else if (HitTest.contains(x, y, yearPosition.getX(), yearPosition.getY(), digitSize << 2, digitSize * 3 / 2)) {
                selectedIndex = 4;
            }
        }
    }
}
