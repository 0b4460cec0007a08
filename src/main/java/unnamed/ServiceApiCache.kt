package unnamed

import com.brimeto.android.di.service.client.util.EnvType
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Retrofit

/** Keeps one Retrofit per service type and environment, and one proxy per API interface on it. */
class ServiceApiCache {
    private val retrofits = ConcurrentHashMap<Pair<Any, EnvType>, Retrofit>()
    private val services = ConcurrentHashMap<Triple<Any, EnvType, Class<*>>, Any>()

    /** The API for [env], made with [createRetrofit] the first time that the type and env are asked for. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getService(type: Any, env: EnvType, api: Class<T>, createRetrofit: (EnvType) -> Retrofit): T =
        services.getOrPut(Triple(type, env, api)) {
            retrofits.getOrPut(type to env) { createRetrofit(env) }.create(api)
        } as T

    /** Drops the Retrofit of [type] (every env) and its proxies, so the next call builds them for the current host. */
    fun resetRetrofit(type: Any) {
        retrofits.keys.removeAll { it.first == type }
        services.keys.removeAll { it.first == type }
    }

    companion object {
        @JvmStatic
        val instance = ServiceApiCache()
    }
}
