/*
 * Collects device, display, telephony, package and root information as static helpers that read
 * system services through AppContext or a passed Context. A lazily created singleton records
 * screen size and memory classes once, from the application context, and the getters that take a
 * Context return those fixed values, while other helpers query the system on every call. Some
 * results are cached: the operator name and root result in static fields, the advertising id and
 * device id in PreferenceStore. fetchAaid must therefore finish before getAaid returns anything
 * but an empty string. Many methods catch failures and return fixed fallbacks instead of throwing.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.brimeto.android.util.ViewUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceInfo2 {
    /**
     * -1 means not yet checked, 1 means rooted, and 0 means not rooted or the check threw; only
     * isRootedCached writes it.
     */
    public static int rootCache = -1;
    public int screenHeight;
    /**
     * Volatile so that a thread reading a non-null instance outside the lock in getInstance also
     * sees its fully constructed fields.
     */
    public static volatile DeviceInfo2 instance = null;
    public int memoryClass;
    public int largeMemoryClass;
    /**
     * An empty string means not loaded yet, so getNetworkOperatorName2 keeps querying until it
     * gets a non-empty name.
     */
    public static String operatorNameCache = "";
    /**
     * Shared monitor for isPackageInstalled, so package lookups from several threads run one at a
     * time.
     */
    public static Object lock = new Object();
    public static final String DEVICE_ID_KEY = "DEVICE_ID";

    public boolean lowEnd = false;

    public int screenWidth;

    /**
     * Reads the display metrics and memory classes once; nothing updates them later, so a rotation
     * or display change is not reflected in screenWidth or screenHeight.
     */
    public DeviceInfo2(Context context) {
        WindowManager localWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        localWindowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        ActivityManager localActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        memoryClass = localActivityManager.getMemoryClass();
        largeMemoryClass = localActivityManager.getLargeMemoryClass();
        // Either test alone marks the device low end: largeMemoryClass 512 with a 720-pixel-wide
        // screen gives lowEnd true, and so does a 1440-pixel screen with largeMemoryClass 192.
        if (largeMemoryClass < 256 || screenWidth < 1000) {
            lowEnd = true;
        }
    }

    @NonNull
    public static DeviceInfo2 getInstance(@NonNull Context context) {
        // The unlocked check skips synchronization once the instance exists, and the second check
        // inside the lock stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (DeviceInfo2.class) {
                if (instance == null) {
                    // Keeps the application context rather than the caller's, so the singleton
                    // never holds on to a short-lived Activity context.
                    instance = new DeviceInfo2(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns the MCC+MNC of the registered network, or an empty string if the telephony service
     * is missing or the call throws.
     */
    public static String getNetworkOperator2(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager.getNetworkOperator();
            return operator;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same as getNetworkOperator2 but for the SIM card's operator, with the same empty-string
     * fallback.
     */
    public static String getSimOperator2(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager.getSimOperator();
            return operator;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Joins the two ScreenUtils2 values as width, "x", height, for example "1080x2400".
     */
    public static String getResolution() {
        return ScreenUtils2.getScreenWidth() + "x" + ScreenUtils2.getScreenHeight();
    }

    public static String getAndroidId() {
        String ssaid = null;
        try {
            ssaid = Settings.Secure.getString(AppContext.get().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            // The literal fallback keeps the result non-null, so buildDeviceInfo can still build
            // and hash its string after a failure.
            ssaid = "ssaid";
            e.printStackTrace();
        }
        return ssaid;
    }

    public static int getScreenWidth(Context context) {
        DeviceInfo2 instance = DeviceInfo2.getInstance(context);
        return instance.screenWidth;
    }

    public static class ScreenSize {
        public int x;
        public int y;

        public ScreenSize(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    public static ScreenSize getScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        return new ScreenSize(width, height);
    }

    public static String getSerial() {
        String serial = null;
        try {
            // On API 26 and later Build.getSerial can throw SecurityException without the
            // phone-state permission; any throwable is replaced by the literal "serial".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
        } catch (Throwable e) {
            serial = "serial";
            e.printStackTrace();
        }
        return serial;
    }

    /**
     * Only reads what fetchAaid stored, so the result is empty until that background task has
     * succeeded at least once.
     */
    public static String getAaid() {
        String aaid = (String) PreferenceStore.get("AAID", "");
        return aaid;
    }


    public static String getOsVersion() {
        String osV = "";
        try {
            osV = Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return osV;
    }

    public static String getNetworkOperatorName2() {
        // The lookup runs only while the cache is empty: a failed or empty lookup is retried on
        // the next call, and a cached name is never refreshed.
        if (TextUtils.isEmpty(operatorNameCache)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
                operatorNameCache = telephonyManager.getNetworkOperatorName();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return operatorNameCache;
    }

    /** The screen's width in pixels, under the name the tag layouts use. */
    public static int getLegacyDimenC() {
        return DensityUtils2.getScreenWidth();
    }

    /** The screen's height in pixels. */
    public static int getLegacyDimenB() {
        return DensityUtils2.getScreenHeight();
    }

    /**
     * Gives the same value as getLegacyDimenC, whereas getScreenWidth(Context) returns the width
     * fixed when the singleton was built.
     */
    @Deprecated
    public static int getScreenWidth() {
        return DensityUtils2.getScreenWidth();
    }

    /**
     * Returns false for a null context; otherwise it returns true only when getPackageInfo
     * succeeds, and it treats NameNotFoundException and any other RuntimeException as not
     * installed.
     */
    public static boolean isPackageInstalled(String packageName, Context context) {
        if (context == null) {
            return false;
        }
        boolean installed = false;
        synchronized (lock) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 1);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            } catch (RuntimeException exp) {
                installed = false;
            }
        }
        return installed;
    }


    public static boolean isTablet(Context ctx) {
        // The device counts as a tablet when the status bar is at least 40dp tall, converted to
        // pixels with DensityUtils2.dp2px.
        boolean isBigScreen = ViewUtils.getStatusBarHeight(ctx) >= DensityUtils2.dp2px(40F);
        return isBigScreen;
    }

    public static boolean isRooted() {
        // Short-circuit order runs the cheap Build.TAGS check first, then the file probes, and
        // starts a process only when both found nothing.
        return hasTestKeys() || hasSuBinary() || canExecuteSu();
    }

    public static boolean isLowEndDevice(Context context) {
        DeviceInfo2 instance = DeviceInfo2.getInstance(context);
        return instance.lowEnd;
    }

    public static boolean hasTestKeys() {
        String tags = Build.TAGS;
        // Build.TAGS may be null, hence the check before contains.
        return tags != null && tags.contains("test-keys");
    }

    public static boolean hasSuBinary() {
        String suList[] = new String[]{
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
        // Returns true at the first listed path that exists; a path that is absent or cannot be
        // checked counts as not found.
        for (String su : suList) {
            File file = new File(su);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean canExecuteSu() {
        Process process = null;
        try {
            // Any output line from "which su" counts as su being present; a missing which binary
            // or any other throwable gives false.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return bufferedReader.readLine() != null;
        } catch (Throwable t) {
        } finally {
            if (process != null) {
                // Destroying the process in finally ends it whether the read succeeded or threw.
                process.destroy();
            }
        }
        return false;
    }

    public static void fetchAaid() {
        // Runs as a background task because AdvertisingIdClient.getAdvertisingIdInfo blocks and
        // must not be called on the main thread; an empty id or an exception leaves any stored
        // AAID unchanged.
        TaskExecutor.getInstance().execute(new BaseTask() {
            @Override
            public void doTask() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.get());
                    String aaid = adInfo.getId();
                    if (!TextUtils.isEmpty(aaid)) {
                        PreferenceStore.put("AAID", aaid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 当前进程 CPU 时间占系统总 CPU 时间的百分比
    public static double getCpuUsage() {
        // Both counters are cumulative since boot, so the result is the process's share of all CPU
        // time since boot rather than a recent sample.
        long totalJiffies = 0;
        long processJiffies = 0;

        System.currentTimeMillis();

        RandomAccessFile statFile = null;
        try {
            statFile = new RandomAccessFile("/proc/stat", "r");
            String load = statFile.readLine();

            // The first line of /proc/stat is "cpu" followed by two spaces, so split(" ") gives an
            // empty token at index 1 and the user, nice, system, idle, iowait, irq and softirq
            // counters sit at indices 2 to 8.
            String totalProcess = load.split(" ")[2];
            String nice = load.split(" ")[3];
            String sys = load.split(" ")[4];
            String idel = load.split(" ")[5];
            String iowait = load.split(" ")[6];
            String irq = load.split(" ")[7];
            String softirq = load.split(" ")[8];

            // If the file cannot be read or a field fails to parse, totalJiffies stays 0 and the
            // method returns 0.0.
            totalJiffies = Long.parseLong(totalProcess) + Long.parseLong(nice) + Long.parseLong(sys) + Long.parseLong(idel)
                    + Long.parseLong(iowait) + Long.parseLong(irq) + Long.parseLong(softirq);
        } catch (Exception e) {
        } finally {
            if (statFile != null) {
                try {
                    statFile.close();
                } catch (Exception e) {
                }
            }
        }

        RandomAccessFile pidFile = null;
        try {
            pidFile = new RandomAccessFile("/proc/" + getPid() + "/stat", "r");

            String logs = pidFile.readLine();

            // In /proc/<pid>/stat the zero-based tokens 13 and 14 are utime and stime, the
            // process's user-mode and kernel-mode jiffies.
            String utime = logs.split(" ")[13];
            String stime = logs.split(" ")[14];
            processJiffies = Long.parseLong(utime) + Long.parseLong(stime);
        } catch (Exception e) {
        } finally {
            if (pidFile != null) {
                try {
                    pidFile.close();
                } catch (Exception e) {
                }
            }
        }
        // A zero total returns 0.0 instead of dividing by zero; for example, a total of 200000
        // jiffies with 3000 process jiffies gives 3000 / 200000 * 100 = 1.5.
        return 0 != totalJiffies ? (double) processJiffies / totalJiffies * 100.0 : 0.0;
    }

    /**
     * 获取当前 pid
     *
     * @return 当前 pid
     */
    public static int getPid() {
        return android.os.Process.myPid();
    }

    /**
     * 获取当前版本号
     *
     * @return 版本号
     */
    public static int getVersionCode() {
        try {
            PackageInfo packageInfo = AppContext.get().getPackageManager().getPackageInfo(AppContext.get().getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to 1 when the app's own package lookup fails.
        return 1;
    }

    /**
     * 获取当前版本名称
     *
     * @return 版本名称
     */
    public static String getVersionName() {
        try {
            PackageInfo packageInfo = AppContext.get().getPackageManager().getPackageInfo(AppContext.get().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to "1.0.0" when the package lookup fails.
        return "1.0.0";
    }

    public static int getCellId() {
        // Uses the first cell record of a known type in getAllCellInfo order, and returns its CID
        // for GSM and WCDMA or its CI for LTE. CDMA gives Integer.MAX_VALUE and other record types
        // are skipped. MAX_VALUE is also returned when the list is null or empty or the call
        // throws.
        int mmcid = Integer.MAX_VALUE;
        try {
            TelephonyManager tm = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> infos = tm.getAllCellInfo();
            if (infos != null) {
                for (CellInfo info : infos) {
                    if (info instanceof CellInfoGsm) {
                        mmcid = ((CellInfoGsm) info).getCellIdentity().getCid();
                        return mmcid;
                    }
                    if (info instanceof CellInfoCdma) {
                        mmcid = Integer.MAX_VALUE;
                        return mmcid;
                    }
                    if (info instanceof CellInfoLte) {
                        mmcid = ((CellInfoLte) info).getCellIdentity().getCi();
                        return mmcid;
                    }
                    if (info instanceof CellInfoWcdma) {
                        mmcid = ((CellInfoWcdma) info).getCellIdentity().getCid();
                        return mmcid;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return mmcid;
    }

    public static float getDensity() {
        // A scale factor equal to densityDpi / 160, so a 480-dpi screen gives 3.0.
        return AppContext.get().getResources().getDisplayMetrics().density;
    }

    /**
     * 返回由设备信息生成的字符串
     *
     * @return 设备信息
     */
    public static String buildDeviceInfo() {
        // The fields are joined with "|" in a fixed order, so changing the order or any field
        // changes the hash, and with it the id of devices that have no stored id yet.
        String deviceInfo = Build.CPU_ABI + "|" +
                Build.CPU_ABI2 + "|" +
                Build.BRAND + "|" +
                Build.MODEL + "|" +
                Build.ID + "|" +
                Build.PRODUCT + "|" +
                Build.MANUFACTURER + "|" +
                Build.DEVICE + "|" +
                Build.HARDWARE + "|" +
                Build.BOARD + "|" +
                getSerial() + "|" +
                getAndroidId() + "|" +
                getDisplayInfo();
        return CacheKeys.INSTANCE.hash(deviceInfo);
    }

    /**
     * 获取设备 id
     *
     * @return 设备 id
     */
    public static String getDeviceId() {
        // A stored id always wins, so an id is generated only once for as long as the preference
        // store keeps it.
        String cacheDeviceId = (String) PreferenceStore.get(DEVICE_ID_KEY, "");
        if (!TextUtils.isEmpty(cacheDeviceId)) {
            return cacheDeviceId;
        }
        try {
            String deviceInfo = buildDeviceInfo();
            if (!TextUtils.isEmpty(deviceInfo)) {
                // The "A" prefix is added in front of the hashed string.
                String deviceId = "A" + deviceInfo;
                PreferenceStore.put(DEVICE_ID_KEY, deviceId);
                return deviceId;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Used when the hash is empty or building it threw: a random UUID without its four dashes
        // gives 32 hex characters, 33 with the prefix, and it is stored so later calls return the
        // same id.
        String deviceId = "A" + UUID.randomUUID().toString().replace("-", "");
        PreferenceStore.put(DEVICE_ID_KEY, deviceId);
        return deviceId;
    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    public static String getDeviceName() {
        String deviceName = "";
        try {
            // Brand and model separated by one space, or an empty string if reading them throws.
            deviceName = Build.BRAND + " " + Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceName;
    }

    /**
     * 获取显示信息
     *
     * @return 显示信息
     */
    public static String getDisplayInfo() {
        DisplayMetrics displayMetrics = AppContext.get().getResources().getDisplayMetrics();
        // DENSITY_DEVICE_STABLE is a static constant, not a field of displayMetrics; it is joined
        // with the xdpi and ydpi floats using "|", and buildDeviceInfo hashes the result.
        String displayInfo = DisplayMetrics.DENSITY_DEVICE_STABLE + "|" +
                displayMetrics.xdpi + "|" +
                displayMetrics.ydpi;
        return displayInfo;
    }

    /**
     * 获取设备 densityDpi
     *
     * @return densityDpi
     */
    public static int getDensityDpi() {
        return AppContext.get().getResources().getDisplayMetrics().densityDpi;
    }

    @Deprecated
    public static int getScreenHeight() {
        // Delegates to DensityUtils2, while getScreenHeight(Context) returns the height fixed in
        // the singleton.
        return DensityUtils2.getScreenHeight();
    }

    public static int getScreenHeight(Context context) {
        DeviceInfo2 instance = DeviceInfo2.getInstance(context);
        return instance.screenHeight;
    }

    public static int getMemoryClass(Context context) {
        // Memory classes are in megabytes as reported by ActivityManager and are read once, when
        // the singleton is built.
        DeviceInfo2 instance = DeviceInfo2.getInstance(context);
        return instance.memoryClass;
    }

    public static int getLargeMemoryClass(Context context) {
        DeviceInfo2 instance = DeviceInfo2.getInstance(context);
        return instance.largeMemoryClass;
    }

    public static int isRootedCached() {
        // The root check runs only while rootCache is still -1; a throwable is cached as 0, the
        // same as not rooted.
        if (rootCache < 0) {
            try {
                if (isRooted()) {
                    rootCache = 1;
                } else {
                    rootCache = 0;
                }
            } catch (Throwable e) {
                rootCache = 0;
                e.printStackTrace();
            }
        }
        return rootCache;
    }

    public static String getMobileCountryCode() {
        try {
            TelephonyManager tm = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
            String network = tm.getNetworkOperator();
            // The network operator string starts with the three-digit MCC, so "310260" gives
            // "310"; an operator shorter than three characters makes substring throw, and the
            // method returns "".
            return network.substring(0, 3);
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getMobileNetworkCode() {
        try {
            TelephonyManager tm = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
            String network = tm.getNetworkOperator();
            // Everything after the MCC, so "310260" gives "260"; an operator shorter than three
            // characters throws here and yields "".
            return network.substring(3);
        } catch (Throwable e) {
        }
        return "";
    }

    public static int getLocationAreaCode() {
        // Scans the cell list the same way as getCellId but returns the LAC for GSM and WCDMA and
        // the TAC for LTE, with the same Integer.MAX_VALUE fallback.
        int mmcid = Integer.MAX_VALUE;
        try {
            TelephonyManager tm = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> infos = tm.getAllCellInfo();
            if (infos != null) {
                for (CellInfo info : infos) {
                    if (info instanceof CellInfoGsm) {
                        mmcid = ((CellInfoGsm) info).getCellIdentity().getLac();
                        return mmcid;
                    }
                    if (info instanceof CellInfoCdma) {
                        mmcid = Integer.MAX_VALUE;
                        return mmcid;
                    }
                    if (info instanceof CellInfoLte) {
                        mmcid = ((CellInfoLte) info).getCellIdentity().getTac();
                        return mmcid;
                    }
                    if (info instanceof CellInfoWcdma) {
                        mmcid = ((CellInfoWcdma) info).getCellIdentity().getLac();
                        return mmcid;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return mmcid;
    }

    public static String getOperatorsJson(Context context) {
        // Builds a two-element JSON array with the network operator first and the SIM operator
        // second, for example ["310260","310410"]; a failed lookup shows up as "".
        ArrayList<String> l = new ArrayList<>();
        l.add(getNetworkOperator2(context));
        l.add(getSimOperator2(context));
        return JSON.toJSONString(l);
    }

    public static String getModelNoSpace() {
        // "\\s*" matches runs of whitespace, so every run is removed: " Pixel 7 Pro " becomes
        // "Pixel7Pro"; a null model gives "".
        return Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : "";
    }
}
