/*
 * Pairs a month and a year and renders them as a text label of month then year.
 */
package unnamed;

public final class MonthYear {
    public int month, year;

    public MonthYear(int month, int year) {
	this.month = month;
	this.year = year;
    }
    public final String toString() {
	return "Th\u00e1ng " + month + " N\u0103m " + year;
    }
}
