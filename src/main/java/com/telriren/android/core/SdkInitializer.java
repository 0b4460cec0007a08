/*
 * Drives start-up and device-id delivery for the SDK through one lazily created instance. The
 * static block loads the native library and records the result in nativeLoaded. initialize()
 * copies the option into the shared ConfigHolder, arms initLatch, and runs checkAndCollect.
 * checkAndCollect sends a digest of collected device data to the configured server through
 * fetchRemoteConfig, persists the returned settings, and retries on the worker thread after a
 * delay. getDeviceInfo and getDeviceId block on initLatch, and briefly on readyLatch, before
 * building an id through fetchDeviceId. Callbacks queued with addCallback are drained by
 * onSdkResult, and the static accessor methods give task objects such as InitTask access to
 * private members.
 */
package com.telriren.android.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telriren.android.base.TaskRunner;
import com.telriren.android.base.config.ConfigHolder;
import com.telriren.android.base.env.AppContext;
import com.telriren.android.base.env.SharedStore;
import com.telriren.android.base.env.TraceLog;
import com.telriren.android.core.collect.CollectSession;
import com.telriren.android.device.info.DeviceIdCache;
import com.telriren.android.device.info.LifecycleTracker;
import com.telriren.android.blackbox.config.ConfigParser;
import com.telriren.android.device.info.DeviceInfo;
import com.telriren.android.blackbox.config.NativeBridge;
import com.telriren.android.blackbox.config.PrefStore;
import com.telriren.android.blackbox.config.ReflectionHelper;
import com.telriren.android.blackbox.config.RetryPolicy;
import com.telriren.android.core.config.ServiceConnectionImpl;
import com.telriren.android.core.config.ServiceHelper;
import com.telriren.android.blackbox.config.TokenStore;
import com.telriren.android.core.error.CollectException;
import com.telriren.android.core.lifecycle.AppStateMonitor;
import com.telriren.android.core.loader.LibraryLoader;
import com.telriren.android.core.module.ExtensionModule;
import com.telriren.android.core.module.ModuleRegistry;
import com.telriren.android.network.reflect.SensorHook;
import com.telriren.android.core.net.HttpClient;
import com.telriren.android.blackbox.config.CachedToken;
import com.telriren.android.core.state.CollectStateManager;
import com.telriren.android.shell.FMAgent;
import com.telriren.android.shell.TDOption;
import com.telriren.android.shell.common.HelperJNI;
import com.telriren.android.shell.common.Reporter;
import com.telriren.android.shell.common.StatusNotifier;
import com.telriren.android.shell.common.TDDeviceAPIStatus;
import com.telriren.android.shell.inter.FMCallback;
import com.telriren.android.shell.inter.TDDeviceInfoCallback;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Diagnostics;
import unnamed.NullableResult;

public class SdkInitializer {
    /**
     * Written only by the static block. When false, checkAndCollect is skipped in initialize,
     * getDeviceInfo does not take its collection path, and getDeviceInfoAsync answers with status
     * 1001.
     */
    public static boolean nativeLoaded = false;

    /**
     * Guarded by the SdkInitializer class monitor: addCallback is static synchronized and
     * onSdkResult locks on SdkInitializer.class. Both are needed because ArrayDeque itself is not
     * thread-safe.
     */
    private static final ArrayDeque<FMCallback> pendingCallbacks
            = new ArrayDeque<>();
    /**
     * Makes sure checkAndCollect initializes AppStateMonitor and adds lifecycleListener only the
     * first time the native bridge is reported unavailable.
     */
    public static boolean sdkStarted = false;
    /**
     * Cleared when registerSensors catches a CollectException and set again after a session
     * completes. getDeviceInfo uses it to choose between a fresh fetchDeviceId and the ids already
     * stored by TokenStore.
     */
    public static volatile boolean cacheEnabled = true;

    static {
        // Runs once when the class is loaded. Catching Throwable also catches UnsatisfiedLinkError
        // and other Errors, so the class still loads with nativeLoaded false instead of failing to
        // initialize.
        try {
            long startTime = System.currentTimeMillis();
            LibraryLoader.load(
                    AppContext.get(),
                    decodeString("", 63),
                    decodeString("", 24)
            );
            nativeLoaded = true;
        } catch (Throwable e) {
            nativeLoaded = false;
            Reporter.report(
                    Reporter.ErrorCode.NATIVE_LOAD_FAILED, e.getMessage());
            // Error 400 goes to StatusNotifier in addition to the Reporter entry above it, so
            // listeners on either channel learn that the library did not load.
            StatusNotifier.notifyError(400, decodeString("", 110));

        }
    }

    /**
     * retryWithData runs implementations of this interface asynchronously once pending data is
     * ready. ContextReadyTask below is the implementation used in this class.
     */
    public interface ReadyCallback {
        void onReady();
    }

    /**
     * Set true by fetchRemoteConfig when it answers from stored ports or a stored config instead
     * of a network request. While true, checkAndCollect does not schedule its 3-second retry.
     */
    private static boolean fromCache = false;
    public TDOption tdOption;
    /**
     * String state shared across methods and compared against decoded constants. Inside
     * fetchRemoteConfig a local variable with the same name shadows it, so there it is always
     * written as this.status.
     */
    public String status = decodeString("", 64);
    /**
     * dispatchResult walks this map and takes the value of the first entry whose key prefixes the
     * given key. The result therefore depends on the map's iteration order when several prefixes
     * match.
     */
    private final Map<String, String> prefixMap = new PrefixMap(this);
    private boolean callbacksRegistered = false;
    /**
     * Set true in initialize before checkAndCollect runs. It is volatile so threads polling it in
     * awaitLatchWithTimeout and getDeviceInfo see the change.
     */
    private volatile boolean ready = false;
    private CachedToken cachedInfo;
    /**
     * Digest of the last request that got the success status. fetchRemoteConfig skips the network
     * entirely when a new digest has the same bytes.
     */
    private volatile byte[] lastDigest;
    /**
     * Changed only through setStopped. While true, initialize only records a trace and does not
     * collect.
     */
    private volatile boolean stopped;
    /**
     * Holds a SystemClock.elapsedRealtime value, changed only through setLastRequestTime. At its
     * default of 0, reinitIfExpired measures from boot, so a device that has been up for 30 hours
     * counts as one day old.
     */
    private long lastRequestTime = 0;
    /**
     * Recreated with count 2 on every initialize. registerSensors counts it down once on each exit
     * path, and it is also handed to the session in awaitLatch. releaseLatches drops both counts
     * at once.
     */
    private CountDownLatch initLatch = null;
    /**
     * Created only by awaitLatchWithTimeout when a non-main thread waits for ready. releaseLatches
     * counts it down.
     */
    private CountDownLatch readyLatch = null;
    /**
     * Serializes the digest, status and lastDigest checks that can abort fetchRemoteConfig before
     * it issues a request.
     */
    private final Object lock = new Object();
    private final AppStateMonitor.Listener lifecycleListener =
            new LifecycleListenerImpl(this);

