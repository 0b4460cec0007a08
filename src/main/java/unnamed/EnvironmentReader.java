/*
 * Reads process environment variables through one shared instance, fetching a value or testing a
 * key for an exact value.
 */
package unnamed;

public class EnvironmentReader {

  public static final EnvironmentReader INSTANCE = new EnvironmentReader();

  public String getEnv(String key) {
    return System.getenv(key);
  }

  public boolean hasEnvValue(String key, String desiredValue) {
    // The key check comes first so equals is never called on the null that getenv returns for an
    // unset variable.
    return System.getenv().containsKey(key) && System.getenv(key).equals(desiredValue);
  }
}
