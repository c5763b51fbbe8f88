/*
 * Canvas that paints a cream background with one MessageDialog on top, passes every key press to
 * that dialog and then repaints, and registers itself as the dialog's listener.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class MainCanvas2 extends GameCanvas implements Listener
{
    private final MessageDialog popup;

    public MainCanvas2()
    {
        super(false);
        popup = new MessageDialog(this, new Point(getWidth() / 8, getHeight() / 3),
            new Point(getWidth() * 3 / 4, getHeight() / 3), "");
        popup.setListener(this);
    }

    public final void paint(Graphics g)
    {
        Utils.fillBackground(this, g, Colors.cream);
        popup.paint(g);
        Utils.collectGarbage();
    }

    public final void keyPressed(int keyCode)
    {
        popup.keyPressed(keyCode, this);
        repaint();
        Utils.collectGarbage();
    }

    public final void resetDialog()
    {
        // Hides the popup and repaints the screen without it.
        popup.visible = false;
        repaint();
    }
}
