/*
 * Builds and caches the app's network service objects for the current environment. Typed getters
 * call getService, which asks EnvironmentSettings for the environment name and looks up
 * serviceCache under that name plus the class name. On a miss it asks the lazily created
 * HttpServiceModule for a product, dev or pre instance. The httpClient and reportApi getters skip
 * the cache and the environment key and call the module directly.
 */
package com.brimeto.android.di

import com.brimeto.android.net.GwApi
import com.brimeto.android.net.GwConsult
import com.brimeto.android.net.GwHorizon
import com.brimeto.android.net.GwMessageCenter
import com.brimeto.android.net.Pandora
import com.brimeto.android.net.ReportApi
import com.brimeto.android.config.env.EnvironmentSettings
import okhttp3.OkHttpClient
import java.util.HashMap

/**
 * The constructor is private and the class is abstract, so it cannot be instantiated and callers
 * use only the companion members.
 */
@Suppress("NOTHING_TO_INLINE")
abstract class ServiceFactory private constructor() {

    companion object {

        /**
         * Every read and write of this plain HashMap happens under a lock on the map itself.
         * Values are stored untyped and cast back in getService, and entries are never removed.
         */
        private val serviceCache = HashMap<String, Any?>()
        /**
         * Created on first use, so building the module waits until a service or client is first
         * requested.
         */
        private val module: HttpServiceModule by lazy { HttpServiceModule() }

        @JvmStatic
        private inline fun <reified T> service(): T {
            return getService(T::class.java)
        }

        @JvmStatic
        fun <T> getService(clazz: Class<T>): T {
            val env = EnvironmentSettings.currentEnv()
            // The key joins the environment name to the class name (for example "GW_DEV" +
            // "com.brimeto.android.net.GwApi"), so after an environment switch a new instance is
            // built and cached, while instances for the old environment stay in the map.
            val cacheKey = env + clazz.name
            // The first read is also taken under the lock, since a plain HashMap cannot be read
            // safely while another thread inserts into it.
            var result = synchronized(serviceCache) { serviceCache[cacheKey] }
            // The unlocked-looking fast path returns at once when the first locked read found an
            // instance.
            if (result == null) {
                synchronized(serviceCache) {
                    // Read again inside the lock, because another thread may have built and stored
                    // the instance between the first read and taking the lock. Without this, two
                    // instances could be built and the later one would overwrite the first.
                    result = serviceCache[cacheKey]
                    if (result == null) {
                        when {
                            env == EnvType.GW_PRODUCT.name -> {
                                result = module.createProductService(clazz).also {
                                    serviceCache[cacheKey] = it
                                }
                            }
                            env == EnvType.GW_DEV.name -> {
                                result = module.createDevService(clazz).also {
                                    serviceCache[cacheKey] = it
                                }
                            }
                            env == EnvType.GW_PRE.name -> {
                                result = module.createPreService(clazz).also {
                                    serviceCache[cacheKey] = it
                                }
                            }
                            else -> {
                                result = module.createProductService(clazz).also {
                                    serviceCache[cacheKey] = it
                                }
                            }

                        }
                    }
                }
            }
            // Unchecked cast. The key contains clazz.name, so the stored entry came from a create
            // call for this same class.
            return result as T
        }

        @JvmStatic
        val httpClient: OkHttpClient
            get() {
                // Goes to the module on every read, not through serviceCache or the environment.
                return module.provideOkHttpClient()
            }

        /**
         * This getter and the other getService-based getters below return one cached instance per
         * environment and class.
         */
        @JvmStatic
        val gwApi: GwApi
            get() {
                return getService(GwApi::class.java)
            }

        @JvmStatic
        val messageCenter: GwMessageCenter
            get() {
                return getService(GwMessageCenter::class.java)
            }

        @JvmStatic
        val shipApi: GwApi.ShipApi
            get() {
                return getService(GwApi.ShipApi::class.java)
            }

        @JvmStatic
        val horizon: GwHorizon
            get() {
                return getService(GwHorizon::class.java)
            }

        @JvmStatic
        val pandora: Pandora
            get() {
                return getService(Pandora::class.java)
            }

        @JvmStatic
        val reportApi: ReportApi
            get() {
                // Like httpClient, this does not depend on the current environment key.
                return module.provideReportApi()
            }

        @JvmStatic
        val itemApi: GwApi.ItemApi
            get() {
                return getService(GwApi.ItemApi::class.java)
            }

        @JvmStatic
        val cheetah: GwApi.Cheetah
            get() {
                return getService(GwApi.Cheetah::class.java)
            }

        @JvmStatic
        val consult: GwConsult
            get() {
                return getService(GwConsult::class.java)
            }

        @JvmStatic
        val customer: GwApi.Customer
            get() {
                return getService(GwApi.Customer::class.java)
            }

        @JvmStatic
        val tradeCenterApi: GwApi.TradeCenterApi
            get() {
                return getService(GwApi.TradeCenterApi::class.java)
            }
    }
}
