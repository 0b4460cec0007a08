/*
 * Static pass-throughs to the Safe Browsing methods on WebView and SafeBrowsingResponse that exist
 * from API level 27, as the class annotation records; each method forwards its arguments unchanged
 * and adds no checks.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.SafeBrowsingResponse;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.List;

/**
 * Wraps new APIs added in {@link android.os.Build.VERSION_CODES#O_MR1} release of Android.
 */
@RequiresApiLevel(27)
public class SafeBrowsingCompat {

  public static void backToSafety(SafeBrowsingResponse response, boolean report) {
    response.backToSafety(report);
  }

  public static Uri getPrivacyPolicyUrl() {
    return WebView.getSafeBrowsingPrivacyPolicyUrl();
  }

  public static void proceed(SafeBrowsingResponse response, boolean report) {
    response.proceed(report);
  }

  public static void setSafeBrowsingWhitelist(List<String> hosts, ValueCallback<Boolean> callback) {
    WebView.setSafeBrowsingWhitelist(hosts, callback);
  }

  public static void showInterstitial(SafeBrowsingResponse response, boolean allowProceed) {
    response.showInterstitial(allowProceed);
  }

  /**
   * The result of startup arrives later through callback as a Boolean, not as a return value.
   */
  public static void startSafeBrowsing(Context context, ValueCallback<Boolean> callback) {
    WebView.startSafeBrowsing(context, callback);
  }

}
