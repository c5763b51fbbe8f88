package unnamed;

import java.io.IOException;

/**
 * A feed that could not be parsed, with the line and column where it broke. It is an IOException so
 * that EventReader's next and peek can throw it.
 */
public class ParseException extends IOException
{
    public Exception cause;
    public int line;
    public int column;

    public ParseException(String desc, Exception cause, int line, int column)
    {
        super(desc);
        this.cause = cause;
        this.line = line;
        this.column = column;
    }
}
