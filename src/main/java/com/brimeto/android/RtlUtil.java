package com.brimeto.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import unnamed.AppConfig2;
import unnamed.AppContext;
import unnamed.AppInfoUtils;

/**
 * The app's locale facts: whether the layout runs right to left (lists then start from the right),
 * the region, language and version, and the web pages' base address.
 */
public final class RtlUtil {
    /** The route of the app's coupon page. */
    private static final String COUPON_PAGE = "coupon";

    private RtlUtil() {
    }

    private static Context context() {
        return AppContext.INSTANCE.getApplication();
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtl() {
        return isRtl(context());
    }

    /** Whether a list's spacing starts from the right. */
    public static boolean getSpacing(Context context) {
        return isRtl(context);
    }

    /** Whether a list's padding starts from the right. */
    public static boolean getPadding(Context context) {
        return isRtl(context);
    }

    public static String getRegion() {
        return AppInfoUtils.getRegion();
    }

    public static String getCountryCode() {
        return getRegion();
    }

    public static String getLanguage() {
        return AppInfoUtils.getLocale();
    }

    public static String getBaseUrl() {
        return AppConfig2.BASE_URL;
    }

    public static String getCouponPageUrl() {
        return COUPON_PAGE;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** Appended to the web views' user agent: the app's name and version. */
    public static String getUserAgentSuffix() {
        PackageInfo info = packageInfo();
        return " " + context().getPackageName() + "/" + (info == null ? "" : info.versionName);
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context()).areNotificationsEnabled();
    }

    private static PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
