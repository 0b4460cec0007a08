/*
 * Builds and holds one OkHttp client, its persistent cookie store and the Retrofit instances
 * behind the service interfaces that createApi returns. The client and the call-adapter contract
 * are created lazily on first use. createApi hands ServiceApiCache a factory that builds a
 * Retrofit on the shared client for the environment's host. Each request passes through a fixed
 * chain of interceptors, and the Retrofit call factory also tags requests with their host provider
 * and may add the escape-sign header.
 */
package unnamed

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import android.content.Context
import com.drabebex.android.base.netclient.DomainBackupInterceptor
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.di.service.client.ServiceConfig
import com.brimeto.android.di.service.client.util.EnvType
import com.brimeto.common.security.SecurityUtil
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import java.util.concurrent.TimeUnit
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

class HostNetworkManager(
    private val app: AppConfig4,
    autoSwitchHostList: List<HostFailureListener>,
    reporter: ApiEventReporter = PerformanceReporter
) {

    val contextProvider: () -> Context = { app.context }
    /**
     * This is built eagerly at construction, so app.context must already exist. The same jar goes
     * to the OkHttp client, so clearCookies affects the client's later requests.
     */
    private val cookieJar = PersistentCookieJar(
        SetCookieCache(), SharedPrefsCookiePersistor(contextProvider.invoke().applicationContext)
    )

    val serviceClient: BaseCallAdapterContract<BaseResponse<*>> by lazy { createServiceClient(this, reporter) }

    private val okHttpClient by lazy { buildOkHttpClient(this, reporter) }

    val httpClient: OkHttpClient
        get() = okHttpClient

    fun clearCookies() {
        cookieJar.clear()
    }

    fun loadCookies(httpUrl: HttpUrl): List<Cookie> {
        return cookieJar.loadForRequest(httpUrl)
    }

    private fun buildOkHttpClient(
        networkManager: HostNetworkManager, reporter: ApiEventReporter?
    ): OkHttpClient = networkManager.run {
        // Interceptors run in the order added: user agent, auth header, signing, app interceptors,
        // reporting, then domain backup. contextProvider() is evaluated once here, so the
        // interceptors keep the Context that existed at build time. The app interceptors check
        // isLoggedIn on each request, not at build time. callTimeout caps the whole call at one
        // minute, while connect, read and write are each capped at 20 seconds.
        OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .callTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            // 自定义Dns
            .dns(FallbackDnsResolver(reporter))
            .addInterceptor(UserAgentInterceptor(networkManager, app))
            .addInterceptor(AuthHeaderInterceptor(contextProvider()))
            .addInterceptor(
                RequestSignInterceptor(
                    contextProvider(),
                    { getAppToken(networkManager) },
                    { getDeviceSign(networkManager) },
                    reporter
                )
            )
            .also { builder ->
                app.interceptors.forEach { interceptor ->
                    builder.addInterceptor(Interceptor { chain ->
                        if (app.isLoggedIn) interceptor.intercept(chain) else chain.proceed(chain.request())
                    })
                }
            }
            .also { clientBuilder ->
                reporter?.let {
                    // The event listener and the reporting interceptor receive this same list of
                    // codes.
                    val fallbackCodes = listOf(ERROR_FALLBACK_TIMEOUT, ERROR_FALLBACK_NET_ERROR)
                    clientBuilder.eventListenerFactory(ApiEventListenerFactory(it, fallbackCodes))
                    clientBuilder.addInterceptor(
                        ReportingInterceptor(contextProvider(), it, fallbackCodes) { getAppName(networkManager) }
                    )
                }
            }
            .addInterceptor(DomainBackupInterceptor(contextProvider(), ::isTestEnvironment))
            .applySecurityConfig() // 添加所需的密码套件
            .build()
    }

    // MODERN_TLS plus one extra cipher suite, cleartext still allowed
    private fun OkHttpClient.Builder.applySecurityConfig(): OkHttpClient.Builder = apply {
        val spec = ConnectionSpec.MODERN_TLS
        // cipherSuites is nullable. If it is null, connectionSpecs is never called and the builder
        // keeps OkHttp's default specs.
        spec.cipherSuites?.toMutableList()?.let { suites ->
            suites.add(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA)
            val modernSpec = ConnectionSpec.Builder(spec).cipherSuites(*suites.toTypedArray()).build()
            connectionSpecs(listOf(ConnectionSpec.CLEARTEXT, modernSpec))
        }
    }

    companion object {
        private const val ERROR_FALLBACK_TIMEOUT = 1001
        private const val ERROR_FALLBACK_NET_ERROR = 6304

        private fun getAppName(networkManager: HostNetworkManager) = networkManager.app.appName
        private fun getAppToken(networkManager: HostNetworkManager) = networkManager.app.token
        private fun getDeviceSign(networkManager: HostNetworkManager): String =
            SecurityUtil.getDeviceSign(networkManager.contextProvider.invoke())

        private fun configureHost(networkManager: HostNetworkManager, stat: RawStatData) {
            // AppConfig4's userId and channel carry the current page's name and url.
            stat.page_name = networkManager.app.userId
            stat.page_url = networkManager.app.channel
        }

        private fun createServiceClient(
            networkManager: HostNetworkManager,
            reporter: ApiEventReporter?
        ): BaseCallAdapterContract<BaseResponse<*>> = networkManager.run {
            // failureNotifier receives the provider itself rather than a Context. Every code
            // passed to loginCodeHandler is forwarded to app.onErrorCode.
            BaseCallAdapterContract(
                contextProvider = contextProvider,
                exceptionMapper = ResultCodes3,
                baseResponseClass = BaseResponse::class.java,
                failureNotifier = NetErrorMessageMapper(contextProvider),
                loadingDelegate = ApiLoadingDelegate(app, reporter),
                userBlockedResolver = app.blockedIds,
                loginCodeHandler = {
                    app.onErrorCode(it)
                },
            )
        }

        /**
         * The tag is set whether or not enabled is true, so every request carries its
         * domainConfig, readable with request.tag(HostFailureListener::class.java). This compiles
         * only because ApiHostProvider is a subtype of HostFailureListener.
         */
        private fun addEscapeSignHeader(enabled: Boolean, domainConfig: ApiHostProvider, it: Request.Builder) {
            if (enabled) {
                it.addHeader("escape_sign", "true")
            }
            it.tag(HostFailureListener::class.java, domainConfig)
        }

        private fun createService(
            networkManager: HostNetworkManager,
            domainConfig: ApiHostProvider,
            serviceApi: Class<*>,
            env: EnvType,
        ): Retrofit = networkManager.run {
            // Every Retrofit built here shares okHttpClient, along with its interceptors, cookie
            // jar and connection pool. The first call builds that client.
            buildRetrofit(
                client = okHttpClient,
                baseUrl = domainConfig.host(env),
                serviceApi = serviceApi,
                domainConfig = domainConfig
            )
        }

        /**
         * DomainBackupInterceptor holds a reference to this function, so the flag is read again on
         * each call and later changes take effect.
         */
        private fun isTestEnvironment(): Boolean {
            return ServiceConfig.isBackupDomainEnabled
        }
    }

    private fun buildRetrofit(
        client: OkHttpClient, baseUrl: String, serviceApi: Class<*>, domainConfig: ApiHostProvider
    ): Retrofit = run {
        // Only annotations on the interface type are checked, not annotations on its methods. The
        // result feeds both the header hook and the string converter.
        val escapeSign = serviceApi.annotations.any { it.annotationClass == EscapeSignAnnotation::class }
        // Retrofit tries call adapters and converters in the order they are added.
        // GsonConverterFactory accepts any body type, so the two converters before it must stay
        // ahead of it. GsonStringConverterFactory is reached for string conversions, which the
        // Gson factory does not supply.
        Retrofit.Builder().callFactory(
            OkHttpClientWrapper(client, { configureHost(this, it) }) {
                addEscapeSignHeader(escapeSign, domainConfig, it)
            }
        ).baseUrl(baseUrl)
            .addCallAdapterFactory(DeferredCallAdapterFactory.create(serviceClient))
            .addCallAdapterFactory(ApiCallAdapterFactory(serviceClient))
            .addCallAdapterFactory(ApiResultCallAdapterFactory(serviceClient))
            .addConverterFactory(JsonBodyConverterFactory.create(GsonHolder.getGson()))
            .addConverterFactory(ParamAnnotationConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonHolder.getGson()))
            .addConverterFactory(GsonStringConverterFactory.create(GsonHolder.getGson(), escapeSign))
            .build()
    }

    /**
     * getService receives the retrofit type, the environment and the interface class. It also gets
     * a factory that builds a Retrofit for whatever EnvType is passed to it.
     */
    fun <T : Any> createApi(envType: EnvType, domainConfig: ApiHostProvider, serviceApi: Class<T>): T {
        return ServiceApiCache.instance.getService(domainConfig.retrofitType, envType, serviceApi) {
            createService(this, domainConfig, serviceApi, it)
        }
    }

    /** createApi under the name most callers use. */
    fun <T : Any> init(envType: EnvType, domainConfig: ApiHostProvider, serviceApi: Class<T>): T =
        createApi(envType, domainConfig, serviceApi)

}