    /**
     * Decides what result to give queued callbacks. The main service is checked first, then, in
     * one deploy mode, the backup service, then the app-key status. Each failing branch delivers
     * an id built from fresh session data through onSdkResult, so waiting callbacks are still
     * answered.
     */
    private void startCollect(Context context, FMCallback callback) {
        ConfigHolder.prepare();
        ConfigHolder config = ConfigHolder.getInstance();
        Reporter.MainService mainService = Reporter.MainService.INSTANCE;
        if (ServiceHelper.checkService(context,
                config.serverUrl,
                mainService.getName())) {

            // Only in this deploy mode must the secondary URL also pass the service check before
            // collection can go on.
            if (decodeString("", 81).equals(config.deployMode)) {
                Reporter.BackupService backupService = Reporter.BackupService.INSTANCE;
                boolean startWithDifKey = ServiceHelper.checkService(context,
                        config.secondaryUrl,
                        backupService.getName());
                if (!startWithDifKey) {
                    Reporter.report(Reporter.ErrorCode.BACKUP_SERVICE_UNAVAILABLE, backupService.getName());
                    onSdkResult(TokenStore.formatId(createSession().getDeviceData()));
                    return;
                }
            }

            try {
                DeviceInfo deviceInfo = DeviceInfo.getInstance();
                DeviceInfo.KeyStatus library = deviceInfo.checkKeyStatus(context,
                        config.appKey);
                deviceInfo.setKeyStatus(library);

                if (library.equals(DeviceInfo.KeyStatus.VALID)) {
                    CollectStateManager stateManager = CollectStateManager.getInstance();
                    // A true return means reinitIfExpired re-initialized with a non-null callback
                    // and already queued ContextReadyTask, which will call onSdkResult itself.
                    // Returning here prevents a second delivery.
                    boolean fromCache = reinitIfExpired(context, callback);
                    if (fromCache) return;
                    if (!config.disableRecollect) {
                        // In state 1 or 2, pending data is re-collected asynchronously and
                        // ContextReadyTask delivers the id. When neither this nor the stream-off
                        // check holds, this path delivers nothing.
                        if (stateManager.isAnyState(1, 2)) {
                            Reporter.report(
                                    Reporter.ErrorCode.COLLECT_FLOW, decodeString("", 18));
                            retryWithData(stateManager.getPendingData(), new ContextReadyTask(context));
                        } else if (stateManager.isStreamOff()) {
                            String id = getIdOrFallback(context);
                            onSdkResult(id);
                        }
                    } else {
                        Reporter.report(
                                Reporter.ErrorCode.RECOLLECT_DISABLED, decodeString("", 52));
                        String deviceInfo2 = createSession().getDeviceData();
                        String id = TokenStore.formatId(deviceInfo2);
                        onSdkResult(id);
                    }
                } else {
                    // An invalid key is handed to DeviceInfo first; callbacks still get an id
                    // built from local device data.
                    deviceInfo.handleInvalidKey(context);
                    String deviceInfo1 = createSession().getDeviceData();
                    String id = TokenStore.formatId(deviceInfo1);
                    onSdkResult(id);
                }
                TraceLog.record(decodeString("", 3));
            } catch (Throwable e) {
                // Any failure becomes the wrapped report text and is delivered as the result, so
                // queued callbacks never wait forever on an exception.
                onSdkResult(Reporter.wrap(e).toString());
            }
        } else {
            Reporter.report(
                    Reporter.ErrorCode.MAIN_SERVICE_UNAVAILABLE, mainService.getName());
            String deviceInfo = createSession().getDeviceData();
            onSdkResult(TokenStore.formatId(deviceInfo));
        }
    }


    /**
     * Without the native bridge, this only sets up lifecycle monitoring (once) and marks state 1,
     * with no network request. With the bridge, it fetches remote config. When the status it
     * leaves behind matches one constant, or the fetch throws, a retry is posted to the worker
     * thread 3000 ms later unless DeviceInfo reports stopped.
     */
    private void checkAndCollect() {
        if (!NativeBridge.isAvailable(AppContext.get())) {
            if (!sdkStarted) {
                sdkStarted = true;
                AppStateMonitor.init(AppContext.get());
                AppStateMonitor.addListener(lifecycleListener);
            }
            CollectStateManager.getInstance().setState(1);
        } else {
            DeviceInfo deviceInfo = DeviceInfo.getInstance();
            try {
                fetchRemoteConfig();
                if (decodeString("", 90).equals(status)) {
                    // 非缓存路线，3s延迟重试
                    if (!fromCache && !deviceInfo.isStopped()) {
                        scheduleRetry(3000);
                    }
                }
            } catch (Throwable e) {
                // Unlike the branch above, an exception triggers a retry even when the last
                // attempt was served from cache.
                status = decodeString("", 82);
                if (!deviceInfo.isStopped()) {
                    scheduleRetry(3000);
                }
            }
        }
    }


    /**
     * Runs one collection session. It registers the activity tracker once, invokes native
     * operation 21, reads the sticky USB state, and optionally hooks sensors before blocking in
     * awaitLatch. Every exit path, including a rethrow, counts initLatch down once and unregisters
     * the sensor hook, so waiters are not left hanging until timeout.
     */
    private void registerSensors(Context context) {
        ConfigHolder config = ConfigHolder.getInstance();
        CollectStateManager stateManager = CollectStateManager.getInstance();
        SensorManager sensorManager = null;
        Reporter.reportCode(Reporter.ErrorCode.COLLECT_STARTED);
        Context appContext = context.getApplicationContext();
        // The cast assumes getApplicationContext returns the Application. callbacksRegistered
        // stops repeated calls from stacking duplicate LifecycleTracker instances.
        if (appContext != null && !callbacksRegistered) {
            // 注册 Activity 生命周期回调
            ((Application) appContext).registerActivityLifecycleCallbacks(new LifecycleTracker());
            callbacksRegistered = true;
        }
        try {
            // If the native call fails, the library is loaded explicitly and the call is tried
            // exactly once more. A second failure is ignored and collection continues.
            HelperJNI.i1lli1il1ii(21, new Object[]{});
        } catch (Throwable e) {
            // 先加载本地库再重试
            try {
                System.loadLibrary(decodeString("", 108));
                HelperJNI.i1lli1il1ii(21, new Object[]{});
            } catch (Throwable e1) {
            }
        }
        TraceLog.record(decodeString("", 29));

        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(decodeString("", 39));
            // Passing a null receiver only returns the current sticky intent for the action and
            // registers nothing, so no unregister call is needed.
            Intent intentUSB = context.registerReceiver(null, intentFilter, decodeString("", 99), null);
            if (intentUSB != null) {
                // FMAgent.usbConnected is left unchanged when no sticky intent exists.
                FMAgent.usbConnected = intentUSB.getBooleanExtra(decodeString("", 8), false);
            }
        } catch (Throwable ignore) {
            // 只获取usb连接信息，不抛出异常
        }

