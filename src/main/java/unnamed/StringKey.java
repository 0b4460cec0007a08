package unnamed;

import javax.annotation.concurrent.Immutable;

public abstract class StringKey {

  /**
   * @return value string
   */
  public abstract String value();

  @Immutable
  public abstract static class Literal extends StringKey {

    /**
     * @param key string key
     * @return created literal
     */
    public static Literal of(String key) {
      // Each call creates a new SimpleStringKey, so equal keys are not the same instance.
      return new SimpleStringKey(key);
    }
  }
}
