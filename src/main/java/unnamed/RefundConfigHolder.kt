/*
 * Parses the refund route config from remote config with Gson and caches the result. A cached
 * non-null value skips the lookup, while a null result is stored and fetched again next call.
 */
package unnamed

import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.refund.model.H5RefundConfig
import com.fd.rmconfig.RemoteConfig

internal object RefundConfigHolder {

    var cachedConfig : H5RefundConfig? = null


    fun loadConfig(): H5RefundConfig? {
        return cachedConfig ?: RemoteConfig.getConfigValue("native.refund.h5map.route")
            .let { GsonHolder.gson.fromJson(it, H5RefundConfig::class.java) }
            .also {
                cachedConfig = it
            }
    }
}
