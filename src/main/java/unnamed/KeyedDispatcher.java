/*
 * Stores every credential it is handed under one key fixed at construction, in a CredentialStore.
 * The read and write callbacks ignore their request and both just call dispatch.
 */
package unnamed;


import androidx.credentials.Credential;
import com.google.api.client.auth.oauth2.CredentialStore;
import com.google.api.client.http.HttpRequest;
import java.io.IOException;

@Deprecated
@Beta2
public final class KeyedDispatcher implements StreamHandler {

  public final String key;
  public final CredentialStore dispatcher;

  public KeyedDispatcher(String key, CredentialStore dispatcher) {
    this.key = Checks.checkNotNull(key);
    this.dispatcher = Checks.checkNotNull(dispatcher);
  }

  @Override
  public void writeTo(Credential credential, HttpRequest request) throws IOException {
    dispatch(credential);
  }

  @Override
  public void readFrom(Credential credential, WriteRequest request) throws IOException {
    dispatch(credential);
  }

  public CredentialStore getDispatcher() {
    return dispatcher;
  }

  /**
   * Each call uses the same key, whichever callback triggered it.
   */
  public void dispatch(Credential value) throws IOException {
    dispatcher.store(key, value);
  }
}
