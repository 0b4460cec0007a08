package com.telriren.android.device.info;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;

import com.telriren.android.core.config.ConfigHolder;
import com.telriren.android.blackbox.config.FileUtil2;
import com.telriren.android.device.config.ProfileSetter;
import com.telriren.android.blackbox.config.ReflectionHelper;
import com.telriren.android.device.config.SystemInfoUtil;
import com.telriren.android.device.reflect.HookLoader;
import com.telriren.android.network.reflect.SensorHook;
import com.telriren.android.shell.TDOption;
import com.telriren.android.shell.common.HelperJNI;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import unnamed.Nullable2;

/**
 * Process-wide singleton that holds the system service handles and the collector used by the
 * collection tasks and the data fetch calls.
 */
public class DeviceInfo {
    private static volatile DeviceInfo instance = null;
    private static volatile DeviceInfo sharedInstance = null;
    private com.telriren.android.device.collect.DataCollector collector = null;
    private Context context = null;
    private TelephonyManager telephonyManager = null;
    private WifiManager wifiManager = null;
    private ActivityManager activityManager = null;
    private ConfigHolder config = null;
    private WindowManager windowManager = null;
    private ConnectivityManager connectivityManager = null;
    private SensorManager sensorManager = null;
    private LocationManager locationManager = null;
    private InfoServiceConnection serviceConnection = null;

    public long startTime = 0;

    /**
     * Private so that instances come only from getInstance.
     */
    private DeviceInfo(Context context, ConfigHolder config) {
        this.context = context;
        this.config = config;

        this.collector = new com.telriren.android.device.collect.DataCollector();
        this.serviceConnection = new InfoServiceConnection();

        // One try block covers every lookup, so an exception leaves that manager and all later
        // ones null. Readers of these fields must handle null.
        try {
            this.telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            this.wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            this.activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);

            this.windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            // 连接管理
            this.connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // 位置管理
            this.locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            // 传感器管理（按配置开启）
            if (config.sensorEnabled) {
                // Stays null when sensors are disabled in the config.
                this.sensorManager = (SensorManager) context
                        .getSystemService(Context.SENSOR_SERVICE);
            }
        } catch (Exception e) {
            com.telriren.android.shell.common.Logger.log(com.telriren.android.shell.common.Logger.Level.ERROR,
                    "get system service error");
        }

    }

    /**
     * Double-checked creation on the volatile field. Once the instance is visible, later calls
     * return it and ignore their arguments. Only a caller that raced past the outer check and into
     * the lock stores its config.
     */
    public static DeviceInfo getInstance(Context context, ConfigHolder config) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context, config);
                }
                instance.config = config;
            }
        }
        return instance;
    }

    /**
     * Starts the three collection tasks and returns without waiting for them. Callers wait on the
     * latches, which the tasks receive.
     */
    public void collectAll(TDOption tdOption, CountDownLatch latch,
            CountDownLatch blackBoxLatch) { 
        // 采集器不可用时释放等待方
        if (collector == null) {
            for (int i = 0; i < blackBoxLatch.getCount(); i++) {
                blackBoxLatch.countDown();
            }
            return;
        }
		// Start point read later by reportElapsed, so it is taken before any task is queued.
		startTime = SystemClock.elapsedRealtime();
        String partner = tdOption.getPartnerCode();
        // An option value that is null or empty falls back to the value from the config.
        if (TextUtils.isEmpty(tdOption.getPartnerCode())) {
            partner = config.partnerCode;
        }

        String host = tdOption.getEnterpriseUrl();
        if (TextUtils.isEmpty(tdOption.getEnterpriseUrl())) {
            host = config.enterpriseUrl;
        }

        ThreadPoolExecutor poolExecutor = null;
        // These three calls run on the calling thread, so they finish before any task starts.
        HelperJNI.i1lli1il1ii(7, null);
        FileUtil2.reset();
        ReflectionHelper.prepare();

        int threadCount = 2;

        // Two threads plus a queue of capacity 1 hold exactly three tasks. Adding a fourth execute
        // would hand it to the rejection handler.
        poolExecutor = new ThreadPoolExecutor(threadCount, threadCount, 0, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(1),
                new com.telriren.android.core.concurrent.ExecutorHelper());

        com.telriren.android.task.TaskManager taskManager = com.telriren.android.task.TaskManager
                .getInstance();
        poolExecutor.execute(new CollectTask(this, taskManager, tdOption, partner, host, latch, blackBoxLatch));
        poolExecutor.execute(new ProfileCollectTask(this, tdOption, partner, host, blackBoxLatch));
        poolExecutor.execute(new ExtendedCollectTask(this, tdOption, partner, host, taskManager, blackBoxLatch));
        // Queued tasks still run after shutdown, and no new ones are accepted.
        poolExecutor.shutdown();
    }

    /**
     * Returns the fetched bytes as text, or null if nothing was produced or any Throwable was
     * thrown.
     */
    @Nullable2
    public String getDemotionData() {
        try {
            byte[] result = fetchData("demotion", false);
            if (result == null) {
                return null;
            }
            // fetchData Base64-encodes this profile with the URL-safe alphabet, so the bytes are
            // ASCII and decode unchanged as UTF-8.
            return new String(result, StandardCharsets.UTF_8);
        } catch (Throwable throwable) {
            JSONObject error = com.telriren.android.shell.common.Logger.toJson(throwable);
            com.telriren.android.shell.common.Logger.log(com.telriren.android.shell.common.Logger.Level.EXCEPTION, error);
            return null;
        }
    }

