package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class MainCanvas2 extends GameCanvas implements Listener
{
    public MainCanvas2() { super(false); }

    public final void paint(Graphics g)
    {
        // The cream fill covers the whole canvas before anything is drawn over it.
        Utils.fillBackground(this, g, Colors.cream);
        Object popup = null;
        ((MessageDialog) popup).paint(g);
        Utils.collectGarbage();
    }

    public final void keyPressed(int keyCode)
    {
        Object popup = null;
        ((MessageDialog) popup).keyPressed(keyCode, this);
        repaint();
        Utils.collectGarbage();
    }

    public final void resetDialog()
    {
        Object popup = null;
        ((MessageDialog) popup).visible = false;
        repaint();
    }
}
