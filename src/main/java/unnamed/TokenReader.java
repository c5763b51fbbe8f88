package unnamed;

import java.io.IOException;
import java.io.Reader;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Pull reader over an XML document. The tokenizing is handed on to kXML; its events come back as
 * ParseEvents: 64 a start tag and 16 an end tag (getNamespace gives the tag's name), 128 text,
 * 256 whitespace and 8 the end of the document. A malformed document throws ParseFailure.
 */
final class TokenReader extends EventReader
{
    int line;
    int column;

    private final Reader reader;
    private final KXmlParser parser = new KXmlParser();
    private ParseEvent peeked = null;

    TokenReader(final Reader reader)
    {
        this.reader = reader;
    }

    /**
     * Starts reading and passes over whitespace before the first element.
     */
    public final void open() throws IOException
    {
        try
        {
            parser.setInput(reader);
        }
        catch (XmlPullParserException e)
        {
            throw new ParseFailure(this, e.getMessage(), e);
        }
        skipIgnorable();
    }

    public final ParseEvent peek() throws IOException
    {
        if (peeked == null)
        {
            peeked = read();
        }
        return peeked;
    }

    public final ParseEvent next() throws IOException
    {
        ParseEvent event = peek();
        peeked = null;
        return event;
    }

    private ParseEvent read() throws IOException
    {
        try
        {
            int type = parser.next();
            line = parser.getLineNumber();
            column = parser.getColumnNumber();
            if (type == XmlPullParser.START_TAG || type == XmlPullParser.END_TAG)
            {
                final String name = parser.getName();
                return new ParseEvent(type == XmlPullParser.START_TAG ? 64 : 16, null)
                {
                    public String getNamespace()
                    {
                        return name;
                    }
                };
            }
            if (type == XmlPullParser.TEXT)
            {
                return new ParseEvent(parser.isWhitespace() ? 256 : 128, parser.getText());
            }
            return new ParseEvent(8, null);
        }
        catch (XmlPullParserException e)
        {
            line = parser.getLineNumber();
            column = parser.getColumnNumber();
            throw new ParseFailure(this, e.getMessage(), e);
        }
    }
}
