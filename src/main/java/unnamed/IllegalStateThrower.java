/*
 * Always throws IllegalStateException with the message followed by both objects, appended without
 * separators.
 */
package unnamed;

public final class IllegalStateThrower {

  public static void throwIllegalState(String illegalStateMessage, Object first, Object second) {
    StringBuilder illegalStateMsgBuilder =
        new StringBuilder(illegalStateMessage).append(first).append(second);
    throw new IllegalStateException(illegalStateMsgBuilder.toString());
  }
}
