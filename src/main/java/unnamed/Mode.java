package unnamed;

/**
 * Mode values stored as bytes: off, on or pending.
 */
public final class Mode {
    public static byte modeOff     = 0;
    public static byte modeOn      = 1;
    public static byte modePending = 2;
}
