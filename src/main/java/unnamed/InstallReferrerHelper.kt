/*
 * Runs a one-time Play Install Referrer lookup on first launch, reports how it went, and lets a
 * deep link obtained later be compared against what the referrer carried. fetchOnFirstLaunch
 * persists a request counter and queues fetchInstallReferrer on one background thread. The
 * connection callback re-enters that thread, where handleReferrerResponse reads the details,
 * caches them with the read time and any app-scheme link pulled from the referrer query, reports
 * an install_referrer_result event and closes the client. reportDeferredUrlComparison reads those
 * volatile caches from any thread, so it sees referrer data only if the fetch has already
 * finished.
 */
package unnamed


import com.google.firebase.annotations.PublicApi
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.util.UrlUtils
import com.brimeto.android.util.deeplinks.CompareResult
import com.brimeto.android.util.deeplinks.InstallReferrerData
import com.brimeto.android.util.deeplinks.InstallReferrerResult
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Play Install Referrer 自主处理工具类。
 *
 * - 首次启动时通过 [fetchInstallReferrer] 单次请求 install referrer，并上报结果
 * - 通过 [resolveSchemeUrl] 校验并解码 raw URL
 * - 通过 [reportDeferredUrlComparison] 在 deferred link 数据就绪后上报对比结果
 */
object InstallReferrerHelper {

    private const val TAG = "InstallReferrerHelper"

    /** 合成 Uri 用的占位地址，仅用于 getQueryParameter 解析，无真实语义。 */
    private const val REFERRER_BASE_URL = "https://local/referrer"

    /** 多层 URL 编码解码最大深度。 */
    private const val MAX_DECODE_DEPTH = 3

    private const val RESPONSE_SERVICE_UNAVAILABLE = 1
    private const val RESPONSE_FEATURE_NOT_SUPPORTED = 2
    private const val RESPONSE_DEVELOPER_ERROR = 3
    private const val RESPONSE_UNKNOWN_ERROR = 4

    /**
     * A single daemon worker runs both the connection start and the response handling, so those
     * steps never overlap.
     */
    private val EXECUTOR: Executor = Executors.newSingleThreadExecutor { r ->
        Thread(r, "install-referrer").apply { isDaemon = true }
    }

    private val MAIN_HANDLER = Handler(Looper.getMainLooper())

    /**
     * 缓存供 [reportDeferredUrlComparison] 对比上报。
     */
    @Volatile private var cachedReferrerData: InstallReferrerData? = null

    /**
     * Set only when the referrer held a non-empty link that resolveSchemeUrl accepted; while null,
     * the comparison reports -1.
     */
    @Volatile private var cachedReferrerUrl: String? = null

    /**
     * Time the details were read, not the install time; written on every OK response, even when
     * reading the details returned null.
     */
    @Volatile private var cachedReferrerTimeMs: Long? = null

    // =====================================================================
    // 入口 API
    // =====================================================================

    @JvmStatic
    @PublicApi
    fun fetchOnFirstLaunch(context: Context) {
        if (!LaunchState.isFirstLaunch(context)) return
        val prefs = PreferenceStore.getPreferences()
        if (prefs.getInt("INSTALL_REFERRER_REQUEST_COUNT", 0) != 0) return

        // The counter is written with a synchronous commit before the task is queued, so a failed,
        // slow or killed fetch is not attempted again on a later launch.
        val editor = prefs.edit()
        editor.putInt("INSTALL_REFERRER_REQUEST_COUNT", 1)
        editor.commit()
        // Only the application context goes to the worker, so the queued task does not hold on to
        // the passed-in context.
        val appContext = context.applicationContext
        // Taken before queueing, so the reported costMs also covers the wait on the executor and
        // the connection setup.
        val startMs = System.currentTimeMillis()
        EXECUTOR.execute { fetchInstallReferrer(appContext, startMs) }
    }

