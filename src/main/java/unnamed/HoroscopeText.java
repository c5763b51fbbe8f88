/*
 * Holds a title, text and note string; the constructor keeps only these three of its seven
 * arguments.
 */
package unnamed;

public final class HoroscopeText {

    public String title = "";
    public String text = "";
    public String note = "";

    public HoroscopeText(String image, String title, String text, String date, String note, String general, String lucky) {
        this.title = title;
        this.text = text;
        this.note = note;
    }
}
