/*
 * Immutable pair of strings; the of factory creates it as a StringPairImpl from the two given
 * values.
 */
package unnamed;

import javax.annotation.concurrent.Immutable;

@Immutable
public abstract class StringPair {
  public static StringPair of(String first, String second) {
    return new StringPairImpl(first, second);
  }

  public abstract String getFirst();

  public abstract String getSecond();
}
