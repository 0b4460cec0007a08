package unnamed;

public final class StateErrors {
  /** Throws an IllegalStateException whose message is the given parts joined together. */
  public static void throwIllegalState(String message, int bindingStartColumn, Object previousMode, Object desiredMode) {
    // Parts are joined without separators, e.g. "x", 3, "a", "b" gives "x3ab".
    StringBuilder errorMessage = new StringBuilder(message)
        .append(bindingStartColumn)
        .append(previousMode)
        .append(desiredMode);

    throw new IllegalStateException(errorMessage.toString());
  }
}
