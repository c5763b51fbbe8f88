/*
 * A chain of key/value nodes searched from a node up towards ROOT, returning the value of the
 * nearest match, so a node hides the same key further up.
 */
package unnamed;

public final class LookupChain {

    public static final LookupChain ROOT = new LookupChain(null, "", "");

    private String key;
    private LookupChain parent;
    private String value;

    public LookupChain(LookupChain parent, String key, String value) {
        this.parent = parent;
        this.key = key;
        this.value = value;
    }

    public final String find(String key) {
        LookupChain node = this;
        do {
            if (key.equals(node.key)) {
                return node.value;
            }
        } while ((node = node.parent) != null);
        // If no node matches, ROOT included, find returns null.
        return null;
    }

}
