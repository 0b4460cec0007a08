/*
 * Reports the screen's width and height in pixels from display metrics, and tells whether a
 * package is installed by asking the package manager for its info.
 */
package com.brimeto.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/** Screen sizes in pixels, and whether an app is installed. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            // A package that is not found throws NameNotFoundException, which becomes false; any
            // other return means it is installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
