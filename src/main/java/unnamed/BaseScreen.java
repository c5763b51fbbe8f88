package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Holds the canvas and pointer-press state for a screen. paint, keyPressed and the pointer handlers
 * do nothing unless a subclass overrides them.
 */
public class BaseScreen {

    public MainCanvas canvas;
    public boolean pressed = false;
    public Point pressPoint = null;

    public BaseScreen(MainCanvas canvas) {
        this.canvas = canvas;
    }

    public void paint(Graphics g) {
    }

    public void keyPressed(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

}
