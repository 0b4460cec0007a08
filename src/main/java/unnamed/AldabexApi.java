/*
 * Groups the fraud SDK's entry points behind one interface. It offers three ways to initialize:
 * with a cookie domain, with ids alone, or with a configuration object. It also has switches for
 * debug mode and tracking, account and navigation tracking, raw requests, event tracking, and
 * string listeners. Every track method returns a boolean. getSessionId is the only method that
 * declares a checked SDK error.
 */
package unnamed;

import android.app.Application;
import android.location.Location;

import androidx.core.util.Consumer;

import com.aldabex.mobile.fortersdk.api.AldabexSDKError;
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType;
import com.aldabex.mobile.fortersdk.models.NavigationType;
import com.aldabex.mobile.fortersdk.models.TrackType;

import org.json.JSONObject;

/** The fraud SDK's public calls (AldabexSdkImpl): set-up, ids, tracked events and navigation, listeners. */
public interface AldabexApi {
    void setDebugMode(boolean enable);

    void reset();

    void destroy();

    ConfigurationBuilder newConfiguration();

    void initialize(Application application, String accountId, String siteId, String cookieDomain);

    void initializeWithIds(Application application, String accountId, String siteId);

    /**
     * Takes the configuration as a BufferLimits object, the same type that updateConfiguration
     * accepts.
     */
    void initializeWithConfiguration(Application application, BufferLimits aldabexConfig);

    String getSessionId() throws AldabexSDKError;

    boolean setTrackingEnabled(boolean enable);

    boolean updateConfiguration(BufferLimits aldabexConfig);

    boolean setAccountId(AldabexAccountIDType accountIDType, String accountId);

    boolean trackNavigationByName(NavigationType navigationType, String screenName);

    boolean trackNavigation(NavigationType navigationType, String screenClassName, String previousScreenName,
            String previousScreenClassName, String screenCategory);

    boolean sendRequest(String requestJson);

    boolean trackEvent(TrackType eventName);

    boolean trackEventWithName(TrackType eventName, String screenName);

    boolean trackEventWithData(TrackType eventName, JSONObject eventData);

    void addListener(Consumer<String> listener);

    void removeListener(Consumer<String> listener);

    void onLocationChanged(Location location);
}
