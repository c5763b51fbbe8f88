package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable {

    private String message;
    private String phoneNumber;
    public SmsCallback callback;

    
    // sends a single text message (SMS)
    private void sendSMS() {
        MessageConnection messageconnection = null;
        StringBuffer stringbuffer = new StringBuffer(20);
        stringbuffer.append("sms://");
        stringbuffer.append(phoneNumber);
        final String sMessageAddress = stringbuffer.toString();
        try {
            // Open the Connection
            messageconnection = (MessageConnection) Connector.open(sMessageAddress);
            // Set Address of Message
            TextMessage textmessage = (TextMessage) messageconnection.newMessage(
                    MessageConnection.TEXT_MESSAGE);
            textmessage.setAddress(sMessageAddress);
            textmessage.setPayloadText(message);
            // -- Now send the Message
            messageconnection.send(textmessage);
        } catch (final Exception ex) {
            // A failure while opening, building or sending reports only onSendFailed, never
            // onSent. A connection opened before the failure is closed too.
            ex.printStackTrace();
            if (messageconnection != null) {
                try {
                    messageconnection.close();
                } catch (final IOException avoid) {
                    avoid.printStackTrace();
                }
            }
            callback.onSendFailed();
            return;
        }
        // On success the connection is closed here. If the close fails, onCloseFailed is reported
        // instead of onSent, although send already returned normally.
        if (messageconnection != null) {
            try {
                messageconnection.close();
            } catch (final IOException avoid) {
                avoid.printStackTrace();
                callback.onCloseFailed();
                return;
            }
        }
        // flag being sent
        callback.onSent();
    }

    public void send(String message, String phoneNumber) {
        this.message = message;
        this.phoneNumber = phoneNumber;

        Thread sendThread = new Thread(this);
        sendThread.start();
    }

    public void run() {
        sendSMS();
    }

}
