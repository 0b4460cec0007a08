package unnamed;

/**
 * Helpers for failing with an {@link AssertionError}.
 */
public final class Assertions3 {
  public static void fail(String conditionName, Object debugInfo) {
    // conditionName is followed directly by debugInfo with no separator. A null debugInfo appends
    // "null".
    throw new AssertionError(new StringBuilder(conditionName).append(debugInfo).toString());
  }
}
