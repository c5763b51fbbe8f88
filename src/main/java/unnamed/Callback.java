/*
 * Callback contract for a horoscope text event, plus close and refresh notifications.
 */
package unnamed;

public interface Callback{
    public void onEvent(HoroscopeText txt);
	
	public void onClose();
	
	public void refresh();
}
