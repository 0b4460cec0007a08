/*
 * Interface for types that expose one boolean state through isFlagged.
 */
package unnamed;

public interface Flagged {

  boolean isFlagged();
}
