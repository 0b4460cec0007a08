/*
 * Creates an empty BeginGetCredentialResponse builder for a credential provider to fill.
 */
package unnamed;

import android.service.credentials.BeginGetCredentialResponse;

public final class CredentialResponseBuilderFactory {

  public static BeginGetCredentialResponse.Builder  createBeginGetCredentialResponseBuilder() {
    return new BeginGetCredentialResponse.Builder();
  }
}
