/*
 * Creates a session from a context and a session configuration; neither may be null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface SessionFactory {

  /** Creates a new session. */
  @NonNull
  Session createSession(
      @NonNull Context context,
      @NonNull Session.SessionConfig config);

}
