/*
 * Decides, in one method that may throw IOException, whether to retry.
 */
package unnamed;

import java.io.IOException;

@Beta2
public interface RetryDecider {

  boolean shouldRetry(
      com.google.api.client.http.a lastBackOff, boolean mLastResponseWasUnsuccessful)
      throws IOException;

}
