package unnamed;

/**
 * A chain of key/value nodes. find checks this node, then each parent in turn, so a nearer node
 * hides the same key further up. It returns null when no key matches.
 */
public final class LookupChain {

    public static final LookupChain ROOT = new LookupChain(null, "", "");

    private String key;
    private LookupChain parent;
    private String value;

    public LookupChain(LookupChain paramLookupChain, String paramString1, String paramString2) {
        this.parent = paramLookupChain;
        this.key = paramString1;
        this.value = paramString2;
    }

    public final String find(String paramString) {
        LookupChain localLookUp = this;
        do {
            // The argument must be non-null, since equals is called on it.
            if (paramString.equals(localLookUp.key)) {
                return localLookUp.value;
            }
        } while ((localLookUp = localLookUp.parent) != null);
        return null;
    }

}
