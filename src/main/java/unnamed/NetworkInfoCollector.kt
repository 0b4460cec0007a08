/*
 * Gathers network facts for a NETWORK event and writes them into the inherited data payload.
 * collectNetworkInfo reads the feature flags from contextState. For each enabled key (proxy,
 * currentNetworkType, currentSSID, isMetered, interfaces) it calls a companion helper or
 * ConfigReader and stores the result under that same key. The three companion helpers catch their
 * own exceptions and return the FAILURE string or an empty object instead of throwing.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import com.aldabex.mobile.fortersdk.AldabexEventType
import org.json.JSONException
import org.json.JSONObject
import java.net.NetworkInterface

class NetworkInfoCollector : BaseEvent(AldabexEventType.NETWORK), BatchableEvent {
    /**
     * Returns whatever NetworkCache.putIfAllowed reports for this event, while isSupported below
     * defers to ActionChecker.isAllowed.
     */
    @Throws(JSONException::class)
    override fun isEnabled(): Boolean {
        return NetworkCache.putIfAllowed(this)
    }

    override fun isSupported(): Boolean {
        return ActionChecker.isAllowed(this)
    }

    @Throws(JSONException::class)
    override suspend fun collectNetworkInfo(context: Context) {
        // Expects contextState.value to be a FeatureFlags4; any other value makes this cast throw
        // before any key is written.
        val set = contextState.value as FeatureFlags4
        val setPayload = data
        if (set.isEnabled("proxy")) {
            val result: Array<String>? = ConfigReader.readProxy(context)
            if (result != null) {
                var proxy: String
                // A null result leaves "proxy" unset. ["a","b"] gives "a:b", and ["a","b","c"]
                // gives "a:b|excl:c"; entries after the third are ignored.
                if (result.size < 3) {
                    proxy = String.format("%s:%s", result[0], result[1])
                } else {
                    proxy = String.format("%s:%s|excl:%s", result[0], result[1], result[2])
                }
                setPayload.put("proxy", proxy)
            }
        }
        if (set.isEnabled("currentNetworkType")) {
            setPayload.put("currentNetworkType", getCurrentNetworkType(context))
        }
        if (set.isEnabled("currentSSID")) {
            setPayload.put("currentSSID", getCurrentSSID(context))
        }
        if (set.isEnabled("isMetered")) {
            setPayload.put("isMetered", ConfigReader.readIsMetered(context))
        }
        if (set.isEnabled("interfaces")) {
            setPayload.put("interfaces", getNetworkInterfaces())
        }
    }

    companion object {
        /**
         * Sentinel returned by both string helpers when no value could be obtained.
         */
        private const val FAILURE = "FAILURE"
        private const val EXCEPTION_UNKNOWN_SSID = "<unknown ssid>"

        private fun getCurrentNetworkType(context: Context): String {
            // Stays FAILURE only when a call below throws; a missing ConnectivityManager gives
            // null info on both lookups and so reports OFFLINE.
            var currentNetworkType = FAILURE
            try {
                val cm = SystemServices.getService(
                    context,
                    Context.CONNECTIVITY_SERVICE,
                    ConnectivityManager::class.java
                )
                val activeNetwork = cm?.activeNetworkInfo

                // A connected Wi-Fi network wins. Otherwise the active network is fetched again
                // and counts as DATA only if it is a connected mobile network, so any other
                // connected type reports OFFLINE.
                if (activeNetwork != null && activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    currentNetworkType = "WiFi"
                } else {
                    val connectivityManager = SystemServices.getService(
                        context,
                        Context.CONNECTIVITY_SERVICE,
                        ConnectivityManager::class.java
                    )
                    val info = connectivityManager?.activeNetworkInfo

                    currentNetworkType = if (info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE) {
                        "DATA"
                    } else {
                        "OFFLINE"
                    }
                }
            } catch (e: Exception) {
                // Report FAILURE when the connectivity service cannot be queried
            }

            return currentNetworkType
        }

        // Wi-Fi SSID when known, otherwise the telephony network type
        private fun getCurrentSSID(context: Context): String {
            var ssid = FAILURE
            try {
                val wifi = SystemServices.getService(
                    context.applicationContext,
                    Context.WIFI_SERVICE,
                    WifiManager::class.java
                )
                if (wifi != null) {
                    val wifiSsid: String = wifi.connectionInfo.ssid
                    // The literal "<unknown ssid>" counts as no answer, so it falls through to the
                    // telephony lookup, as do a null WifiManager and a thrown exception.
                    if (EXCEPTION_UNKNOWN_SSID != wifiSsid)
                        return wifiSsid
                }
            } catch (e: Exception) {
                // Fall back to the telephony network type
            }
            try {
                val telephony = SystemServices.getService(context, Context.TELEPHONY_SERVICE, TelephonyManager::class.java)
                if (telephony != null) {
                    // Stores nameOf of the telephony network type; if the service is absent or
                    // this throws, FAILURE is returned.
                    ssid = telephony.networkType.nameOf()
                }
            } catch (e: Throwable) {
                // Keep FAILURE
            }
            return ssid
        }

        private fun getNetworkInterfaces(): JSONObject {
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                val interfacesMap = JSONObject()

                while (interfaces.hasMoreElements()) {
                    val interf = interfaces.nextElement()
                    val addresses = interf.inetAddresses
                    // Interfaces with no address are skipped, so they never appear as keys.
                    if (addresses.hasMoreElements()) {
                        val interfaceName = interf.displayName
                        while (addresses.hasMoreElements()) {
                            val inetAddress = addresses.nextElement()
                            val addr = JSONObject()
                            // canonicalHostName may perform a reverse name lookup and falls back
                            // to the textual address, so this loop can block on a slow network.
                            addr.put("hostname", inetAddress.canonicalHostName)
                            addr.put("addr", inetAddress.hostAddress)
                            // Entries are keyed by display name; a second address of the same
                            // interface turns its entry into an array of all its addresses.
                            interfacesMap.accumulate(interfaceName, addr)
                        }
                    }
                }
                return interfacesMap
            } catch (e: Exception) {
                // Any exception discards the entries gathered so far and returns an empty object
                // rather than a partial map.
                return JSONObject()
            }

        }
    }
}
