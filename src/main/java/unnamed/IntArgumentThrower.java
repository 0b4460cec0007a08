/*
 * Always throws IllegalArgumentException with the int appended to the message: "size: " and 3 give
 * "size: 3".
 */
package unnamed;

public final class IntArgumentThrower {

  public static void throwIllegalArgument(String illegalArgumentMessage, int arg) {
    StringBuilder normalizedVersionBuilder =
        new StringBuilder(illegalArgumentMessage).append(arg);
    throw new IllegalArgumentException(normalizedVersionBuilder.toString());
  }
}
