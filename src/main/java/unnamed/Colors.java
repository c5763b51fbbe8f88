/*
 * Palette of RGB colours in 0xRRGGBB form, held as static non-final ints. Assigning one field
 * therefore changes that colour on every screen that reads it. sand and linen share one value.
 */
package unnamed;

/**
 * Bộ màu
 */
public final class Colors {

    public static int white = 0xffffff;
    public static int black  = 0x000000;
    public static int red    = 0xff0000;
    public static int orange = 0xffa500;
    public static int gray   = 0x999999;
    public static int coral  = 0xff9966;
    
    /**
     * Warm tones used for screen fills and bars: cream as the page background, ivory for the
     * switch bar and gray for its one-pixel divider.
     */
    public static int cream    = 0xf4e8c0;
    public static int wheat    = 0xf3da9a;
    public static int beige    = 0xddbb66;
    public static int khaki    = 0xd9ba77;
    public static int sand     = 0xe1c78a;
    public static int taupe    = 0xc3a36b;
    public static int olive    = 0xa9a18b;
    public static int salmon   = 0xf5a2a2;
    public static int ivory    = 0xf3e0b8;
    public static int linen    = 0xe1c78a;
    
    public static int mistyRose = 0xeebb66;
    public static int lavender  = 0xd7d1d1;
    public static int lemon     = 0xffd7c2;
    public static int cornsilk  = 0xfff7f3;
    public static int peachPuff = 0xef673b;
    public static int navy      = 0x1b8bd1;
    public static int slate     = 0x29d429;
    
    public static int paleBlue  = 0xd462ff;

}
