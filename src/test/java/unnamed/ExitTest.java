package unnamed;

import static org.junit.Assert.assertNotSame;

import game.calendar.main.MainMidlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Its own class, so its own JVM (surefire does not reuse forks): the MIDlet does not come back.
 */
public class ExitTest {

    @Test
    public void exitDestroysTheMidlet() {
        MainMidlet midlet = Emulator.midlet();
        MainCanvas canvas = Emulator.home();
        Emulator.open(canvas, 8);
        Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
