package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

/** An Intent with data of a list of {@link Uri} and permission to access such URIs */
public final class UriGrantedIntent {
  @NonNull public final Intent intent;
  @NonNull public final List<Uri> uris;

  public UriGrantedIntent(@NonNull Intent intent, @NonNull List<Uri> uris) {
    this.intent = intent;
    this.uris = uris;
  }

  @NonNull
  public Intent getIntent() {
    return intent;
  }

  public final void grantUriPermissions(Context context) {
    for (Uri uri : uris) {
      // Grants read access only, to the package the intent names.
      context.grantUriPermission(intent.getPackage(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
  }

  /**
   * Grants read permission on all the Uris to the intent's package, then launches an activity
   * for this intent.
   */
  public void launch(@NonNull Context context) {
    // Permissions are granted first, so the target can read the URIs as soon as it starts.
    grantUriPermissions(context);
    ContextCompat.startActivity(context, intent, null);
  }
}
