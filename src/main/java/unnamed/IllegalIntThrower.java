/*
 * Builds a message by joining part1, value, part2 and length, then throws
 * IllegalArgumentException.
 */
package unnamed;

public final class IllegalIntThrower {
  public static void throwIllegalInt(String part1, int value, Object part2, int length) {
    String text = new StringBuilder(part1).append(value).append(part2).append(length).toString();
    throw new IllegalArgumentException(text);
  }
}
