package unnamed;

/**
 * Three height steps, each 5 px apart: 23, 28 and 33.
 */
public final class Dimens2 {

	public static byte smallHeight = 23;

	public static byte mediumHeight = 28;

	public static byte largeHeight = 33;
}