        try {
            if (config.collectSensors) {
                sensorManager = (SensorManager) context.getSystemService(decodeString("", 122));
                SensorHook sensorHook = (SensorHook) ModuleRegistry.INSTANCE.find(decodeString("", 62));
                if (sensorHook != null) {
                    sensorHook.register(sensorManager);
                }
            }
            // 仅仅作为一个状态
            status = decodeString("", 80);

            // Blocks for up to 10 seconds while the session runs.
            awaitLatch();
            cacheEnabled = true;
            stateManager.setState(1);
        } catch (Throwable e) {
            // A CollectException turns off the fresh-collection path in getDeviceInfo until a
            // later session succeeds. Any failure resets the state to 0.
            try {
                if (e instanceof CollectException) {
                    cacheEnabled = false;
                }
                stateManager.setState(0);
            } catch (Throwable e1) {
                // Even if setState itself throws, the latch is released and sensors are unhooked
                // before the exception propagates.
                if (initLatch != null) {
                    initLatch.countDown();
                }
                if (config.collectSensors && sensorManager != null) {
                    SensorHook sensorHook = (SensorHook) ModuleRegistry.INSTANCE.find(decodeString("", 27));
                    if (sensorHook != null) {
                        sensorHook.unregister(sensorManager);
                    }
                }
                throw e1;
            }
            if (initLatch != null) {
                initLatch.countDown();
            }
            if (config.collectSensors && sensorManager != null) {
                SensorHook sensorHook = (SensorHook) ModuleRegistry.INSTANCE.find(decodeString("", 80));
                if (sensorHook != null) {
                    sensorHook.unregister(sensorManager);
                }
            }
            return;
        }

        // Supplies this session's count on initLatch, whose total is 2.
        if (initLatch != null) {
            initLatch.countDown();
        }

