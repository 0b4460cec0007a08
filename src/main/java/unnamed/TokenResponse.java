/*
 * Integrity token response that returns the stored token. It forwards dialog requests, with the
 * activity and request code, to the availability checker given at construction.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

public final class TokenResponse extends IntegrityTokenResponse {
  public TokenResponse(String token,  AvailabilityChecker manager) {
    this.token = token;
    this.manager = manager;
  }

  public final String token;
  public final AvailabilityChecker manager;

  @Override
  public final String token() {
    return token;
  }

  @Override
  public final Task<Integer> a(Activity activity, int requestCode) {
    return manager.showDialog(activity, requestCode);
  }
}
