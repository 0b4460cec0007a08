/*
 * Builds preference key names for each process by Base64-encoding the current process name and
 * placing it between fixed prefixes and suffixes.
 */
package unnamed

import android.util.Base64

object FirebaseSessionKeys {

    private val sessionKeyHash =
        Base64.encodeToString(ProcessInfoHelper.getCurrentProcessName().encodeToByteArray(), 10)

    val SESSION_DATA_KEY = "firebase_session_" + sessionKeyHash + "_data"
    val SESSION_SETTINGS_KEY = "firebase_session_" + sessionKeyHash + "_settings"
}
