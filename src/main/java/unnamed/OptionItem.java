/*
 * Declares read-only accessors for a key, a value and a text style.
 */
package unnamed;

public interface OptionItem {

    String getKey();
    String getValue();
    TextStyle getStyle();
}
