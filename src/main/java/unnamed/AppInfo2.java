/*
 * Immutable bundle of app and device details plus a token, channel, event list and session
 * supplied by the caller. create reads the package name from the Context, the device id from the
 * DeviceProvider and both version fields from PackageManager, then passes everything to the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public class AppInfo2 {
    public final String token;
    public final String channel;
    public final List<TrackEvent> events;
    public final String deviceId;

    public final String packageName;

    public final String versionCode;

    public final String versionName;

    public final UserSession session;

    public AppInfo2(
            final String token, final String channel, final List<TrackEvent> events, final String deviceId,
             final String packageName,
             final String versionCode, final String versionName, final UserSession session) {
        this.token = token;
        this.channel = channel;
        // The list is stored as given, so later changes the caller makes to it show through this
        // field.
        this.events = events;
        this.deviceId = deviceId;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.session = session;
    }

    public static AppInfo2 create(final Context context,
                                  final DeviceProvider deviceProvider,
                                  final String token,
                                  final String channel,
                                  final List<TrackEvent> events,
                                  final UserSession session) throws PackageManager.NameNotFoundException {
        final String packageName = context.getPackageName();
        final String deviceId = deviceProvider.getDeviceId();
        // Flags 0 request basic package info only; NameNotFoundException propagates to whoever
        // called create.
        final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        final String versionCode = getVersionCode(packageInfo);
        String versionName = packageInfo.versionName;
        // versionName is null when the manifest sets none, so "0.0" keeps the field non-null.
        if (versionName == null) {
            versionName = "0.0";
        }
        return new AppInfo2(token, channel, events, deviceId, packageName, versionCode, versionName, session);
    }

    public static String getVersionCode(final PackageInfo packageInfo) {
        // From API 28 the long code holds versionCodeMajor in its upper 32 bits, so major 1 with
        // code 5 gives "4294967301". Older releases only have the int field, so 42 becomes "42".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Long.toString(packageInfo.getLongVersionCode());
        }
        return Integer.toString(packageInfo.versionCode);
    }
}
