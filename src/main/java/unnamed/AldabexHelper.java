package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.aldabex.mobile.fortersdk.api.AldabexSDKError;

/**
 * Static helpers around the SDK state and its preference file; nothing is cached here.
 */
public final class AldabexHelper {

    public static String getDeviceId(Context context) {
        return com.aldabex.mobile.common.MobileUidGenerator.generateUid(context, AppCoroutineScope.INSTANCE.get());
    }

    /**
     * Returns the current session ID.
     *
     * @throws AldabexSDKError if the session ID is empty.
     */
    public static String getSessionId() throws AldabexSDKError {
        String sessionId = SessionTokenStore.getInstance().getState().getSessionToken();
        // isEmpty treats null and "" alike, so a missing session also throws instead of returning
        // null.
        if (TextUtils.isEmpty(sessionId)) {
            throw new AldabexSDKError("No session id yet");
        } else {
            return sessionId;
        }
    }

    /**
     * Reads the installation GUID stored in the preference file "aldabex_sdk_prefs"
     * under the key "installation_guid".
     *
     * @param context the context of the app.
     * @return The installation guid if it's stored already, null otherwise.
     */
    public static String getInstallationGuid(Context context) {
        // Private mode limits the file to this app. Reading never creates the key, so null means
        // it was never stored.
        return context.getSharedPreferences("aldabex_sdk_prefs", Context.MODE_PRIVATE)
            .getString("installation_guid", null);
    }
}