        if (config.collectSensors && sensorManager != null) {
            SensorHook sensorHook = (SensorHook) ModuleRegistry.INSTANCE.find(decodeString("", 6));
            if (sensorHook != null) {
                sensorHook.unregister(sensorManager);
            }

        }

    }


    /**
     * On a repeat run the id comes from session data when the fallback is disabled in PrefStore,
     * or from getFallbackId otherwise. On a first run a cached token with non-empty text is
     * encoded in mode 0; without one it falls back the same way.
     */
    private String getIdOrFallback(Context context) {
        CollectSession deviceInfo;
        if (!TokenStore.isFirstRun(context)) {
            if (PrefStore.isFallbackDisabled(context)) {
                deviceInfo = createSession();
                return TokenStore.formatId(deviceInfo.getDeviceData());
            }
            return getFallbackId(context);
        }
        CachedToken cachedToken =
                TokenStore.getCachedToken();
        if (cachedToken != null
                && !TextUtils.isEmpty(cachedToken.getToken())) {
            return TokenStore.encodeToken(cachedToken.getToken(), 0);
        } else {
            return getFallbackId(context);
        }
    }

    /**
     * Builds a device digest and either answers from stored settings or posts the digest to
     * config.serverUrl. It then stores whatever the response carries. It returns early, without a
     * request, on a null digest (which throws), on one status value, or on a digest identical to
     * lastDigest. Network or JSON failures propagate to checkAndCollect, which schedules the
     * retry.
     */
    private void fetchRemoteConfig() throws Exception {
        ConfigHolder config = ConfigHolder.getInstance();
        CollectStateManager stateManager = CollectStateManager.getInstance();

        int[] ports = PrefStore.loadPorts(AppContext.get());
        // 先应用一遍端口配置
        createSession().setPhase(decodeString("", 81));
        // When ports is null the && short-circuits, so applyPorts is never called and isApply
        // stays false.
        boolean isApply = !(ports == null) && createSession().applyPorts(ports);

        CachedToken libraryCache = null;
        if (TokenStore.isBackupSupported(AppContext.get())) {
            libraryCache = TokenStore.loadBackup(AppContext.get());
        }
        byte[] digest = null;
        // 检查重试策略
        if (libraryCache != null
                && RetryPolicy.isActive(AppContext.get())
                && PrefStore.getEncryptFlag(AppContext.get()) != 1) {
            // The alternate digest form (true) is used only when a backup token exists, the retry
            // policy is active and the stored encrypt flag is not 1. In that case native operation
            // 82 runs first.
            HelperJNI.i1lli1il1ii(82, new Object[]{});
            digest = createSession().buildDigest(true);
        } else {
            digest = createSession().buildDigest(false);
        }

        synchronized (lock) {
            if (digest == null) {
                stateManager.setState(0);
                throw new IllegalStateException(decodeString("", 66));
            }

            if (decodeString("", 54).equals(status)) {
                Reporter.reportCode(
                        Reporter.ErrorCode.COLLECT_FLOW);
                return;
            }

            // For example, with unchanged device data a second call after a successful one sends
            // nothing and resets the state to 0. lastDigest is set only on the success status, so
            // failed attempts do not block retries.
            if (lastDigest != null && Arrays.equals(lastDigest, digest)) {
                stateManager.setState(0);
                Reporter.reportCode(
                        Reporter.ErrorCode.COLLECT_FLOW);
                return;
            }
        }
        // Stored ports that fail to apply, or stored config when there are no ports, make this
        // call serve from cache and set state 1. Only stored ports that apply successfully, or no
        // stored data at all, reach the network request.
        if (ports != null) {
            if (!isApply) {
                fromCache = true;
                status = decodeString("", 7);
                stateManager.setState(1);
                Reporter.reportCode(
                        Reporter.ErrorCode.COLLECT_FLOW);
                return;
            }
        } else {
            if (PrefStore.hasCachedConfig(AppContext.get())) {
                fromCache = true;
                status = decodeString("", 6);
                stateManager.setState(1);
                Reporter.reportCode(
                        Reporter.ErrorCode.COLLECT_FLOW);
                return;
            }
        }
        fromCache = false;
        status = decodeString("", 105);
        // The secondary URL header is added only when it is non-empty. The app key is always sent.
        Map<String, String> headers = new HashMap<>();
        // 拼上config headers
        if (!TextUtils.isEmpty(config.secondaryUrl))
            headers.put(decodeString("", 88), config.secondaryUrl);
        headers.put(decodeString("", 39), decodeString("", 115));
        headers.put(decodeString("", 21), config.appKey);
        String requestUrl = config.serverUrl;
        System.currentTimeMillis();
        String content;
        // This local shadows the status field for the rest of the method. Response codes land
        // here, and field updates must be written as this.status.
        String status;
        String message;
        JSONObject dataObject;

        if (decodeString("", 26).equals(config.deployMode)) {
            Map<String, String> aMap = new HashMap<>();
            // The extra parameter is added only when native operation 73 returns a String. A
            // random digit is appended to it before the post.
            Object nonce = HelperJNI.i1lli1il1ii(73, new Object[]{});
            if (nonce != null && nonce instanceof String) {
                int rand = Math.abs(new SecureRandom().nextInt()) % 10;
                aMap.put(decodeString("", 54), (String) nonce + rand);
            }
            // The last argument selects the transport: 2 in this deploy mode, otherwise 1, or 0
            // when altTransport is set.
            content = HttpClient.post(requestUrl, aMap, headers, digest, 2);

            if (TextUtils.isEmpty(content)) {
                throw new Exception(decodeString("", 117));
            }
            JSONObject json = new JSONObject(content);
            status = json.optString(decodeString("", 125));
            message = json.optString(decodeString("", 11));
            // getJSONObject throws when the field is absent or not an object. The fallback then
            // uses text from native operation 75 if the string field is non-empty. Malformed text
            // there throws JSONException out of the method.
            try {
                dataObject = json.getJSONObject(decodeString("", 125));
            } catch (JSONException e) {
                dataObject = null;
                final String dataStr = json.optString(decodeString("", 27), "");
                if (!TextUtils.isEmpty(dataStr)){
                    Object keyObj = HelperJNI.i1lli1il1ii(75, new Object[]{});
                    if (keyObj != null && keyObj instanceof String) {
                        dataObject = new JSONObject(((String) keyObj));
                    } else {
                        // With no usable native result, dataObject stays null and the field status
                        // records it. The status code read above is still evaluated below.
                        this.status = decodeString("", 34);
                        Reporter.report(
                                Reporter.ErrorCode.CONFIG_KEY_MISSING, decodeString("", 114));
                        dataObject = null;
                    }
                }
            }
        } else {
            if (!config.altTransport) {
                content = HttpClient.post(requestUrl, null, headers, digest, 1);
            } else {
                content = HttpClient.post(requestUrl, null, headers, digest, 0);
            }
            if (TextUtils.isEmpty(content)) {
                throw new Exception(decodeString("", 109));
            }

            JSONObject json = new JSONObject(content);
            status = json.optString(decodeString("", 83));
            message = json.optString(decodeString("", 92));
            // Unlike the branch above, optJSONObject returns null instead of throwing, so a
            // missing data object falls through to the success-without-data case.
            dataObject = json.optJSONObject(decodeString("", 64));
        }

        // 对状态进行判断，并缓存对应的config
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        ConfigParser configParser = ConfigParser.getInstance();
        // Success records lastDigest so identical data is not resent, then stores the payload if
        // one was returned.
        if (decodeString("", 22).equals(status)) {
            lastDigest = digest;
            this.status = decodeString("", 46);
            if (dataObject != null) {
                // set configChanged BEFORE STORE NEW CONFIG
                stateManager.markConfigChanged();
                // markConfigChanged runs before any new value is stored, so readers see the change
                // flag before the settings change.
                String deviceId2 = dataObject.optString(decodeString("", 79));
                String flag = dataObject.optString(decodeString("", 3));
                int updateFlag = 0;
                // These defaults apply when the nested object is missing: 24 valid hours and a
                // lifespan of 1440. Within the nested object, absent fields default to a window of
                // 259200, a count of -1, port 443, an interval of -1 and an encrypt flag of 1.
                long validTime = 24, deviceIdLifeSpan = 1440;

                JSONObject portsJSON = dataObject.optJSONObject(decodeString("", 16));
                if (portsJSON != null) {
                    updateFlag = portsJSON.optInt(decodeString("", 69), 0);
                    validTime = portsJSON.optLong(decodeString("", 107), 24);
                    deviceIdLifeSpan = portsJSON.optLong(decodeString("", 113), 1440);
                    long retryWindow = portsJSON.optLong(decodeString("", 81), 259200);
                    int portsCount = portsJSON.optInt(decodeString("", 124), -1);
                    int fallbackPort = portsJSON.optInt(decodeString("", 37), 443);
                    String ruleText = portsJSON.optString(decodeString("", 5), "");
                    int retryInterval = portsJSON.optInt(decodeString("", 117), -1);
                    int encryptFlag = portsJSON.optInt(decodeString("", 34), 1);
                    // The backup window and the PrefStore retry settings change only when the
                    // nested object is present; otherwise the previous values stay.
                    TokenStore.setBackupWindow(AppContext.get(), retryWindow);

                    // An empty rule text resets the retry policy before the empty rules are saved.
                    if (TextUtils.isEmpty(ruleText)) {
                        // 规则为空时重置重试策略
                        RetryPolicy.reset(AppContext.get());
                    }
                    PrefStore.setRules(AppContext.get(), ruleText);
                    PrefStore.setRetryInterval(AppContext.get(), retryInterval);
                    PrefStore.setEncryptFlag(AppContext.get(), encryptFlag);

                    // A count of -1 (field absent) skips scheduling. Otherwise a collection is
                    // scheduled against the host taken from serverUrl, using the returned port and
                    // device id.
                    if (portsCount != -1) {
                        String url = ServiceHelper.extractHost(config.serverUrl);
                        if (!TextUtils.isEmpty(url)) {
                            scheduleCollect(url, fallbackPort, deviceId2);
                        }
                    }
                }

                RetryPolicy.refresh();
                SharedStore.put(
                        AppContext.get(),
                        decodeString("", 90), flag);
                configParser.parse(AppContext.get(), dataObject);

                // One timestamp is shared by saveToken, setUpdateInfo and recordToken so the
                // stored records agree with each other.
                long nowTime = System.currentTimeMillis();
                TokenStore.saveToken(deviceId2, nowTime, true);
                PrefStore.setUpdateInfo(AppContext.get(), nowTime, updateFlag);
                PrefStore.setValidHours(AppContext.get(), validTime);
                PrefStore.setLifeSpan(AppContext.get(), deviceIdLifeSpan);
                TokenStore.recordToken(AppContext.get(), deviceId2, nowTime);
            } else {
                // Success without a payload still updates the device-id cache and key status
                // below, but it sets state 1 and reports invalid config.
                this.status = decodeString("", 86);
                stateManager.setState(1);
                Reporter.report(
                        Reporter.ErrorCode.CONFIG_INVALID, decodeString("", 76));
            }

            // Runs for both success sub-cases, with or without data.
            DeviceIdCache.getInstance().refresh(AppContext.get());
            deviceInfo.saveKeyStatus(AppContext.get());
        } else if (decodeString("", 45).equals(status)) {
            this.status = decodeString("", 75);

            deviceInfo.setKeyStatus(DeviceInfo.KeyStatus.REFUSED);
            stateManager.setState(1);
            Reporter.report(
                    Reporter.ErrorCode.KEY_REFUSED, message);
        } else if (decodeString("", 14).equals(status)) {
            this.status = decodeString("", 15);
            deviceInfo.setKeyStatus(DeviceInfo.KeyStatus.BLOCKED);
            stateManager.setState(1);
            Reporter.report(
                    Reporter.ErrorCode.KEY_BLOCKED, message);
            // Only the blocked case also clears the persisted key status.
            deviceInfo.resetKeyStatus(AppContext.get());
        } else if (decodeString("", 70).equals(status)) {
            this.status = decodeString("", 39);
            deviceInfo.setKeyStatus(DeviceInfo.KeyStatus.SUSPENDED);
            stateManager.setState(1);
            Reporter.report(
                    Reporter.ErrorCode.KEY_SUSPENDED, message);
        } else if (decodeString("", 98).equals(status)) {
            this.status = decodeString("", 58);
            deviceInfo.setKeyStatus(DeviceInfo.KeyStatus.EXPIRED);
            stateManager.setState(1);
            Reporter.report(
                    Reporter.ErrorCode.KEY_EXPIRED, message);
        } else if (decodeString("", 108).equals(status)) {
            // This status clears the retry policy, the backup token and the current token, so the
            // next id cannot come from stale tokens.
            this.status = decodeString("", 62);

            RetryPolicy.reset(AppContext.get());
            TokenStore.clearBackup(AppContext.get());
            TokenStore.clearToken();
            stateManager.setState(1);
            Reporter.report(
                    Reporter.ErrorCode.TOKEN_RESET, message);
        } else {
            // An unrecognized status reports the raw response body as invalid config.
            this.status = decodeString("", 13);
            stateManager.setState(1);
            Reporter.report(
                    Reporter.ErrorCode.CONFIG_INVALID, content);
        }
        Reporter.reportCode(
                Reporter.ErrorCode.COLLECT_FLOW);
    }

    /**
     * Gives the extension module a risk label derived from the key: a fixed label for an empty
     * key, the first matching prefix value otherwise, or "" when no prefix matches. Nothing
     * happens when the module is not registered.
     */
    private void dispatchResult(String key) {
        ExtensionModule library =
                (ExtensionModule) ModuleRegistry.INSTANCE.find(
                        decodeString("", 104));

        if (library == null) return;
        String risk = "";
        if (TextUtils.isEmpty(key)) {
            library.onRiskLabel(decodeString("", 57));
            return;
        } else {
            // 按前缀匹配对应的标签
            for (Map.Entry<String, String> entry : prefixMap.entrySet()) {
                if (key.startsWith(entry.getKey())) {
                    risk = entry.getValue();
                    break;
                }
            }
        }
        library.onRiskLabel(risk);
    }

    /**
     * Copies the option into the shared config, ignoring any copy failure. In mode 0 it stores the
     * app key and runs the service checks. Unless stopped, it arms initLatch and marks ready, then
     * runs checkAndCollect on the caller's thread before posting InitTask to the worker thread.
     */
    public void initialize(@NonNull TDOption tdOption) {
        ConfigHolder config = ConfigHolder.getInstance();
        try {
            ServiceHelper.populateConfig(tdOption, config);
        } catch (Throwable ignore) {
        }
        DeviceInfo deviceInfo
                = DeviceInfo.getInstance();
        if (ConfigHolder.getMode() == 0) {
            deviceInfo.setAppKey(AppContext.get(), tdOption.getAppKey());
            ServiceHelper.checkService(
                    AppContext.get(),
                    config.serverUrl,
                    Reporter.MainService.INSTANCE.getName());

            if (decodeString("", 97).equals(config.deployMode)
                    && ConfigHolder.getMode() == 0) {
                ServiceHelper.checkService(
                        AppContext.get(),
                        config.secondaryUrl,
                        Reporter.BackupService.INSTANCE.getName());
            }
        }
        if (!stopped) {
            // 初始化信号量
            initLatch = new CountDownLatch(2);
            // ready becomes true before collection, so a concurrent getDeviceId can already enter
            // getDeviceInfo and wait on the new latch.
            ready = true;
            if (nativeLoaded) {
                checkAndCollect();
            } else {
                // Without the native library nothing would count the new latch down. Releasing it
                // lets waiters return at once instead of after the full timeout, and InitTask is
                // not posted.
                releaseLatches();
                return;
            }
            workerHandler.post(new InitTask(this, deviceInfo, tdOption, config));
        } else {
            TraceLog.record(decodeString("", 75));
            return;
        }
    }

    /**
     * Counts initLatch down twice, its full initial count, and readyLatch once. This releases
     * every waiter in awaitLatchWithTimeout.
     */
    private void releaseLatches() {
        for (int i = 0; i < 2; i++) {
            CountDownLatch latch = initLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
        CountDownLatch readyLatch = this.readyLatch;
        if (readyLatch != null) {
            readyLatch.countDown();
        }
    }

    /**
     * Lazy holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization makes that creation happen once. The constructor also starts the worker
     * thread at that moment.
     */
    public static class Holder {
        static final SdkInitializer INSTANCE = new SdkInitializer();
    }

    public static SdkInitializer getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * When backup storage is supported and a backup exists, the backup is copied into the current
     * token slot, with false as the last saveToken argument, and returned encoded in mode 0. In
     * every other case the id comes from fresh session data.
     */
    private String getFallbackId(Context context) {
        CollectSession deviceInfo;
        boolean isSurportArea = TokenStore.isBackupSupported(context);
        if (isSurportArea) {
            CachedToken backup = TokenStore.loadBackup(context);
            if (backup != null) {
                TokenStore.saveToken(
                        backup.getToken(), backup.getTimestamp(), false);
                return TokenStore.encodeToken(backup.getToken(), 0);
            } else {
                deviceInfo = createSession();
                return TokenStore.formatId(deviceInfo.getDeviceData());
            }
        } else {
            deviceInfo = createSession();
            return TokenStore.formatId(deviceInfo.getDeviceData());
        }
    }

    /**
     * Starts a session with initLatch and a new 3-count latch, then waits on the latter for up to
     * 10 seconds. finish runs after the wait even if the count never reached zero, and an
     * interrupt is swallowed.
     */
    private void awaitLatch() throws Exception {
        CountDownLatch ready = new CountDownLatch(3);
        createSession().start(tdOption, initLatch, ready);
        try {
            ready.await(10000, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {

        }
        createSession().finish();
    }

    /**
     * Synchronous counterpart of startCollect that returns the id instead of delivering it. A dead
     * main or backup service, an invalid key, disabled recollection, or a missing cached token all
     * fall back to an id from fresh session data. Any Throwable becomes the wrapped report text.
     */
    private String fetchDeviceId(Context context) {
        CollectSession deviceInfo;
        try {
            ConfigHolder.prepare();
            ConfigHolder config = ConfigHolder.getInstance();
            DeviceInfo keyState = DeviceInfo.getInstance();
            Reporter.MainService mainService = Reporter.MainService.INSTANCE;
            boolean isAlive = ServiceHelper.checkService(context,
                    config.serverUrl, mainService.getName());
            if (!isAlive) {
                Reporter.report(Reporter.ErrorCode.MAIN_SERVICE_UNAVAILABLE, mainService.getName());
                deviceInfo = createSession();
                return TokenStore.formatId(deviceInfo.getDeviceData());
            }
            if (decodeString("", 31).equals(config.deployMode)) {
                Reporter.BackupService backupService = Reporter.BackupService.INSTANCE;
                boolean startWithDifKey = ServiceHelper.checkService(context, config.secondaryUrl, backupService.getName());
                if (!startWithDifKey) {
                    Reporter.report(Reporter.ErrorCode.BACKUP_SERVICE_UNAVAILABLE, backupService.getName());
                    deviceInfo = createSession();
                    return TokenStore.formatId(deviceInfo.getDeviceData());
                }
            }

            DeviceInfo.KeyStatus keyStatus
                    = keyState.checkKeyStatus(context, config.appKey);
            keyState.setKeyStatus(keyStatus);
            if (keyStatus.equals(DeviceInfo.KeyStatus.VALID)) {
                CollectStateManager stateManager = CollectStateManager.getInstance();
                // With a null callback, reinitIfExpired always returns false, so this call can
                // re-initialize but never ends this method early.
                reinitIfExpired(context, null);
                // The retry started here runs asynchronously and also delivers through
                // onSdkResult. This method still goes on to return its own id.
                if (stateManager.isAnyState(1, 2)) {
                    Reporter.report(Reporter.ErrorCode.COLLECT_FLOW, decodeString("", 114));
                    retryWithData(stateManager.getPendingData(), new ContextReadyTask(context));
                }
                if (!config.disableRecollect) {
                    // On a first run a resolved cached id is also saved as the backup, but only
                    // when a cached token is present to supply its timestamp.
                    if (TokenStore.isFirstRun(context)) {
                        String newId = resolveCachedId(stateManager);
                        if (!TextUtils.isEmpty(newId)) {
                            CachedToken cacheIP =
                                    TokenStore.getCachedToken();
                            if (cacheIP != null) {
                                TokenStore.saveBackup(
                                        context, newId, cacheIP.getTimestamp());
                            }
                            TraceLog.record(decodeString("", 89));
                            return newId;
                        } else {
                            deviceInfo = createSession();
                        }
                    } else {
                        CachedToken cacheIP =
                                TokenStore.loadBackup(context);
                        // On later runs the stored backup is copied into the current token and
                        // re-resolved. The re-encoded id then overwrites the backup with the
                        // original timestamp.
                        if (cacheIP != null && TokenStore.isBackupSupported(context)) {
                            TokenStore.saveToken(cacheIP.getToken(), cacheIP.getTimestamp(), false);
                            String newId = resolveCachedId(stateManager);
                            if (!TextUtils.isEmpty(newId)) {
                                TokenStore.saveBackup(
                                        context, newId, cacheIP.getTimestamp());
                                TraceLog.record(decodeString("", 100));
                                return newId;
                            } else {
                                deviceInfo = createSession();
                            }

                        } else {
                            TraceLog.record(decodeString("", 97));
                            deviceInfo = createSession();
                        }
                    }
                } else {
                    Reporter.report(Reporter.ErrorCode.RECOLLECT_DISABLED, decodeString("", 102));
                    TraceLog.record(decodeString("", 97));
                    deviceInfo = createSession();
                }
            } else {
                keyState.handleInvalidKey(context);
                TraceLog.record(decodeString("", 97));
                deviceInfo = createSession();
            }
            return TokenStore.formatId(deviceInfo.getDeviceData());
        } catch (Throwable e) {
            return Reporter.wrap(e).toString();
        }
    }

    /**
     * After setOption, this returns the cached token text or "" and never blocks. Otherwise it
     * blocks in getDeviceInfo when initialize has run, or returns "" immediately.
     */
    public String getDeviceId(Context context) {
        if (optionSet) {
            return cachedInfo != null ? cachedInfo.getToken() : "";
        } else if (ready) {
            return getDeviceInfo(context);
        }
        return "";
    }

    /**
     * Reports the host app's versionName, or null when the reflective lookup returns no
     * PackageInfo, with type 1. It does nothing when the extension module is not registered.
     */
    private void reportVersion(Context context) {
        ExtensionModule extensionModule =
                (ExtensionModule) ModuleRegistry.INSTANCE.find(
                        decodeString("", 118));
        if (extensionModule != null) {
            PackageInfo packageInfo = (PackageInfo) ReflectionHelper.call(
                    ReflectionHelper.TARGETS[0],
                    new PackageInfoHandler(this, context));
            String versionName = null;
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }

            extensionModule.reportInfo(context, 1,
                    decodeString("", 50), versionName);
        }
    }

    /**
     * This and the other static accessors below give task classes such as InitTask and
     * DelayedRetry access to private state and methods on a given instance.
     */
    public static CountDownLatch getInitLatchStatic(SdkInitializer initializer) {
        return initializer.initLatch;
    }

    public static CachedToken setCachedInfo(SdkInitializer installer, CachedToken ct) {
        installer.cachedInfo = ct;
        return ct;
    }

    public static CollectSession getSessionState(SdkInitializer initializer) {
        return initializer.createSession();
    }

    public static void fetchConfigStatic(SdkInitializer initializer) throws Exception {
        initializer.fetchRemoteConfig();
    }

    /**
     * Runs ReadyRunnable on TaskRunner. A failure to submit it is ignored.
     */
    private void registerCallbacks() {
        try {
            TaskRunner.runAsync(new ReadyRunnable(this));
        } catch (Throwable ignore) {
        }
    }

    public static void checkAndCollectStatic(SdkInitializer initializer) {
        initializer.checkAndCollect();
    }

    public static void registerSensorsStatic(SdkInitializer initializer, Context context) {
        initializer.registerSensors(context);
    }

    public static String getIdStatic(SdkInitializer initializer, Context context) {
        return initializer.getIdOrFallback(context);
    }

    public static void awaitLatchStatic(SdkInitializer initializer, boolean v) {
        initializer.awaitLatchWithTimeout(v);
    }

    /**
     * Waits for initialization, then chooses the source. With native, ready and a context it uses
     * a fresh fetchDeviceId when cacheEnabled, or the cached id falling back to the stored id.
     * Without those it returns the stored id if the service connection is not bound, and logs and
     * returns null if it is bound.
     */
    public String getDeviceInfo(Context context) {
        awaitLatchWithTimeout(false);

        if (nativeLoaded && ready && context != null) {
            if (cacheEnabled) {
                return fetchDeviceId(context);
            }
            String cache = TokenStore.readCachedId(context);
            return TextUtils.isEmpty(cache) ? TokenStore.readStoredId(context) : cache;
        }
        if (!ServiceConnectionImpl.isBound(context)) {
            return TokenStore.readStoredId(context);
        }
        Diagnostics.log(decodeString("", 43));
        return null;
    }

    public static void registerStatic(SdkInitializer initializer) {
        initializer.registerCallbacks();
    }

    /**
     * Returns null when there is no cached token or its text is null. Otherwise it encodes the
     * token in mode 1 in cached mode, or mode 0 if not.
     */
    @NullableResult
    private String resolveCachedId(CollectStateManager stateManager) {
        String deviceId = null;
        if (TokenStore.getCachedToken() != null) {
            deviceId = TokenStore.getCachedToken().getToken();
        }
        if (deviceId == null) {
            return null;
        }
        return TokenStore.encodeToken(
                deviceId, stateManager.isCachedMode() ? 1 : 0);
    }

    /**
     * Reloads the config and applies the option, ignoring copy failures. Setting optionSet
     * switches getDeviceId to cachedInfo and enables getDeviceInfoAsync.
     */
    public void setOption(@NonNull TDOption tdOption) {
        ConfigHolder.reload();
        ConfigHolder config = ConfigHolder.getInstance();
        try {
            ServiceHelper.populateConfig(tdOption, config);
        } catch (Throwable ignore) {
        }
        this.tdOption = tdOption;
        optionSet = true;
    }

    /**
     * Turns each pair of characters into one byte: high and low nibbles come from each character's
     * position in an alphabet string. A trailing odd character is ignored. The bytes are then
     * unchained with the key, and any exception prints a trace and yields "".
     */
    private static String decodeString(String st, int key) {
        try {
            byte bArray[];
            char[] nmab_crr = st.toCharArray();
            int len = st.length() / 2;
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = ("".indexOf(nmab_crr[i * 2]));
                int low = "".indexOf(nmab_crr[i * 2 + 1]);
                result[i] = (byte) (((high << 4) | low));
            }
            bArray = result;

            // The key is folded with 63 and truncated to a byte. For example, key 5 gives 5 ^ 63 =
            // 58.
            key = (byte) (key ^ 63);
            bArray[0] = (byte) (bArray[0] ^ 25);
            // Each byte is XORed with the already-restored previous byte and the key, so byte i
            // depends on all bytes before it.
            for (int i = 1; i < bArray.length; i++) {
                bArray[i] = (byte) (bArray[i] ^ bArray[i - 1] ^ key);
            }
            return new String(bArray, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Every call asks CollectSession.obtain for a session bound to the application context and the
     * current shared config.
     */
    private CollectSession createSession() {
        return CollectSession.obtain(
                AppContext.get(), ConfigHolder.getInstance());
    }

    public static CountDownLatch getReadyLatchStatic(SdkInitializer initializer) {
        return initializer.readyLatch;
    }

    /**
     * Re-initializes when at least one whole day has passed since lastRequestTime, using integer
     * division. For example, 90,000,000 ms gives 1 day and 80,000,000 ms gives 0. A null context
     * returns false without re-initializing. lastRequestTime is not updated here.
     */
    private boolean reinitIfExpired(Context context, FMCallback callback) {
        long currentTime = SystemClock.elapsedRealtime();
        long daysDifference = (currentTime - lastRequestTime) / (24 * 60 * 60 * 1000);
        if (daysDifference >= 1) {
            if (context == null) {
                return false;
            }
            /*
             * RE INIT LOGIC, change status
             */
            CollectStateManager stateManager = CollectStateManager.getInstance();
            ConfigHolder.prepare();
            initialize(tdOption);
            // Callers with a callback wait three times longer for initLatch.
            awaitLatchWithTimeout(callback != null);
            stateManager.setState(2);
            Reporter.report(
                    Reporter.ErrorCode.COLLECT_FLOW, decodeString("", 74));
            retryWithData(stateManager.getPendingData(), new ContextReadyTask(context));
            // true tells startCollect that ContextReadyTask will deliver the result. Without a
            // callback the method reports false even after re-initializing.
            if (callback != null) return true;
        }
        return false;
    }

    /**
     * Retries run on the private worker thread, not on TaskRunner.
     */
    private void scheduleRetry(long millis) {
        workerHandler.postDelayed(new DelayedRetry(this), millis);
    }

    public static boolean isReady(SdkInitializer initializer) {
        return initializer.ready;
    }

    public void tryRefresh(Context context, FMCallback callback) {
        TaskRunner.post(new InitRunnable(this, callback, context));
    }

    public static void reportVersionStatic(SdkInitializer initializer, Context context) {
        initializer.reportVersion(context);
    }

    public static void startCollectWithCallback(SdkInitializer initializer, Context context, FMCallback callback) {
        initializer.startCollect(context, callback);
    }

    public static void dispatchStatic(SdkInitializer initializer, String key) {
        initializer.dispatchResult(key);
    }

    public static long setLastRequestTime(SdkInitializer initializer, long v) {
        initializer.lastRequestTime = v;
        return v;
    }

    /**
     * Null and already-queued callbacks are ignored, so each callback gets at most one result per
     * drain.
     */
    public static synchronized void addCallback(FMCallback callback) {
        if (callback != null && !pendingCallbacks.contains(callback)) {
            pendingCallbacks.offer(callback);
        }
    }

    /**
     * Calls the callback once with empty fields and a status when the library is missing or no
     * option was set (1001 for both), or when the reloaded config has no server URL (1000).
     * Otherwise the work moves to TaskRunner.
     */
    public void getDeviceInfoAsync(TDDeviceInfoCallback callback) {
        if (callback == null) {
            return;
        }

        if (!nativeLoaded) {
            callback.onResult("", "", "", 0,
                    new TDDeviceAPIStatus(1001, decodeString("", 69)), "");
            return;
        }

        if (!optionSet) {
            callback.onResult("", "", "", 0,
                    new TDDeviceAPIStatus(1001, decodeString("", 28)), "");
            return;
        }

        ConfigHolder.reload();
        if (TextUtils.isEmpty(ConfigHolder.getInstance().serverUrl)) {
            callback.onResult("", "", "", 0,
                    new TDDeviceAPIStatus(1000, decodeString("", 30)), "");
            return;
        }

        TaskRunner.post(new DeviceInfoRunnable(this, callback));
    }

    /**
     * Backed by workerThread's looper. InitTask and DelayedRetry run here, one at a time in
     * posting order.
     */
    private final Handler workerHandler;
    private final HandlerThread workerThread;

    private volatile boolean optionSet = false;

    /**
     * Field initializers, including PrefixMap and LifecycleListenerImpl, which receive this, run
     * before the worker thread is started.
     */
    public SdkInitializer() {
        this.workerThread = new HandlerThread(decodeString("", 125));
        workerThread.start();
        this.workerHandler = new Handler(workerThread.getLooper());
    }

    /**
     * Drains the whole queue under the class lock. Each callback gets the same result through its
     * own TaskRunner post, and null entries are removed too. Afterwards it raises error 302 if the
     * native bridge is unavailable and always sends notifyResult with nulls.
     */
    public void onSdkResult(final String result) {
        synchronized (SdkInitializer.class) {
            Iterator<FMCallback> iterator = pendingCallbacks.iterator();
            while (iterator.hasNext()) {
                final FMCallback callback = iterator.next();
                if (callback != null) {
                    TaskRunner.post(new CallbackRunnable(this, callback, result));
                }
                iterator.remove();
            }
        }
        if (AppContext.get() != null) {
            if (!NativeBridge.isAvailable(AppContext.get())) {
                // add exception callback
                StatusNotifier.notifyError(302,
                        decodeString("", 6));
            }
        }
        StatusNotifier.notifyResult((String) null, (String) null);
    }

    /**
     * 延时调度方法
     */
    private void scheduleCollect(String url, int t, String id) {
        // Posts ScheduleRunnable with the host, port and device id.
        TaskRunner.schedule(new ScheduleRunnable(this, url, t, id));
    }

    /**
     * Before initialization, a non-main thread waits up to 200 ms on a new readyLatch, which
     * releaseLatches can open early. If ready is still false afterwards, this is reported. It then
     * waits on initLatch for timeoutMillis, or three times that with a callback: a value of 3000
     * gives 9000 ms. A timeout is reported, not thrown.
     */
    private void awaitLatchWithTimeout(boolean withCallback) {
        ConfigHolder config = ConfigHolder.getInstance();
        boolean ready = this.ready;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        if (!ready) {
            // 非主线程时短暂等待初始化
            if (Looper.getMainLooper() != Looper.myLooper()) {
                // The main thread skips this wait so it is not blocked for initialization.
                CountDownLatch latch = readyLatch = new CountDownLatch(1);
                try {
                    latch.await(200L, unit);
                } catch (Exception e) {
                }
            }
            if (!this.ready) {
                Reporter.report(Reporter.ErrorCode.NOT_INITIALIZED,
                        decodeString("", 61));
            }
        }
        CountDownLatch initLatch = this.initLatch;
        if (initLatch != null) {
            try {
                int timeout;
                if (withCallback) {
                    timeout = config.timeoutMillis * 3;
                } else {
                    timeout = config.timeoutMillis;
                }
                if (!initLatch.await(timeout, unit)) {
                    Reporter.report(withCallback
                                    ? Reporter.ErrorCode.CALLBACK_TIMEOUT
                                    : Reporter.ErrorCode.WAIT_TIMEOUT,
                            decodeString("", 60) + timeout + decodeString("", 113));
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * The ReadyCallback runs on TaskRunner through ReadyCallbackRunnable.
     */
    private void retryWithData(byte[] data, ReadyCallback callback) {
        TaskRunner.runAsync(new ReadyCallbackRunnable(this, callback));
    }

    public static boolean setStopped(SdkInitializer initializer, boolean v) {
        initializer.stopped = v;
        return v;
    }

    /**
     * Inner class so onReady can use the enclosing instance's createSession, getIdOrFallback and
     * onSdkResult. Every onReady call ends in exactly one onSdkResult.
     */
    public class ContextReadyTask implements SdkInitializer.ReadyCallback {
        private final Context appContext;

        public ContextReadyTask(Context context) {
            this.appContext = context;
        }

        @Override
        public void onReady() {
            CollectStateManager stateManager = CollectStateManager.getInstance();
            String result;
            // With the stream off, a first run that has a cached token returns it encoded in mode
            // 0 and saves it as the backup. Otherwise the id comes from fresh session data.
            if (stateManager.isStreamOff()) {
                final CachedToken cacheIP =
                        TokenStore.getCachedToken();
                boolean firstTime = TokenStore.isFirstRun(appContext);
                if (firstTime && cacheIP != null) {
                    result = TokenStore.encodeToken(
                            cacheIP.getToken(), 0);
                    TokenStore.saveBackup(
                            appContext, result, cacheIP.getTimestamp());
                } else {
                    CollectSession deviceInfo = createSession();
                    result = TokenStore.formatId(deviceInfo.getDeviceData());
                }
            } else {
                // If the stream is still on, the state is set to 1 and the id comes from
                // getIdOrFallback.
                stateManager.setState(1);
                result = getIdOrFallback(appContext);
            }
            onSdkResult(result);
        }
    }
}
