package unnamed

import android.content.Context
import com.blankj.utilcode.util.NetworkUtils.NetworkType

/** The network checks that the network layer and the reports make with a context. */
object NetworkUtils {

    @JvmStatic
    fun isInternetAvailable(context: Context?): Boolean =
        context != null && NetworkUtils3.isInternetAvailable(context)

    /** "wifi", "ethernet", "2G" ... "5G", or null when there is no network or its kind is unknown. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getNetworkType(context: Context?): String? =
        when (com.blankj.utilcode.util.NetworkUtils.getNetworkType()) {
            NetworkType.NETWORK_WIFI -> "wifi"
            NetworkType.NETWORK_ETHERNET -> "ethernet"
            NetworkType.NETWORK_5G -> "5G"
            NetworkType.NETWORK_4G -> "4G"
            NetworkType.NETWORK_3G -> "3G"
            NetworkType.NETWORK_2G -> "2G"
            else -> null
        }
}
