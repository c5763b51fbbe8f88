/*
 * Its only member is a constructor whose arguments are not stored.
 */
package unnamed;

public final class TextItem {
    public TextItem(int p, int ps, String text) {
    }

}
