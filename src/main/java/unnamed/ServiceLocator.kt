/*
 * Static entry points that build typed network API clients for the app's gateways and look up
 * page-action bridges. Most getters follow one pattern: they ask ServiceProvider.client to create
 * an implementation of an interface, using the current envType and the domain config registered
 * for that interface's class. getService(Class) delegates to ServiceProvider.createService
 * instead, and get/getInstance delegate to BridgeRegistry. Nothing here caches a result; whether
 * repeated calls return the same object depends on createApi.
 */
package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.net.DslApi
import com.brimeto.android.net.GwApi
import com.brimeto.android.net.GwConsult
import com.brimeto.android.net.GwHorizon
import com.brimeto.android.net.Pandora

/**
 * The class is abstract and holds only companion members, so callers use it statically.
 */
@Suppress("unused")
abstract class ServiceLocator {

    companion object {

        /**
         * Each getter passes the same class to getDomainConfig and as the interface to create, so
         * the domain is chosen per API type.
         */
        @JvmStatic
        fun getCarnivalApi(): GwApi.Carnival = ServiceProvider.client
            .createApi(
                ServiceProvider.envType,
                ServiceProvider.getDomainConfig(GwApi.Carnival::class.java),
                GwApi.Carnival::class.java
            )

        @JvmStatic
        fun getCheetahApi(): GwApi.Cheetah = ServiceProvider.client
            .createApi(
                ServiceProvider.envType,
                ServiceProvider.getDomainConfig(GwApi.Cheetah::class.java),
                GwApi.Cheetah::class.java
            )

        @JvmStatic
        fun getGwConsult(): GwConsult = ServiceProvider.client
            .createApi(
                ServiceProvider.envType,
                ServiceProvider.getDomainConfig(GwConsult::class.java),
                GwConsult::class.java
            )

        @JvmStatic
        fun getCustomerApi(): GwApi.Customer = ServiceProvider.client
            .createApi(
                ServiceProvider.envType,
                ServiceProvider.getDomainConfig(GwApi.Customer::class.java),
                GwApi.Customer::class.java
            )

        @JvmStatic
        fun getDslApi(): DslApi = ServiceProvider.client
            .createApi(
                ServiceProvider.envType,
                ServiceProvider.getDomainConfig(DslApi::class.java),
                DslApi::class.java
            )

        /**
         * The generic form of the getters: the reified T supplies the class for both the domain
         * lookup and createApi. For example, getService<GwConsult>() does the same as
         * getGwConsult().
         */
        @JvmStatic
        inline fun <reified T : Any> getService(): T {
            return ServiceProvider.client
                .createApi(
                    ServiceProvider.envType,
                    ServiceProvider.getDomainConfig(T::class.java),
                    T::class.java
                )
        }

        /**
         * Unlike the reified overload, this goes through ServiceProvider.createService, and no
         * environment or domain config is passed from here.
         */
        @JvmStatic
        fun <T : Any> getService(clazz: Class<T>): T {
            return ServiceProvider.createService(clazz)
        }

        /** The app's bridge of that type (the bridges' registry hands it out). */
        @JvmStatic
        fun <T : DefaultPageActions> get(clazz: Class<T>): T = BridgeRegistry.getInstance(clazz)

        /**
         * Identical to get: both delegate to BridgeRegistry.getInstance with the given class.
         */
        @JvmStatic
        fun <T : DefaultPageActions> getInstance(clazz: Class<T>): T = BridgeRegistry.getInstance(clazz)

        /**
         * 获取营销接口
         */
        @JvmStatic
        fun getGrowthApi(): GwApi.GrowthApi = ServiceProvider.client
            .createApi(
                ServiceProvider.envType,
                ServiceProvider.getDomainConfig(GwApi.GrowthApi::class.java),
                GwApi.GrowthApi::class.java
            )

        /**
         * Creates the top-level GwApi. Each nested GwApi type above gets its own domain config
         * lookup.
         */
        @JvmStatic
        fun getGwApi(): GwApi = ServiceProvider.client
            .createApi(
                ServiceProvider.envType,
                ServiceProvider.getDomainConfig(GwApi::class.java),
                GwApi::class.java
            )



        @JvmStatic
        fun getGwHorizon(): GwHorizon = ServiceProvider.client
            .createApi(
                ServiceProvider.envType,
                ServiceProvider.getDomainConfig(GwHorizon::class.java),
                GwHorizon::class.java
            )

        @JvmStatic
        fun getPandora(): Pandora = ServiceProvider.client
            .createApi(
                ServiceProvider.envType,
                ServiceProvider.getDomainConfig(Pandora::class.java),
                Pandora::class.java
            )

        /**
         * Returns GwApi.Silk, despite the getter's name.
         */
        @JvmStatic
        fun getGwSubApi(): GwApi.Silk = ServiceProvider.client
            .createApi(
                ServiceProvider.envType,
                ServiceProvider.getDomainConfig(GwApi.Silk::class.java),
                GwApi.Silk::class.java
            )

        @JvmStatic
        fun getItemApi(): GwApi.ItemApi = ServiceProvider.client
            .createApi(
                ServiceProvider.envType,
                ServiceProvider.getDomainConfig(GwApi.ItemApi::class.java),
                GwApi.ItemApi::class.java
            )

        /**
         * 获取交易中心服务
         */
        @JvmStatic
        fun getTradeCenterApi(): GwApi.TradeCenterApi = ServiceProvider.client
            .createApi(
                ServiceProvider.envType,
                ServiceProvider.getDomainConfig(GwApi.TradeCenterApi::class.java),
                GwApi.TradeCenterApi::class.java
            )
    }
}
