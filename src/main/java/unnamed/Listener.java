package unnamed;

/**
 * Told when a message dialog is closed.
 */
public interface Listener
{
    void resetDialog();
}
