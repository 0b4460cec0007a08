/*
 * Abstract base whose subclasses report a single boolean flag through isFlagged.
 */
package unnamed;

public abstract class FlagHolder2 {

  public abstract boolean isFlagged();
}
