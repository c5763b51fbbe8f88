/*
 * Stand-in for the SMS network, which this machine lacks; it is not MicroEmulator's own code.
 * MicroEmulator opens "sms://" addresses through the class of this name, and this one comes before
 * its own on the class path (the build compiles stubs/ into target/classes). A sent text message is
 * recorded as "address<TAB>text", one line each, in the UTF-8 outbox file that the system property
 * sms.outbox names, or printed when none is named.
 */
package org.microemu.cldc.sms;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

    private String address;

    public javax.microedition.io.Connection open(String name) {
        address = name;
        return this;
    }

    public Message newMessage(String type) {
        return newMessage(type, address);
    }

    public Message newMessage(String type, String address) {
        Text message = new Text();
        message.setAddress(address);
        return message;
    }

    public void send(Message message) throws IOException {
        TextMessage text = (TextMessage) message;
        String line = text.getAddress() + "\t" + text.getPayloadText();
        String outbox = System.getProperty("sms.outbox");
        if (outbox == null) {
            System.out.println("SMS " + line);
            return;
        }
        Writer out = new OutputStreamWriter(new FileOutputStream(outbox, true), "UTF-8");
        out.write(line + "\n");
        out.close();
    }

    public int numberOfSegments(Message message) {
        return 1;
    }

    public Message receive() {
        return null;
    }

    public void setMessageListener(MessageListener listener) {
    }

    public void close() {
    }

    private static class Text implements TextMessage {
        private String address;
        private String payload;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPayloadText() {
            return payload;
        }

        public void setPayloadText(String payload) {
            this.payload = payload;
        }

        public Date getTimestamp() {
            return null;
        }
    }
}
