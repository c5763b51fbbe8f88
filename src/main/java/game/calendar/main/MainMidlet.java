/*
 * Creates a single MainCanvas and keeps it on a one-slot ObjectStack. startApp pops the canvas,
 * pushes it back and makes it the current display. pauseApp and destroyApp do nothing.
 */
package game.calendar.main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.MainCanvas;
import unnamed.MainCanvas2;
import unnamed.ObjectStack;

public class MainMidlet extends MIDlet {
    public MainCanvas master;
    public MainCanvas2 test = null;

    public ObjectStack pool;
    public int currentScreen;

    public MainMidlet() {
        super();

        // ObjectStack always allocates one slot whatever the argument, and push ignores any object
        // once that slot is full.
        this.pool = new ObjectStack(1);
        this.master = new MainCanvas(this);

        this.pool.push(this.master);
    }    

    public void startApp() {
        // The canvas goes back on the stack, so a start after a pause shows it again.
        MainCanvas canvas = (MainCanvas) this.pool.pop();
        this.pool.push(canvas);
        Display.getDisplay(this).setCurrent(canvas);
    }

    public void pauseApp() {}

    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    public void destroyApp(boolean unconditional) {
    }
}
