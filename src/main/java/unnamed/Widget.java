/*
 * Base for on-screen elements that carry a position and a selected flag.
 */
package unnamed;

public abstract class Widget{
	public Point location;
	public boolean selected = false;
}
