/*
 * Reports facts about the device and the app: screen size and density, memory class, model and OS
 * version, root indicators, serving cell identity, mobile operator codes and name, and app
 * version. Screen pixels, memory classes and a low-RAM flag are measured once in the constructor
 * and shared through a lazily created singleton. The static screen getters instead read fresh
 * display metrics from the ServiceProvider application context on every call. Root status and
 * operator name are cached in static fields after lookup. Most lookups catch failures and return a
 * fallback: an empty string, Integer.MAX_VALUE, 1 or "1.0.0".
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.brimeto.android.di.service.client.ServiceProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DeviceInfo3 {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile DeviceInfo3 instance = null;
    public int width;
    public int height;
    public int memoryClass;
    public int largeMemoryClass;
    public boolean lowRamDevice = false;
    /**
     * -1 means not checked yet; isRooted replaces it with 0 or 1.
     */
    public static int cachedRootStatus = -1;
    /**
     * An empty value means no name has been stored yet, so getNetworkOperatorName3 looks it up
     * again.
     */
    public static String cachedOperatorName = "";

    public DeviceInfo3(Context ctx) {
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Pixel size is captured only once, when the singleton is built, and later display changes
        // don't update it.
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        memoryClass = am.getMemoryClass();
        largeMemoryClass = am.getLargeMemoryClass();
        // Both conditions must pass for a device to count as not low-RAM. For example,
        // largeMemoryClass 512 with width 720 is still flagged because 720 < 1000.
        if (largeMemoryClass < 256 || width < 1000) {
            lowRamDevice = true;
        }
    }

    public static float getDensity() {
        // Reads the current metrics on each call, unlike getCachedScreenWidth/Height, which return
        // the singleton's construction-time values.
        Context context = ServiceProvider.Companion.getApp().getContext().getApplicationContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.density;
    }

    public static int getDensityDpi() {
        Context context = ServiceProvider.Companion.getApp().getContext().getApplicationContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.densityDpi;
    }

    public static int getScreenWidth() {
        Context context = ServiceProvider.Companion.getApp().getContext().getApplicationContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static String getScreenSize() {
        Context context = ServiceProvider.Companion.getApp().getContext().getApplicationContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // For example, 1080 wide and 2340 high gives "1080x2340".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static int getScreenHeight() {
        Context context = ServiceProvider.Companion.getApp().getContext().getApplicationContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static String getDeviceModel() {
        try {
            // Brand and model joined by one space.
            return Build.BRAND + " " + Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * These accessors create the singleton on first use, so whichever context arrives first
     * determines the measured values.
     */
    public static int getMemoryClass(Context ctx) {
        return getInstance(ctx).memoryClass;
    }

    public static int getLargeMemoryClass(Context ctx) {
        return getInstance(ctx).largeMemoryClass;
    }

    public static boolean isLowRamDevice(Context ctx) {
        return getInstance(ctx).lowRamDevice;
    }

    public static int getCachedScreenWidth(Context ctx) {
        return getInstance(ctx).width;
    }

    public static int getCachedScreenHeight(Context ctx) {
        return getInstance(ctx).height;
    }

    @NonNull
    public static DeviceInfo3 getInstance(@NonNull Context ctx) {
        if (instance == null) {
            synchronized (DeviceInfo3.class) {
                if (instance == null) {
                    // Stores the application context so the singleton never keeps a passed-in
                    // Activity's context.
                    instance = new DeviceInfo3(ctx.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static boolean hasTestKeys() {
        String buildTags = android.os.Build.TAGS;
        // Checks only whether the build tag string contains "test-keys".
        return buildTags != null && buildTags.contains("test-keys");
    }

    public static boolean hasSuBinary() {
        // Checks only whether each path exists, returning at the first hit; it doesn't check
        // whether the file can run.
        final String[] suPaths = new String[]{
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
        };
        for (String suPath : suPaths) {
            File file = new File(suPath);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasSuCommand() {
        boolean result = false;
        Process process = null;
        try {
            // Any line printed by `which su` counts as found. If the command can't run or throws,
            // result stays false.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (reader.readLine() != null) {
                result = true;
            }
        } catch (Throwable t) {
            // ignored
        } finally {
            if (process != null) {
                // Destroyed in finally so the child process is ended whether reading succeeded or
                // failed.
                process.destroy();
            }
        }
        return result;
    }

    public static boolean hasRootIndicators() {
        // Evaluation short-circuits, so the process-spawning check runs only if the tag and path
        // checks both find nothing.
        return hasTestKeys()
                || hasSuBinary()
                || hasSuCommand();
    }

    /**
     * Returns 1 when root indicators were found, 0 otherwise; the result is cached.
     */
    public static int isRooted() {
        // Computed on the first call only. A thrown error stores 0, so the checks are not retried
        // afterwards.
        if (cachedRootStatus < 0) {
            try {
                cachedRootStatus = hasRootIndicators() ? 1 : 0;
            } catch (Throwable t) {
                t.printStackTrace();
                cachedRootStatus = 0;
            }
        }
        return cachedRootStatus;
    }

    public static int getCellId() {
        // Integer.MAX_VALUE is returned when the list is null or empty, holds only other cell
        // kinds, starts with a CDMA cell, or when anything throws.
        int id = Integer.MAX_VALUE;
        try {
            TelephonyManager tm = (TelephonyManager) ServiceProvider.Companion.getApp().getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> infos = tm.getAllCellInfo();
            if (infos != null) {
                // the first GSM, CDMA, LTE or WCDMA cell decides; other kinds are skipped
                for (CellInfo info : infos) {
                    if (info instanceof CellInfoGsm) {
                        id = ((CellInfoGsm) info).getCellIdentity().getCid();
                        break;
                    }
                    if (info instanceof CellInfoCdma) {
                        // A CDMA entry ends the search with MAX_VALUE instead of going on to later
                        // entries.
                        id = Integer.MAX_VALUE;
                        break;
                    }
                    if (info instanceof CellInfoLte) {
                        id = ((CellInfoLte) info).getCellIdentity().getCi();
                        break;
                    }
                    if (info instanceof CellInfoWcdma) {
                        id = ((CellInfoWcdma) info).getCellIdentity().getCid();
                        break;
                    }
                }
            }
        } catch (Throwable t) {

        }
        return id;
    }

    public static int getCellLac() {
        // Same search and fallbacks as getCellId. For LTE the tracking area code (getTac) stands
        // in for the LAC.
        int lac = Integer.MAX_VALUE;
        try {
            TelephonyManager tm = (TelephonyManager) ServiceProvider.Companion.getApp().getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> infos = tm.getAllCellInfo();
            if (infos != null) {
                // the first GSM, CDMA, LTE or WCDMA cell decides; other kinds are skipped
                for (CellInfo info : infos) {
                    if (info instanceof CellInfoGsm) {
                        lac = ((CellInfoGsm) info).getCellIdentity().getLac();
                        break;
                    }
                    if (info instanceof CellInfoCdma) {
                        lac = Integer.MAX_VALUE;
                        break;
                    }
                    if (info instanceof CellInfoLte) {
                        lac = ((CellInfoLte) info).getCellIdentity().getTac();
                        break;
                    }
                    if (info instanceof CellInfoWcdma) {
                        lac = ((CellInfoWcdma) info).getCellIdentity().getLac();
                        break;
                    }
                }
            }
        } catch (Throwable t) {

        }
        return lac;
    }

    public static String getMcc() {
        try {
            TelephonyManager tm = (TelephonyManager) ServiceProvider.Companion.getApp().getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm.getNetworkOperator();
            // The operator string is the MCC followed by the MNC. For example, "310260" gives
            // "310" here and "260" from getMnc. A string shorter than three characters throws and
            // yields "".
            return operator.substring(0, 3);
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getMnc() {
        try {
            TelephonyManager tm = (TelephonyManager) ServiceProvider.Companion.getApp().getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm.getNetworkOperator();
            return operator.substring(3);
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getNetworkOperatorJson(Context context) {
        // Always a one-element JSON array. For example, "310260" becomes ["310260"], and a failed
        // lookup gives [""].
        List<String> infoList = new ArrayList<String>();
        String operator = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = tm.getNetworkOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }
        infoList.add(operator);
        return JSON.toJSONString(infoList);
    }

    public static String getOsVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getNetworkOperatorName3() {
        // TextUtils.isEmpty also treats null as empty, so the lookup repeats on each call until it
        // yields a non-empty name.
        if (TextUtils.isEmpty(cachedOperatorName)) {
            try {
                TelephonyManager tm = (TelephonyManager) ServiceProvider.Companion.getApp().getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                cachedOperatorName = tm.getNetworkOperatorName();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return cachedOperatorName;
    }

    public static int getVersionCode() {
        // Defaults to 1 when the package can't be found. Only NameNotFoundException is caught.
        int versionCode = 1;
        try {
            Context context = ServiceProvider.Companion.getApp().getContext().getApplicationContext();
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName() {
        // Keeps "1.0.0" only when the package lookup throws NameNotFoundException.
        String versionName = "1.0.0";
        try {
            Context context = ServiceProvider.Companion.getApp().getContext().getApplicationContext();
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Plain mutable holder for a width and a height.
     */
    public static class Size2 {
        public int width;
        public int height;

        public Size2(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
