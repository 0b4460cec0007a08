package unnamed

import com.fd.rmconfig.net.ConfigApi
import com.fd.rmconfig.net.TradeConfigApi
import com.brimeto.android.di.service.client.ServiceProvider

/**
 * 快捷获取 Api
 */
fun getConfigApi(): ConfigApi {
    // The service is looked up on every call, so no reference is kept here.
    return ServiceProvider.createService(ConfigApi::class.java)
}

fun getTradeConfigApi(): TradeConfigApi {
    return ServiceProvider.createService(TradeConfigApi::class.java)
}

/** The same getters as an object, the form that RemoteConfigSync and EmailSuffixUtils call. */
object RemoteApis {
    fun getConfigApi(): ConfigApi = unnamed.getConfigApi()

    val tradeConfigApi: TradeConfigApi
        get() = getTradeConfigApi()
}
