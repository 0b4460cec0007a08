/*
 * Fetches Android system services by name and returns each one only when it is an instance of the
 * expected class, otherwise null.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;
import android.telecom.TelecomManager;

public abstract class SystemServices {
    /**
     * Returns null in three cases: getSystemService throws anything, it returns null (isInstance
     * is false for null), or it returns an object of another class, so callers must check for
     * null.
     */
    public static Object getSystemServiceOrNull(Context context, String serviceType, Class systemServiceClass) {
        try {
            Object service = context.getSystemService(serviceType);
            if (systemServiceClass.isInstance(service)) {
                return service;
            } else {
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The cast cannot fail, because the helper returns either an AppOpsManager or null.
     */
    public static AppOpsManager getAppOpsManager(Context context) {
        return (AppOpsManager) getSystemServiceOrNull(context, Context.APP_OPS_SERVICE, AppOpsManager.class);
    }

    public static ClipboardManager getClipboardManager(Context context) {
        return (ClipboardManager) getSystemServiceOrNull(context, Context.CLIPBOARD_SERVICE, ClipboardManager.class);
    }

    public static DisplayManager getDisplayManager(Context context) {
        return (DisplayManager) getSystemServiceOrNull(context, Context.DISPLAY_SERVICE, DisplayManager.class);
    }

    public static NsdManager getNsdManager(Context context) {
        return (NsdManager) getSystemServiceOrNull(context, Context.NSD_SERVICE, NsdManager.class);
    }

    public static TelecomManager getTelecomManager(Context context) {
        return (TelecomManager) getSystemServiceOrNull(context, Context.TELECOM_SERVICE, TelecomManager.class);
    }

    public static WifiManager getWifiManager(Context context) {
        return (WifiManager) getSystemServiceOrNull(context, Context.WIFI_SERVICE, WifiManager.class);
    }
}