/**
 * Raw, unencoded bytes for the "complete" profile. Null on no data or any Throwable.
 */
@Nullable2
public byte[] getCompleteData(boolean refresh) {
    try {
        return fetchData("complete", refresh);
    } catch (Throwable throwable) {
                JSONObject error = com.telriren.android.shell.common.Logger.toJson(throwable);
                com.telriren.android.shell.common.Logger.log(com.telriren.android.shell.common.Logger.Level.EXCEPTION, error);
        return null;
    }
}

    /**
     * A null native result counts as failure. Any non-null result is unboxed as a Boolean.
     */
    public boolean verifyData(int[] codes) {
        synchronized (lock) {
            Object result = HelperJNI.i1lli1il1ii(81, new Object[]{codes});
            if (result == null) {
                return false;
            }

            return (boolean) result;
        }
    }

    /**
     * Static, so it is shared by every instance. Setting the collector profile and fetching under
     * the same profile must not interleave with another call.
     */
    public static final Object lock = new Object();

    public void prepareData(String profile) throws IllegalAccessException {
        synchronized (lock) {
            ProfileSetter.apply(collector, profile);
        }
    }

    @Nullable2
    private byte[] fetchData(String profile, boolean refresh) throws Throwable {
        synchronized (lock) {

            // prepareData takes the same lock again. Java monitors are reentrant, so this does not
            // block.
            prepareData(profile);

            byte[] ret = (byte[]) HelperJNI.i1lli1il1ii(12,
                    new Object[]{"demotion".equals(profile), refresh});

            if (ret == null) {
                return null;
            }

            // "complete" is returned as raw bytes. Every other profile is Base64-encoded.
            if ("complete".equals(profile)) {
                return ret;
            }

            // Without padding or line breaks, 3 bytes become 4 characters and 4 bytes become 6
            // characters.
            byte[] b64ed = android.util.Base64.encode(ret, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return b64ed;
        }
    }

    // 设置启动耗时
    public void reportElapsed() {
        // Requires collectAll to have set startTime first. Otherwise the time is measured from 0.
        if (collector != null) {
            collector.setStartupTime(TimeUtil.elapsedSince(startTime));
        }
    }

    public static String getKernelVersion() {
        return DeviceInfoUtils.getKernelVersion();
    }

    public static String getSensorList() {
        // Returns the text "[]" when the hook class cannot be loaded. The other sensor getters
        // follow the same rule.
        SensorHook sensorHook = (SensorHook) HookLoader.INSTANCE.load("com.telriren.android.sensor.g99q9ggq99qgq9gq9q_SN");
        if (sensorHook != null) {
            return sensorHook.getSensorList();
        }
        return "[]";
    }

    public static String getCpuAbi() {
        return DeviceInfoUtils.getCpuAbi();
    }

    public static String getSensorValues() {
        SensorHook sensorHook = (SensorHook) HookLoader.INSTANCE.load("com.telriren.android.sensor.g99q9ggq99qgq9gq9q_SN");
        if (sensorHook != null) {
            return sensorHook.getSensorValues();
        }
        return "[]";
    }

    public static String getBootloader() {
        return DeviceInfoUtils.getBootloader();
    }

    public static int getScreenBrightness(Context context) {
        return DeviceInfoUtils.getScreenBrightness(context);
    }

    public static String getBrand() {
        return DeviceInfoUtils.getBrand();
    }

    public static String getBuildProperties() throws Throwable {
        return DeviceInfoUtils.getBuildProperties();
    }

    public static int getAdbEnabled(Context context) {
        return DeviceInfoUtils.getAdbEnabled(context);
    }

    public static String getModel() {
        return DeviceInfoUtils.getModel();
    }

    public static String getPackageName(Context context) {
        return DeviceInfoUtils.getPackageName(context);
    }

    public static long getBootTime(Context context) {
        return DeviceInfoUtils.getBootTime(context);
    }

    public static String getAppVersion(Context context) {
        return DeviceInfoUtils.getAppVersion(context);
    }

    public static String getManufacturer() {
        return DeviceInfoUtils.getManufacturer();
    }

    public static String getFingerprint() {
        return DeviceInfoUtils.getFingerprint();
    }

    public static int getSdkInt() {
        return DeviceInfoUtils.getSdkInt();
    }

    public static String getDeviceName() {
        return DeviceInfoUtils.getDeviceName();
    }

    public static String getProduct() {
        return DeviceInfoUtils.getProduct();
    }

    public static String getAppSignature(Context context) {
        return SystemInfoUtil.getAppSignature(context);
    }

    public static String getAndroidId(Context context) {
        return DeviceInfoUtils.getAndroidId(context);
    }

    public static String getHardware() {
        return DeviceInfoUtils.getHardware();
    }

    public static String getSensorEvents() {
        SensorHook sensorHook = (SensorHook) HookLoader.INSTANCE.load("com.telriren.android.sensor.g99q9ggq99qgq9gq9q_SN");
        if (sensorHook != null) {
            return sensorHook.getSensorEvents();
        }
        return "[]";
    }

    public static Object getAppList(Context context) {
        return DeviceInfoUtils.getAppList(context);
    }

    public static String getInstallerName(Context context) {
        return DeviceInfoUtils.getInstallerName(context);
    }

    public static String getApkPath(Context context) {
        return DeviceInfoUtils.getApkPath(context);
    }

    public static Object getRunningApps(Context context) {
        return DeviceInfoUtils.getRunningApps(context);
    }

    public static String getBoard() {
        return DeviceInfoUtils.getBoard();
    }

    public static String getReleaseVersion() {
        return DeviceInfoUtils.getReleaseVersion();
    }

    public static String getDisplayId() {
        return DeviceInfoUtils.getDisplayId();
    }

    public static Integer getCpuCount() {
        return DeviceInfoUtils.getCpuCount();
    }

    public static String getSensorRecords() {
        SensorHook sensorHook = (SensorHook) HookLoader.INSTANCE.load("com.telriren.android.sensor.g99q9ggq99qgq9gq9q_SN");
        if (sensorHook != null) {
            return sensorHook.getSensorRecords();
        }
        return "[]";
    }

    public static String getBuildHost() {
        return DeviceInfoUtils.getBuildHost();
    }

    public static String getBuildTags() {
        return DeviceInfoUtils.getBuildTags();
    }

    public static String getScreenResolution(Context context) {
        return DeviceInfoUtils.getScreenResolution(context);
    }

    public static String getScreenDensity(Context context) {
        return DeviceInfoUtils.getScreenDensity(context);
    }

    public static String getStorageInfo(Context context) {
        return DeviceInfoUtils.getStorageInfo(context);
    }

    // 供采集任务读取的字段
    public static ConnectivityManager getConnectivityManager(DeviceInfo deviceInfo) {
        return deviceInfo.connectivityManager;
    }

    public static com.telriren.android.device.collect.DataCollector getCollector(DeviceInfo deviceInfo) {
        return deviceInfo.collector;
    }

    /**
     * Always returns an empty string.
     */
    public static String getDeviceId(Context context) {
        return "";
    }

    public static String getBatteryStatus(Context context) {
        return DeviceInfoUtils.getBatteryStatus(context);
    }

    public static String getBuildType() {
        return DeviceInfoUtils.getBuildType();
    }

    public static LocationManager getLocationManager(DeviceInfo deviceInfo) {
        return deviceInfo.locationManager;
    }

    public static ActivityManager getActivityManager(DeviceInfo deviceInfo) {
        return deviceInfo.activityManager;
    }

    public static String getProxyInfo(Context context) {
        return DeviceInfoUtils.getProxyInfo(context);
    }

    public static SensorManager getSensorManager(DeviceInfo deviceInfo) {
        return deviceInfo.sensorManager;
    }

    public static String getVpnInfo(Context context) {
        return DeviceInfoUtils.getVpnInfo(context);
    }

    public static String getInputMethods(Context context) {
        return DeviceInfoUtils.getInputMethods(context);
    }

    public static String getAccessibilityServices(Context context) {
        return DeviceInfoUtils.getAccessibilityServices(context);
    }

    public static WifiManager getWifiManager(DeviceInfo deviceInfo) {
        return deviceInfo.wifiManager;
    }

    public static TelephonyManager getTelephonyManager(DeviceInfo deviceInfo) {
        return deviceInfo.telephonyManager;
    }

    public static String getLauncher(Context context) {
        return DeviceInfoUtils.getLauncher(context);
    }

    public static WindowManager getWindowManager(DeviceInfo deviceInfo) {
        return deviceInfo.windowManager;
    }

    public static String getFirstInstallTime(Context context) {
        return DeviceInfoUtils.getFirstInstallTime(context);
    }

    public static String getLastUpdateTime(Context context) {
        return DeviceInfoUtils.getLastUpdateTime(context);
    }

    public static String getAppLabel(Context context) {
        return DeviceInfoUtils.getAppLabel(context);
    }

    public static boolean isRooted(Context context) {
        return DeviceInfoUtils.isRooted(context);
    }

    public static String getAudioInfo(Context context) {
        return DeviceInfoUtils.getAudioInfo(context);
    }

    public static Object getPermissions(Context context) {
        return DeviceInfoUtils.getPermissions(context);
    }

    public static String getBuildUser() {
        return DeviceInfoUtils.getBuildUser();
    }

    public static String getNetworkOperator(Context context) {
        return DeviceInfoUtils.getNetworkOperator(context);
    }

    public static String getRadioVersion() {
        return DeviceInfoUtils.getRadioVersion();
    }

    public static String getTimeZone() {
        return SystemInfoUtil.getTimeZone();
    }

    public static String getSimOperator(Context context) {
        return DeviceInfoUtils.getSimOperator(context);
    }

    public static String getLanguage() {
        return DeviceInfoUtils.getLanguage();
    }

    public static String getCpuFrequency() {
        return DeviceInfoUtils.getCpuFrequency();
    }

    public static String getSerial() {
        return DeviceInfoUtils.getSerial();
    }

    public static Integer getWifiRssi(Context context, WifiManager wifiManager) {
        return DeviceInfoUtils.getWifiRssi(context, wifiManager);
    }

    public static boolean isEmulator(Context context) {
        return DeviceInfoUtils.isEmulator(context);
    }

    public static Integer getBatteryLevel(Context context) {
        return DeviceInfoUtils.getBatteryLevel(context);
    }

    public static String getLocale(Context context) {
        return DeviceInfoUtils.getLocale(context);
    }

    public static String getBluetoothName(Context context) {
        return DeviceInfoUtils.getBluetoothName(context);
    }

    public static Context getContext(DeviceInfo deviceInfo) {
        return deviceInfo.context;
    }

    public static String getCountryIso(Context context) {
        return DeviceInfoUtils.getCountryIso(context);
    }

    public static String getWifiSsid(Context context, WifiManager wifiManager) {
        return DeviceInfoUtils.getWifiSsid(context, wifiManager);
    }

    public static String getMemoryInfo(Context context, ActivityManager activityManager) {
        return DeviceInfoUtils.getMemoryInfo(context, activityManager);
    }

    public static int getLocationMode(Context context, LocationManager locationManager) {
        return DeviceInfoUtils.getLocationMode(context, locationManager);
    }

    public static ConfigHolder getConfig(DeviceInfo deviceInfo) {
        return deviceInfo.config;
    }

    public static String getUserAgent(Context context) {
        return DeviceInfoUtils.getUserAgent(context);
    }

    public static String getCellInfo(Context context, TelephonyManager telephonyManager) {
        return DeviceInfoUtils.getCellInfo(context, telephonyManager);
    }

    public static String getWifiBssid(Context context, WifiManager wifiManager) {
        return DeviceInfoUtils.getWifiBssid(context, wifiManager);
    }

    public static String getIpAddress(Context context, ConnectivityManager connectivityManager,
            WifiManager wifiManager) {
        return DeviceInfoUtils.getIpAddress(context, connectivityManager, wifiManager);
    }

    public static String getNetworkType(Context context, ConnectivityManager connectivityManager) {
        return DeviceInfoUtils.getNetworkType(context, connectivityManager);
    }

    public static String getRunningProcesses(Context context, ActivityManager activityManager) {
        // Builds a new String from the text SystemInfoUtil returns.
        return new StringBuilder(SystemInfoUtil.getRunningProcesses(context, activityManager)).toString();
    }

    public static String getSensorInfo(SensorManager sensorManager, WindowManager windowManager) {
        return DeviceInfoUtils.getSensorInfo(sensorManager, windowManager);
    }

    public static String getLocation(Context context, LocationManager locationManager) {
        return DeviceInfoUtils.getLocation(context, locationManager);
    }

    /**
     * Uses the elapsedRealtime clock, so startTime must come from the same clock. A negative
     * difference becomes 1, never 0. For example, a start of 5000 and a current time of 4990 give
     * 1.
     */
    public static Long getElapsed(long startTime) {
        long endTime = SystemClock.elapsedRealtime();
        long elapsedTime = endTime - startTime;
        if (elapsedTime < 0) {
            elapsedTime = 1;
        }
        return elapsedTime;
    }

    public static String getNetworkInfo(Context context, WifiManager wifiManager,
            ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        return DeviceInfoUtils.getNetworkInfo(context, wifiManager, connectivityManager, telephonyManager);
    }

    public static String getTaskInfo(com.telriren.android.task.TaskManager taskManager) {
        return DeviceInfoUtils.getTaskInfo(taskManager);
    }
}
