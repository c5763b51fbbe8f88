/*
 * A parse event holding a type code and text, with index defaulting to -1. Name and namespace
 * return null in this base class. getItems() throws unless a subclass overrides it, so size() also
 * throws for base events.
 */
package unnamed;

import java.util.Vector;

public class ParseEvent{
    int type;
    int index = -1;
    
    public final int getIndex(){
	return index;
    }

    public final int getType(){
	return type;
    }
    
    public String getNamespace(){
	return null;
    }

    public String getLocalName(){
	return null;
    }
    
    private String text;
    public final String getText(){
	return text;
    }

    public Vector getItems(){
	throw new RuntimeException("Method not supported for the given event type!");
    }

    public final int size(){
	Vector v = getItems(); 
	// A null item list counts as zero items.
	return v == null ? 0 : v.size();
    }
	
    public ParseEvent(int type, String text){
	this.type=type;
	this.text = text;
    }
    public String toString(){
	return "ParseEvent type="+type+" text='"+text+"'";
    }

		    
}
