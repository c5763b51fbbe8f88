package unnamed;

import javax.microedition.lcdui.Canvas;

public final class KeyMap {
    /**
     * The number key's code for a digit 0 to 9.
     */
    public static int toKeyCode(int digit) {
        return Canvas.KEY_NUM0 + digit;
    }
}
