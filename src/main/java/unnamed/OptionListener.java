package unnamed;

/**
 * Listener for menu selections
 */
public interface OptionListener
{
    /**
     * i is the index of the chosen menu item.
     */
    void onSelect(int i);
}
