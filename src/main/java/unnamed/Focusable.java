package unnamed;

/**
 * Told by a DateEditor when a digit is accepted and when the selection moves past either end.
 */
public interface Focusable
{
    void onCommit();

    void onEdge();
}