    /**
     * 上报 SDK deferred URL 与 Play Install Referrer URL 的对比结果。
     */
    @JvmStatic
    @PublicApi
    fun reportDeferredUrlComparison(sdkDeferredUrl: String?, type: Int) {
        if (sdkDeferredUrl.isNullOrEmpty()) return

        val referrerUrl = cachedReferrerUrl
        val identical = if (referrerUrl.isNullOrEmpty()) -1 else if (referrerUrl == sdkDeferredUrl) 0 else 1

        val detail = CompareResult(
            installReferrerData = cachedReferrerData,
            installReferrerUrl = referrerUrl,
            installReferrerMs = cachedReferrerTimeMs,
            sdkDeferredUrl = sdkDeferredUrl,
            sdkDeferredMs = System.currentTimeMillis(),
            type = type,
            value = identical,
        )

        try {
            EventCenter.getInstance()
                .logEvent(null, "sdk_deferred_compare_install_referrer", GsonHolder.getGson().toJson(detail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 校验并解码 raw URL：要求能（多层解码后）形成应用 scheme（shopapp://）的 deep link。
     * 兼容 raw / encode × 1-N 层场景，最大解码 [MAX_DECODE_DEPTH] 层。
     *
     * @return 解码后的应用 scheme URL；无法解析时返回 null
     */
    fun resolveSchemeUrl(url: String): String? {
        var current = url
        // Checks before each of up to three decode rounds and once more afterwards; if each
        // decodeUrl call strips one layer, a link wrapped three times is accepted by the final
        // check, while four layers give null.
        repeat(MAX_DECODE_DEPTH) {
            if (isAppSchemeUrl(current)) return current
            val decoded = UrlUtils.decodeUrl(current) ?: current
            // No change, or a null from decodeUrl, means further rounds cannot help, so the method
            // returns null early.
            if (decoded == current) return null
            current = decoded
        }
        return if (isAppSchemeUrl(current)) current else null
    }

    // =====================================================================
    // 内部
    // =====================================================================

    private fun fetchInstallReferrer(appContext: Context, startMs: Long) {
        // A fresh client is built per fetch; startConnection returns at once and the outcome
        // arrives through the listener.
        val client = InstallReferrerClient.newBuilder(appContext).build()
        try {
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // The callback is handed back to the worker, so reading and reporting run
                    // there whichever thread delivers it.
                    EXECUTOR.execute { handleReferrerResponse(client, responseCode, startMs) }
                }

                // A disconnect is neither retried nor reported.
                override fun onInstallReferrerServiceDisconnected() {
                }
            })
        } catch (t: Exception) {
            t.printStackTrace()
            // 连接发起即失败时也上报一次结果
            logAndReportResult(startMs, -1)
            endConnectionSafely(client)
        }
    }

    private fun handleReferrerResponse(
        client: InstallReferrerClient,
        responseCode: Int,
        startMs: Long,
    ) {
        // Stays null for non-OK codes or when reading fails, and is reported along with the code
        // either way.
        var data: InstallReferrerData? = null
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                data = readReferrerData(client)
                cachedReferrerData = data
                cachedReferrerTimeMs = System.currentTimeMillis()
                // Only a non-empty resolved link overwrites the cache; otherwise the previous
                // value, null on the first run, is kept.
                extractDeepLink(data?.installReferrer)?.takeIf { it.isNotEmpty() }?.let {
                    cachedReferrerUrl = it
                }
            }
        } catch (t: Exception) {
            t.printStackTrace()
        } finally {
            // Runs for every setup callback, so each one yields exactly one result event and a
            // closed connection, even if reading threw.
            logAndReportResult(startMs, responseCode, data)
            endConnectionSafely(client)
        }
    }

    private fun readReferrerData(client: InstallReferrerClient): InstallReferrerData? {
        val details = try {
            // Null details or any Throwable from the call give null data instead of breaking the
            // response handling.
            client.getInstallReferrer() ?: return null
        } catch (t: Throwable) {
            t.printStackTrace()
            return null
        }

        // Each getter is guarded on its own, so one failing field becomes null without losing the
        // others.
        return InstallReferrerData(
            installReferrer = safeGet(details) { it.getInstallReferrer() },
            referrerClickTimestampSeconds = safeGet(details) { it.getReferrerClickTimestampSeconds() },
            installBeginTimestampSeconds = safeGet(details) { it.getInstallBeginTimestampSeconds() },
            googlePlayInstantParam = safeGet(details) { it.getGooglePlayInstantParam() },
            referrerClickTimestampServerSeconds = safeGet(details) { it.getReferrerClickTimestampServerSeconds() },
            installBeginTimestampServerSeconds = safeGet(details) { it.getInstallBeginTimestampServerSeconds() },
            installVersion = safeGet(details) { it.getInstallVersion() },
        )
    }

    /** 打印耗时日志并上报拉取结果。 */
    private fun logAndReportResult(
        startMs: Long,
        responseCode: Int,
        data: InstallReferrerData? = null,
    ) {
        // Measured from the time taken in fetchOnFirstLaunch, so it spans queueing, connection and
        // reading.
        val costMs = System.currentTimeMillis() - startMs
        Logger4.d(
            TAG,
            "Play referrer fetch costMs=$costMs responseCode=$responseCode " +
                    "installReferrer=${data?.installReferrer}",
        )
        try {
            EventCenter.getInstance().logEvent(
                null,
                "install_referrer_result",
                GsonHolder.getGson().toJson(
                    InstallReferrerResult(
                        responseCode = responseCode,
                        startMs = startMs,
                        costMs = costMs,
                        data = data,
                    ),
                ),
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isAppSchemeUrl(url: String): Boolean =
        url.startsWith("shopapp://", ignoreCase = true)

    /** 从 install_referrer 提取 deep link。优先 `deep_link_value`，回退 `af_dp`。 */
    private fun extractDeepLink(installReferrer: String?): String? {
        if (installReferrer.isNullOrEmpty()) return null
        val raw = try {
            Uri.parse("$REFERRER_BASE_URL?$installReferrer")
                .let { firstNonEmpty(it.getQueryParameter("deep_link_value"), it.getQueryParameter("af_dp")) }
        } catch (e: Exception) {
            null
        }
        return raw?.let { resolveSchemeUrl(it) }
    }

    private inline fun <reified T> safeGet(details: ReferrerDetails, getter: (ReferrerDetails) -> T?): T? =
        try {
            getter(details)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }

    private fun endConnectionSafely(client: InstallReferrerClient) {
        try {
            client.endConnection()
        } catch (ignored: Exception) {
        }
    }

    private fun firstNonEmpty(vararg values: String?): String? =
        values.firstOrNull { !it.isNullOrEmpty() }
}
