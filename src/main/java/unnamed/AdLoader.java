/*
 * Fetches a tagged feed on a background thread and turns each "quangcao" element into a
 * HoroscopeText handed to the listener. load starts an HttpFetchThread, which opens the URL and
 * calls parse with the response stream. parse reads events through TokenReader: it requires the
 * root start tag "gamegoldadv", then walks the root's children until the root's end tag. Elements
 * with other names are skipped up to their own end tag. Any exception silently ends parsing, so
 * ads delivered before an error stay delivered and later ones are lost.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class AdLoader
{
    protected Callback listener;

    public AdLoader(final Callback listener)
    {
        this.listener = listener;
    }

    /**
     * Returns at once; fetching and parsing happen on the new thread, so listener callbacks arrive
     * on that thread, not the caller's.
     */
    public final void load(final String url)
    {
        final HttpFetchThread thread = new HttpFetchThread(this, url);
        thread.start();
    }

    public final void parse(InputStream stream)
    {
        try {
            InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
            final String head = "gamegoldadv";
            // event types: 64 is a start tag, 16 an end tag
            final int headType = 64;
            final String ad = "quangcao";

            // expect an opening tag
            TokenReader parser = new TokenReader(reader);

            parser.open();

            ParseEvent first = parser.peek();
            // The first event must be the root start tag. Otherwise the ParseException thrown here
            // is swallowed by the catch below and no ad is delivered.
            if (!(first.getType() == headType && head.equals(first.getNamespace()))) {
                throw new ParseException(
                 "unexpected: " + parser.peek(), null, parser.peek().getIndex(), -1);
            }
            // Consumes the root start tag so the loop begins at its first child.
            parser.next();

            // expect child nodes
            boolean end = false;
            ParseEvent event = null;

            do {
                event = parser.next();

                if (event.getType() == 64) {
                    // harvest values from child nodes
                    String ns = event.getNamespace();
                    // Every field starts as an empty string, so an ad that lacks some child tag
                    // still yields a HoroscopeText with that field empty.
                    String appName = "";
                    String text = "";
                    String command = "";
                    String number = "";
                    String fee = "";
                    String description = "";
                    String url = "";

                    if (ns.equals(ad)) {
                        // For each recognised child start tag, the next event is read and its text
                        // taken as the value. Any other event is passed over until this ad's own
                        // end tag appears.
                        do {
                            event = parser.next();

                            if ((event.getType() == 64)
                             && (event.getNamespace().equals("maUngDung"))) {
                                event = parser.next();
                                appName = event.getText();
                            } else if ((event.getType() == 64
                             && event.getNamespace().equals("noiDung"))) {
                                event = parser.next();
                                text = event.getText();
                            } else if ((event.getType() == 64
                             && event.getNamespace().equals("cuPhapSMS"))) {
                                event = parser.next();
                                command = event.getText();
                            } else if ((event.getType() == 64
                             && event.getNamespace().equals("dauSo"))) {
                                event = parser.next();
                                number = event.getText();
                            } else if ((event.getType() == 64
                             && event.getNamespace().equals("chiPhi"))) {
                                event = parser.next();
                                fee = event.getText();
                            } else if ((event.getType() == 64
                             && event.getNamespace().equals("mota"))) {
                                event = parser.next();
                                description = event.getText();
                            } else if ((event.getType() == 64
                             && event.getNamespace().equals("anh"))) {
                                event = parser.next();
                                url = event.getText();
                            }
                        } while (!((event.getType() == 16)
                         && (event.getNamespace().equals(ns))));

                        // One callback per ad element, made only after its end tag has been
                        // reached.
                        listener.onEvent(new HoroscopeText(appName, text,
                         command, number, fee, description, url));
                    } else {
                        do {
                            event = parser.next();
                        } while (!((event.getType() == 16)
                         && (event.getNamespace().equals(ns))));
                    }
                }
                // Only the root end tag stops the loop. A child's end tag also has type 16 but a
                // different name, so the loop goes on.
                if ((event.getType() == 16)
                 && (event.getNamespace().equals(head))) {
                    end = true;
                }
            } while(!end);
        } catch (Exception ex) {
        }
    }
}
