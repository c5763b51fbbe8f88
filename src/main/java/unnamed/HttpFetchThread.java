/*
 * Opens an HTTP connection to the URL on its own thread and hands the response stream to
 * AdLoader.parse. Failures are reported through the owner's listener: a SecurityException calls
 * refresh, and an IOException from opening or closing the connection calls onClose. The finally
 * block closes the connection whether parsing succeeded or not.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class HttpFetchThread extends Thread
{
    private final String url;
    private final AdLoader owner;

    HttpFetchThread(final AdLoader owner, final String url)
    {
        this.owner = owner;
        this.url = url;
    }

    public final void run()
    {
        HttpConnection con = null;

        try
        {
            con = (HttpConnection) Connector.open(url);

            DataInputStream input = con.openDataInputStream();

            owner.parse(input);
        }
        catch (SecurityException e)
        {
            owner.listener.refresh();
        }
        catch (IOException e)
        {
            owner.listener.onClose();
        }
        finally
        {
            try
            {
                if(con != null)
                {
                    con.close();
                }
            }
            catch (IOException e)
            {
                owner.listener.onClose();
            }
        }
    }
}
