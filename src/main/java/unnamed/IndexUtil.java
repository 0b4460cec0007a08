package unnamed;

/** Returns the index minus one; a zero index throws a NullPointerException. */
public abstract class IndexUtil {
  public static int decrementOrThrow(int index) {
    if (index != 0) {
      return index - 1;
    }
    // Throwing a null reference raises NullPointerException. Negative indexes are still
    // decremented.
    throw null;
  }
}
