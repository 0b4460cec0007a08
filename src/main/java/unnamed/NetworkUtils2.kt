package unnamed

import android.content.Context
import android.net.wifi.WifiManager

/**
 * The device's network as the app reports it: the network type (kept until a refresh is forced),
 * whether a network is up, and the connected Wi-Fi's name, address and signal level.
 */
object NetworkUtils2 {

    /** The connected Wi-Fi: its SSID, its IPv4 address and its signal level (0 to 4). */
    class WifiInfo(val ssid: String?, val ssidIp: String?, val wifiStrength: Int)

    private var cachedType: String? = null
    private var forceRefresh = false

    @JvmStatic
    fun setForceRefresh(force: Boolean) {
        forceRefresh = force
    }

    /** "wifi", "2G" ... "5G" or ""; read again when [refresh] is set or a refresh was forced. */
    @JvmStatic
    fun getNetworkType(refresh: Boolean): String {
        if (refresh || forceRefresh || cachedType == null) {
            cachedType = NetworkUtils.getNetworkType(AppContext.getContext()).orEmpty()
            forceRefresh = false
        }
        return cachedType.orEmpty()
    }

    @JvmStatic
    fun isConnected(context: Context?): Boolean = NetworkUtils.isInternetAvailable(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isConnected(context)

    @JvmStatic
    fun getSsid(): String? = getWifiInfo().ssid

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getWifiInfo(): WifiInfo {
        val manager = AppContext.getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val info = try {
            manager?.connectionInfo
        } catch (e: SecurityException) {
            null
        } ?: return WifiInfo(null, null, 0)
        val ip = info.ipAddress
        val ipText = "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        return WifiInfo(info.ssid?.trim('"'), ipText, WifiManager.calculateSignalLevel(info.rssi, 5))
    }
}
