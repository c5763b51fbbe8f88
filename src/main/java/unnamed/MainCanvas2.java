package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class MainCanvas2 extends GameCanvas implements Listener
{

    public final void paint(Graphics g)
    {
        // The cream fill covers the whole canvas before anything is drawn over it.
        Draw.fillScreen(this, g, Colors.cream);
        Object popup = null;
        ((MessageDialog) popup).paint(g);
        Draw.reset();
    }

    public final void keyPressed(int keyCode)
    {
        Object popup = null;
        ((MessageDialog) popup).keyPressed(keyCode, this);
        repaint();
        Draw.reset();
    }

    public final void clearSelection()
    {
        Object popup = null;
        ((MessageDialog) popup).visible = false;
        repaint();
    }
}
