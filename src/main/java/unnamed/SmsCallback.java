package unnamed;

/**
 * Exactly one of these fires per send, on the sending thread.
 */
public interface SmsCallback
{
    // receives messaging callbacks
    void onSendFailed();
    void onCloseFailed();
    void onSent();
}
