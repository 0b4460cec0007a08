package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

object NetworkUtils {

    // Get local IPv4 address
    val localIpv4Address: String?
        get() {
            // Returns the first non-loopback IPv4 in enumeration order. If none is found or
            // enumeration fails, it returns an empty string, not null.
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val networkInterface = interfaces.nextElement()
                    val addresses = networkInterface.inetAddresses
                    while (addresses.hasMoreElements()) {
                        val address = addresses.nextElement()
                        if (address is Inet4Address && !address.isLoopbackAddress) {
                            return address.hostAddress
                        }
                    }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }

            return ""
        }


    /**
     * Returns "wifi", "2G", "3G", "4G", "5G", or "". The empty string comes back when there is no
     * active network, the connectivity service is missing, or the mobile subtype isn't listed.
     * Wi-Fi wins when both are connected. The result is never null.
     */
    fun getNetworkType(context: Context): String? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val mMobileNetworkInfo =
            connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val mWifiNetworkInfo =
            connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val activeNetInfo = connectivityManager?.activeNetworkInfo
        var netType = ""
        if (activeNetInfo != null) {
            if (mWifiNetworkInfo != null && mWifiNetworkInfo.isConnected) {
                netType = "wifi"
            } else if (mMobileNetworkInfo != null && mMobileNetworkInfo.isConnected && mMobileNetworkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                // Only subtypes listed below get a label; any other leaves netType empty.
                val subtype = mMobileNetworkInfo.subtype
                when (subtype) {
                    TelephonyManager.NETWORK_TYPE_IDEN,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_GSM -> netType = "2G"
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_TD_SCDMA -> netType = "3G"
                    TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN, 19 -> netType =
                        "4G"

                    20//5g
                        -> netType = "5G"

                    else -> {}
                }
            }
        }

        return netType
    }

    /**
     * True only for an active, connected network whose capabilities include both INTERNET and
     * VALIDATED. A null context gives false.
     */
    fun isInternetAvailable(context: Context?): Boolean {
        if (context == null) return false

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected && capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

}
