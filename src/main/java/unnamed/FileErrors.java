/*
 * Throws FileNotFoundException with msgPrefix followed by endChar's string form, and never returns
 * normally.
 */
package unnamed;

import java.io.FileNotFoundException;

public final class FileErrors {
  public static void throwFileNotFound(String msgPrefix, Object endChar) throws FileNotFoundException {
    StringBuilder builder = new StringBuilder(msgPrefix);
    builder.append(endChar);
    throw new FileNotFoundException(builder.toString());
  }
}
