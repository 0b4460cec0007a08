/*
 * Throws IllegalArgumentException whose message is the string followed by the value.
 */
package unnamed;

public final class IllegalLongThrower {
  public static void throwIllegalLong(String string, long value) {
    throw new IllegalArgumentException(new StringBuilder(string).append(value).toString());
  }
}
