/*
 * Keeps process-wide host configuration for the network services and builds API service objects
 * from it. init, or setApp followed by resetDomainConfigs, has to run first: it stores the app
 * config and fills domainConfigs with six DomainManager entries, one each for the gateway, remote
 * config, event, user trace, media and report types. The shared client is built lazily on first
 * access from the app config and a copy of that list. createService looks up the host config
 * through the service interface's RetrofitService annotation, caches it per class, and asks the
 * client for the API in the current environment. fetchDomainConfig refreshes backup hosts from a
 * remote call and saves them under a storage key that loadDomainConfig reads and
 * clearDomainBackups removes.
 */
package com.brimeto.android.di.service.client

import android.content.Context
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.di.service.client.util.EnvType
import com.brimeto.android.di.service.model.RetrofitType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AppConfig4
import unnamed.ApiHostProvider
import unnamed.BaseResponse
import unnamed.BridgeRegistry
import unnamed.DefaultPageActions
import unnamed.DomainConfigListSet
import unnamed.DomainManager
import unnamed.HostNetworkManager
import unnamed.HttpCall
import unnamed.KeyValueStore
import unnamed.RetrofitService

abstract class ServiceProvider {

    companion object {

        /**
         * Reading this before setApp has run throws UninitializedPropertyAccessException, so every
         * path through getApp, including the first client access, needs init first.
         */
        private lateinit var appConfig: AppConfig4

        /**
         * Entries are matched by retrofitType.key, and each lookup takes the first match, so the
         * add and put helpers below keep one entry per key.
         */
        val domainConfigs: MutableList<ApiHostProvider> = mutableListOf()

        // 按服务类缓存查找到的域名配置
        private val servicesByClass = mutableMapOf<Class<*>, ApiHostProvider>()

        /**
         * toList copies the list when the client is first built, so entries added later reach
         * getDomainConfig but not the client's own list; a later init does not rebuild the client.
         */
        private val clientLazy: Lazy<HostNetworkManager> = lazy { HostNetworkManager(getApp(), domainConfigs.toList()) }
        @JvmStatic
        val client: HostNetworkManager
            get() = clientLazy.value

        @Suppress("MemberVisibilityCanBePrivate")
        @JvmStatic
        fun <T : Any> createService(clazz: Class<T>): T {
            // The receiver client is evaluated before the arguments, so the first call builds the
            // client even if getDomainConfig then throws.
            return client.createApi(envType, getDomainConfig(clazz), clazz)
        }

        val context: Context
            get() = getApp().context

        @JvmStatic
        val envType: EnvType
            get() = try {
                // The stored gateway type has to match an EnvType constant name exactly; an
                // unknown name or any other failure falls back to the product environment, and
                // this is re-read on every access.
                EnvType.valueOf(ServiceConfig.getGwType(context))
            } catch (e: Exception) {
                //默认使用产品环境
                EnvType.GW_PRODUCT
            }

        //数据原来的并没有,如果原来的key 已经添加那么什么都不做
        @Suppress("MemberVisibilityCanBePrivate")
        fun addDomainConfigIfAbsent(domainConfig: ApiHostProvider): Boolean {
            // Returns true when an entry with the same key was already there and nothing was
            // added, and false when the new config was appended.
            val contain = domainConfigs.any {
                it.retrofitType.key == domainConfig.retrofitType.key
            }
            if (!contain) {
                domainConfigs.add(domainConfig)
            }
            return contain
        }

        fun putDomainConfig(domainConfig: ApiHostProvider) {
            // Replacing keeps the list position; servicesByClass is not cleared, so classes
            // resolved earlier keep the config object they were cached with.
            val index = domainConfigs.indexOfFirst {
                it.retrofitType.key == domainConfig.retrofitType.key
            }
            if (index > -1) {
                domainConfigs[index] = domainConfig
            } else {
                domainConfigs.add(domainConfig)
            }
        }

        //清除客户端的所有 Cookie
        fun refresh() {
            client.clearCookies()
        }

        /**
         * 获取各个服务对应的域名，以及备份域名
         **/
        @Suppress("unused")
        fun fetchDomainConfig(context: Context, remoteCall: HttpCall<BaseResponse<DomainConfigListSet>>, onSuccess: ((data: DomainConfigListSet) -> Unit)? = null, onFail: (() -> Unit)? = null) {
            // GlobalScope.launch with no context runs on Dispatchers.Default and is not tied to
            // any lifecycle, so both callbacks run off the main thread.
            GlobalScope.launch {
                val it = (remoteCall).awaitDefaultResource()
                // On failure, only the remote-config entry is told which scheme, host and port
                // failed, taken from the URL of the request that was made.
                if (!it.isSuccess()) {
                    val url = remoteCall.request().url
                    val host = url.host
                    val port = url. port
                    val scheme = url.scheme

                    domainConfigs.firstOrNull {
                        it.retrofitType.key == RetrofitType.REMOTE_CONFIG_SERVICE.key
                    }?.onHostFailed(scheme, host, port)
                    onFail?.invoke()
                } else {
                    // A successful response with null data runs neither callback. Otherwise the
                    // JSON is saved first, then each list goes to the type it was built from in
                    // resetDomainConfigs.
                    it.data?.let { data ->
                        KeyValueStore.putString("all_domain_config_30", GsonHolder.getGson().toJson(data), context)
                        //保存配置后更新各服务的备份域名

                        domainConfigs.firstOrNull {
                            it.retrofitType.key == RetrofitType.GW_SERVICE.key
                        }?.initBackupList(data.bizApiList)

                        domainConfigs.firstOrNull {
                            it.retrofitType.key == RetrofitType.REMOTE_CONFIG_SERVICE.key
                        }?.initBackupList(data.configApiList)

                        domainConfigs.firstOrNull {
                            it.retrofitType.key == RetrofitType.EVENT_SERVICE.key
                        }?.initBackupList(data.dot2List)

                        domainConfigs.firstOrNull {
                            it.retrofitType.key == RetrofitType.USER_TRACE_V1.key
                        }?.initBackupList(data.dot1List)

                        domainConfigs.firstOrNull {
                            it.retrofitType.key == RetrofitType.MEDIA_SERVICE.key
                        }?.initBackupList(data.lionList)

                        domainConfigs.firstOrNull {
                            it.retrofitType.key == RetrofitType.REPORT_SERVICE.key
                        }?.initBackupList(data.netMetricsList)

                        // This runs only after every matching entry has its new backup list.
                        onSuccess?.invoke(data)
                    }
                }
            }
        }

        @JvmStatic
        fun init(app: AppConfig4, initDomainConfigs: DomainConfigListSet) {
            setApp(app)
            resetDomainConfigs(initDomainConfigs)
        }

        @JvmStatic
        fun resetDomainConfigs(initDomainConfigs: DomainConfigListSet) {
            // The class cache is cleared as well, so service classes resolved earlier are looked
            // up again against the new entries.
            domainConfigs.clear()
            servicesByClass.clear()

            domainConfigs.add(DomainManager(RetrofitType.GW_SERVICE, initDomainConfigs.bizApiList))
            domainConfigs.add(DomainManager(RetrofitType.REMOTE_CONFIG_SERVICE, initDomainConfigs.configApiList))
            domainConfigs.add(DomainManager(RetrofitType.EVENT_SERVICE, initDomainConfigs.dot2List))

            domainConfigs.add(DomainManager(RetrofitType.USER_TRACE_V1, initDomainConfigs.dot1List))

            domainConfigs.add(DomainManager(RetrofitType.MEDIA_SERVICE, initDomainConfigs.lionList))

            domainConfigs.add(DomainManager(RetrofitType.REPORT_SERVICE, initDomainConfigs.netMetricsList))
        }

        @JvmStatic
        fun clearDomainBackups(context: Context) {
            // Only DomainManager entries lose their backups; removing the saved JSON makes
            // loadDomainConfig return null until the next successful fetch.
            domainConfigs.forEach {
                (it as? DomainManager)?.backupDomains?.clear()
            }
            KeyValueStore.remove("all_domain_config_30", context)
        }

        fun setApp(app: AppConfig4) {
            this.appConfig = app
        }

        @JvmStatic
        fun setBackupList(type: String, backupList: List<String>?) {
            // A type with no matching entry is ignored, and a null list is passed on to
            // initBackupList unchanged.
            val domainConfig = domainConfigs.firstOrNull {
                it.retrofitType.key == type
            }
            domainConfig?.initBackupList(backupList)
        }

        @JvmStatic
        inline fun <reified T : Any> createDefaultService(): T {
            // Being inline and reified, this uses only the public client and getDomainConfig, and
            // it resolves hosts exactly as createService does.
            return client.createApi(envType, getDomainConfig(T::class.java), T::class.java)
        }

        //根据服务类上的 RetrofitService 注解查找对应的域名配置，并按类缓存
        fun getDomainConfig(serviceClass: Class<*>): ApiHostProvider {
            val temp = servicesByClass[serviceClass]
            if (temp != null) {
                return temp
            }
            val retrofitService = serviceClass.annotations.firstOrNull {
                it.annotationClass == RetrofitService::class
            } as? RetrofitService
            // Priority: a non-blank annotation key, then the annotation's retrofitType key, then
            // the gateway key. For example, a blank key with MEDIA_SERVICE gives the media key,
            // and a class with no annotation gets the gateway key.
            val key = retrofitService?.key?.takeIf { it.isNotBlank() } ?: retrofitService?.retrofitType?.key ?: RetrofitType.GW_SERVICE.key
            val configService = domainConfigs.firstOrNull {
                it.retrofitType.key == key
            }
            // A missing config always throws and nothing is cached: IllegalStateException when
            // logged in, IllegalArgumentException otherwise.
            if (configService == null && getApp().isLoggedIn) {
                throw IllegalStateException("未对key:${key}添加配置，请添加后再调用")
            }
            if (configService != null) {
                servicesByClass[serviceClass] = configService
                return configService
            } else {
                throw IllegalArgumentException("Required value was null.")
            }
        }

        /**
         * 获取本地保存的域名配置，不存在或解析失败时返回 null
         */
        fun loadDomainConfig(context: Context): DomainConfigListSet? {
            // A missing value reads as empty and returns null; JSON that fails to parse is dropped
            // and also returns null.
            val defaultDomainConfigJson = KeyValueStore.getString("all_domain_config_30", "", context)
            if (defaultDomainConfigJson.isNotBlank()) {
                try {
                    return GsonHolder.getGson().fromJson(defaultDomainConfigJson, DomainConfigListSet::class.java)
                } catch (e: Exception) {
                }
            }
            return null
        }

        fun getApp(): AppConfig4 {
            return appConfig;
        }
        // The names that callers use for the calls above.

        @JvmStatic
        fun <T : Any> getService(clazz: Class<T>): T = createService(clazz)

        @JvmStatic
        fun <T : Any> create(clazz: Class<T>): T = createService(clazz)

        /** A bridge (DefaultPageActions) from BridgeRegistry, any other interface as an API service. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> get(clazz: Class<T>): T =
            if (DefaultPageActions::class.java.isAssignableFrom(clazz)) {
                // Bridge interfaces come from BridgeRegistry and never reach the domain configs or
                // the client.
                BridgeRegistry.getInstance(clazz as Class<DefaultPageActions>) as T
            } else {
                createService(clazz)
            }

        /**
         * This and the functions below return the companion itself, so any of them reaches the
         * same shared state.
         */
        val sp: Companion get() = this

        val clientManager: Companion get() = this

        @JvmStatic
        fun getInstance(): Companion = this

        @JvmStatic
        fun serviceCreator(): Companion = this

        @JvmStatic
        fun serviceFactory(): Companion = this

        @JvmStatic
        fun getServiceLocator(): Companion = this

        @JvmStatic
        fun client(): HostNetworkManager = client

        @JvmStatic
        fun defaultClient(): HostNetworkManager = client

        /** The host configuration of the gateway, which services without their own key use. */
        @JvmStatic
        fun defaultConfig(): ApiHostProvider = domainConfigs.first { it.retrofitType.key == RetrofitType.GW_SERVICE.key }

        /**
         * configFor and serviceConfig both share getDomainConfig's cache and its exceptions.
         */
        @JvmStatic
        fun configFor(serviceClass: Class<*>): ApiHostProvider = getDomainConfig(serviceClass)

        @JvmStatic
        fun serviceConfig(serviceClass: Class<*>): ApiHostProvider = getDomainConfig(serviceClass)

        /**
         * Without this name, the property's JVM getter would be getApp() and clash with the getApp
         * function above.
         */
        @get:JvmName("appConfig")
        val app: AppConfig4
            get() = getApp()

        @JvmStatic
        fun app(): AppConfig4 = getApp()
    }
}
