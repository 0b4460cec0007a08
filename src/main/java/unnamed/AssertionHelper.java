package unnamed;

/**
 * Throws an {@link AssertionError} whose message joins the given parts.
 */
public final class AssertionHelper {
  /**
   * Always throws; parts are appended with no separator, and a null part appears as "null".
   */
  public static void throwAssertion(String message, Object first, Object second) {
    throw new AssertionError(new StringBuilder(message)
        .append(first)
        .append(second)
        .toString());
  }
}
