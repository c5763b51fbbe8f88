package unnamed;

/**
 * Widths and heights of panels and other spots
 */
public final class Dimens
{
    /**
     * Padding added beyond label width in soft key hit areas.
     */
    public static int buttonGap = 5;   
    public static int textInset = 5;    // inset of text on display
}
