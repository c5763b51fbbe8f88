package unnamed;

/**
 * Orientation for Utils.drawBar: 0 draws across, vertical draws down.
 */
public final class Align {
    public static byte vertical = 1;
}
