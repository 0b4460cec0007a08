package unnamed;

import java.io.IOException;

/**
 * Class that supports the basic API parameters {@code key} and {@code userIp}.
 */
public class ApiParams  implements ParamWriter {

  /** API key or {@code null} to leave it unspecified. */
  public final String key;

  /** User IP or {@code null} to leave it unspecified. */
  public final String userIp;

  /**
   * @param key API key or {@code null} to leave it unspecified
   * @param userIp User IP or {@code null} to leave it unspecified
   */
  public ApiParams(String key, String userIp) {
    this.key = key;
    this.userIp = userIp;
  }

  /**
   * @param key API key or {@code null} to leave it unspecified
   */
  public ApiParams(String key) {
    this(key, null);
  }

  /**
   * Both fields are null, so writeParams adds nothing.
   */
  public ApiParams() {
    this(null);
  }

  @Override
  public void writeParams(Message2<?> request) throws IOException {
    // A null field is skipped, which leaves that parameter out of the request entirely.
    if (key != null) {
      request.put("key", key);
    }
    if (userIp != null) {
      request.put("userIp", userIp);
    }
  }

  /** Returns the API key or {@code null} if unspecified. */
  public final String getKey() {
    return key;
  }

  /** Returns the user IP or {@code null} if unspecified. */
  public final String getUserIp() {
    return userIp;
  }

}
