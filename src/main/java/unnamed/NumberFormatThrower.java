/*
 * Throws NumberFormatException whose message joins message, first and second in that order.
 */
package unnamed;

public final class NumberFormatThrower {
  public static void throwNumberFormat(String message, Object first, Object second) {
    String text = new StringBuilder(message).append(first).append(second).toString();
    throw new NumberFormatException(text);
  }
}
