/*
 * Exposes the SDK's public API as one shared object that forwards most work to AldabexClient
 * through CORE. Setup goes from initialize, which builds settings with ConfigurationFactory, to
 * initializeWithConfiguration, which starts CORE and logs failures instead of throwing them.
 * Navigation and named track events go through CORE.queueEvent, while plain and data-carrying
 * track events go through CORE.sendEvent. sendRequest and onLocationChanged do nothing unless
 * CORE.validateState(false) passes. Listeners are kept in ListenerManager, and the session id
 * comes from AldabexHelper.
 */
package unnamed;

import android.app.Application;
import android.location.Location;

import androidx.core.util.Consumer;

import com.aldabex.mobile.common.FtrLogger;

import com.aldabex.mobile.fortersdk.api.AldabexSDKError;
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType;
import com.aldabex.mobile.fortersdk.models.NavigationType;
import com.aldabex.mobile.fortersdk.models.TrackType;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class AldabexSdkImpl implements AldabexApi {

    private static final String TAG = "AldabexSDK";
    /**
     * One shared instance, and every call goes to the single AldabexClient.
     */
    public static final AldabexSdkImpl INSTANCE = new AldabexSdkImpl();
    /**
     * Every instance method reads this same client, so all callers share its state and
     * configuration.
     */
    public static final AldabexClient CORE = AldabexClient.INSTANCE;

    public static AldabexApi getInstance() {
        return INSTANCE;
    }

    @Override
    public void setDebugMode(boolean enable) {
    }

    @Override
    public void reset() {
        // reset only flushes CORE's buffer and leaves the client running, unlike destroy.
        CORE.flushBuffer();
    }

    @Override
    public void destroy() {
        CORE.destroy();
    }

    @Override
    public ConfigurationBuilder newConfiguration() {
        return new ConfigurationBuilder();
    }

    @Override
    public void initialize(Application application, String accountId, String siteId,
            String cookieDomain) {
        // This catch covers both building the configuration and starting the client, so a bad id
        // or a start failure is only logged and the caller gets no signal.
        try {
            initializeWithConfiguration(
                    application, ConfigurationFactory.create(accountId, siteId, cookieDomain));
        } catch (Exception e) {
            FtrLogger.logError(TAG, "Exception on main init with appcontext and IDs", e);
        }
    }

    @Override
    public void initializeWithIds(Application application, String accountId, String siteId) {
        // The account and site ids are reused as given, and an empty cookie domain is passed on.
        initialize(application, accountId, siteId, "");
    }

    @Override
    public void initializeWithConfiguration(Application application,
            BufferLimits aldabexConfig) {
        try {
            // The version line is logged only when start2 returns without throwing.
            CORE.start2(application, aldabexConfig);
            FtrLogger.info(TAG, "[AldabexSDK] Version 3.0.4 (5)");
        } catch (Exception e) {
            FtrLogger.logError(TAG, "Exception on main init with configuration", e);
        }
    }

    @Override
    public String getSessionId() throws AldabexSDKError {
        return AldabexHelper.getSessionId();
    }

    @Override
    public boolean setTrackingEnabled(boolean enable) {
        CORE.updateLocationRegistration(enable);
        // The caller always gets true, whatever the registration update does.
        return true;
    }

    @Override
    public boolean updateConfiguration(BufferLimits aldabexConfig) {
        // The result is whatever CORE reports about scheduling the job.
        return CORE.scheduleSdkStateJob(aldabexConfig);
    }

    @Override
    public boolean setAccountId(AldabexAccountIDType accountIDType, String accountId) {
        // true is returned at once, before the asynchronous update has applied the id.
        CORE.setAccountIdAsync(accountIDType, accountId);
        return true;
    }

    @Override
    public boolean trackNavigationByName(NavigationType navigationType, String screenName) {
        // screenName is passed in the screenClassName slot, and the previous-screen fields and the
        // category are left null.
        return trackNavigation(navigationType, screenName, null, null, null);
    }

    @Override
    public boolean trackNavigation(NavigationType navigationType, String screenClassName,
            String previousScreenName, String previousScreenClassName, String screenCategory) {
        // A null navigationType throws NullPointerException here, before anything is queued.
        return CORE.queueEvent(new NavigationEvent(previousScreenName, screenClassName,
                previousScreenClassName, Objects.requireNonNull(navigationType), null, screenCategory, 16));
    }

    @Override
    public boolean sendRequest(String requestJson) {
        // Returns false if the state check fails or no configuration exists yet. Otherwise the
        // request is stored on the current configuration object itself and that object is
        // rescheduled.
        if (CORE.validateState(false)) {
            BufferLimits configuration;
            // The configuration is read while holding CORE's monitor.
            synchronized (CORE) {
                configuration = CORE.getConfig();
            }
            if (configuration != null) {
                configuration.setRequest(requestJson);
                return CORE.scheduleSdkStateJob(configuration);
            }
        }
        return false;
    }

    @Override
    public boolean trackEvent(TrackType eventName) {
        // Unlike the two methods below, eventName is not null-checked here.
        return CORE.sendEvent(new TrackEvent2(eventName));
    }

    @Override
    public boolean trackEventWithName(TrackType eventName, String screenName) {
        // This variant queues the event, while trackEvent and trackEventWithData send theirs.
        return CORE.queueEvent(new TrackEvent2(Objects.requireNonNull(eventName), screenName,4));
    }

    @Override
    public boolean trackEventWithData(TrackType eventName, JSONObject eventData) {
        // Both the name and the data must be non-null, or a NullPointerException is thrown before
        // sending.
        return CORE.sendEvent(new TrackEvent2(Objects.requireNonNull(eventName), null, Objects.requireNonNull(eventData)));
    }

    @Override
    public void addListener(Consumer<String> listener) {
        ListenerManager manager = ListenerManager.getInstance();
        // The listener is added straight to the manager's shared collection, with no lock taken
        // here.
        manager.listeners.add(listener);
    }

    @Override
    public void removeListener(Consumer<String> listener) {
        ListenerManager manager = ListenerManager.getInstance();
        manager.listeners.remove(listener);
    }

    @Override
    public void onLocationChanged(Location location) {
        // The update is silently dropped unless all of these hold: the state check passes, a
        // plugin registry exists, a plugin is registered under the LocationHandler class key, and
        // the location is non-null.
        if (CORE.validateState(false)) {
            PluginRegistry registry = CORE.getPlugins();
            if (registry != null) {
                PluginRegistry.DataPlugin module = registry.getPluginsByType().getValue().get(LocationHandler.class);
                // The isInstance check guards the cast, so a plugin of another type under that key
                // gives null instead of ClassCastException.
                LocationHandler locationModule = module != null && LocationHandler.class.isInstance(module)
                        ? LocationHandler.class.cast(module) : null;
                if (locationModule != null && location != null) {
                    locationModule.getListener().onLocationChanged(location);
                }
            }
        }
    }
}
