package unnamed;

import javax.microedition.lcdui.Canvas;

public final class KeyCodes {
    /**
     * 0 to 9 for the number keys, -1 for any other key.
     */
    public static int toDigit(int keyCode) {
        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            return keyCode - Canvas.KEY_NUM0;
        }
        return -1;
    }
}
