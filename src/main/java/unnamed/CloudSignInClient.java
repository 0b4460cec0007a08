/*
 * Adds the project number read from mClient to the caller's bundle under the key cloud.prj,
 * changing that bundle in place. It then passes the activity and bundle to mClient.service.start
 * and returns its Task.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public final class CloudSignInClient extends AvailabilityChecker {
   public final CloudProjectClient mClient;

   public CloudSignInClient(CloudProjectClient client, String apiName, long versionCode) {
      super(apiName, versionCode);
      this.mClient = client;
   }

   @Override
   public final Task requestSignIn(Activity activity, Bundle bundle) {
      bundle.putLong("cloud.prj", CloudProjectClient.getCloudProjectNumber(this.mClient));
      return this.mClient.service.start(activity, bundle);
   }
}
