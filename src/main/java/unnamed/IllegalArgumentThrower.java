/*
 * Always throws IllegalArgumentException with the message followed by both arguments, unseparated:
 * "bad ", 1, 2 gives "bad 12".
 */
package unnamed;

public final class IllegalArgumentThrower {

  public static void throwIllegalArgument(String illegalArgumentMessage, Object incompatibleArg1,
      Object incompatibleArg2) {
    StringBuilder normalizedVersionBuilder =
        new StringBuilder(illegalArgumentMessage).append(incompatibleArg1)
            .append(incompatibleArg2);
    throw new IllegalArgumentException(normalizedVersionBuilder.toString());
  }
}
