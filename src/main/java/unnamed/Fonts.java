/*
 * Four shared bitmap fonts, created once when the class is first used. The black and white regular
 * faces share one metrics file and the bold pair shares another, so each pair measures text alike.
 */
package unnamed;

public final class Fonts {
	public static ImageFont blackFont = new ImageFont("/game/calendar/fonts/tahoma12pxblack.png", "/game/calendar/fonts/tahoma12px.dat", true);
	public static ImageFont whiteFont = new ImageFont("/game/calendar/fonts/tahoma12pxwhite.png", "/game/calendar/fonts/tahoma12px.dat", true);
	public static ImageFont boldBlackFont = new ImageFont("/game/calendar/fonts/Tahoma12BlackBold.png", "/game/calendar/fonts/Tahoma12Bold.dat", true);
	public static ImageFont boldWhiteFont = new ImageFont("/game/calendar/fonts/Tahoma12WhiteBold.png", "/game/calendar/fonts/Tahoma12Bold.dat", true);
	
}
