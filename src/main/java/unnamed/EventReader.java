/*
 * Base for pull-style event readers. Subclasses supply next() to consume an event and peek() to
 * look ahead. skipIgnorable() keeps consuming while the peeked event type is one of four fixed
 * codes.
 */
package unnamed;

import java.io.IOException;

public abstract class EventReader{
    protected boolean started = true;
    public final void skipIgnorable() 
	throws IOException{
	while (true){
	    int t = peek().type;
	    // Stops at the first event of any other type and leaves it unconsumed.
	    if (t == 1 || t == 2 || t == 32 || t == 256)	next();
	    else break;
	}
    }

    abstract public ParseEvent next() 
	throws IOException;
    
    abstract public ParseEvent peek() 
	throws IOException;
}
