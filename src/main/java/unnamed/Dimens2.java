package unnamed;

/**
 * Biorhythm cycle lengths in days, each 5 apart: physical 23, emotional 28 and intellectual 33.
 */
public final class Dimens2 {

	public static byte physicalCycle = 23;

	public static byte emotionalCycle = 28;

	public static byte intellectualCycle = 33;
}
