/*
 * Callback interface with one method taking a sender string and a FirebaseOptions value.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.FirebaseOptions;

@KeepForSdk
public interface MessageListener {

  void onMessage(String from, FirebaseOptions options);
}
