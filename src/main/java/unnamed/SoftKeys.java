package unnamed;

/**
 * Key codes MicroEmulator gives the left and right soft keys (SOFT1 and SOFT2).
 */
public final class SoftKeys {
    public static int leftSoftKey = -6;
    public static int rightSoftKey = -7;
}
