package unnamed

import com.google.firebase.annotations.PublicApi

import android.os.SystemClock
import com.fd.rmconfig.RemoteConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * 监控配置 — 从远程 RemoteConfig 读取白屏检测、域名等监控参数。
 *
 * 远程配置 key: android.h5.monitor.config
 * 远程配置获取或解析失败时保留当前值（初始为默认值，enabled=false）
 *
 * 远程配置只需提供需要覆盖的字段，完整结构如下：
 * ```json
 * {
 *   "enabled": false,               // 是否启用 h5n 监控全链路（总开关）
 *   "mode": "full",                 // 上报模式："full"=全量链路（默认），"errors_only"=仅异常时上报完整链路
 *   "url_patterns": [...],          // 监控 URL 关键词
 *   "api_domains": [...],           // Mtop API 域名白名单
 *   "api_exclude_patterns": [...],  // Mtop API 路径排除关键词
 *   "third_party_domains": [...],   // 第三方域名（与默认列表合并）
 *   "maxTerminateRetry": 2,         // 终止后最大重试次数
 *   "blankScreenAutoRetryEnabled": true, // 预请求白屏自动重试开关
 *   "responseBodyTailLength": 1500, // MTOP 异常时上报的响应体尾部字符数（字符串长度），默认 1500
 *   "blankScreenDelaySec": 8,          // PWA 就绪超时（白屏前置终止）延迟秒数，默认 8
 *   "blankScreenTimeoutSec": 10,       // 容器错误监听等待秒数，默认 10
 *   "shortLinkFallbackEnabled": true,  // 短链重定向失败时是否启用兜底策略
 *   "shortLinkPreResolveEnabled": false, // 是否预解析短链取真实地址再匹配域名，默认 false
 *   "shortLinkResolveTimeout": 10,     // 短链解析超时秒数
 *   "shortLinkFallbackDomains": [...], // 需要提取真实域名的短链域名（空列表不覆盖）
 *   "shortLinkPreResolveDomains": [...] // 需要预解析短链取真实地址的域名（空列表不覆盖）
 * }
 * ```
 */
class MonitorConfig private constructor() {

    /**
     * Holds the lazily created shared instance and the default lists. The instance fields start
     * from these lists, and refresh merges its third-party domains into one of them.
     */
    companion object {
        /**
         * Minimum gap, in elapsed-realtime milliseconds, between fetches made through
         * refreshIfStale. refresh itself ignores it. For example, a call 3000 ms after the last
         * stamp returns early, while a call 5000 ms after it fetches again.
         */
        private const val REFRESH_INTERVAL_MS = 5000L

        /** errors_only 模式：仅异常时上报链路 */
        const val MODE_ERRORS_ONLY = "errors_only"

        /** full 模式：全量上报链路（默认） */
        const val MODE_FULL = "full"

        /**
         * Volatile, so the unlocked first read in getSharedInstance sees an instance fully
         * published by another thread.
         */
        @Volatile
        private var instance: MonitorConfig? = null

        /**
         * 获取监控配置共享实例，首次创建时从远程 RemoteConfig 刷新
         */
        @PublicApi
        @JvmStatic
        fun getSharedInstance(): MonitorConfig {
            // Double-checked locking. Threads read instance without the lock, and only when it is
            // null do they lock the companion and check again, so a single MonitorConfig is built.
            return instance ?: synchronized(this) {
                instance ?: MonitorConfig().also {
                    // The remote fetch runs inside the lock, so concurrent first callers wait for
                    // it. refresh does not set lastRefreshTime, so the next refreshIfStale
                    // compares against 0 and normally fetches again.
                    it.refresh()
                    instance = it
                }
            }
        }

        // ---- 默认值 ----
        val DEFAULT_URL_PATTERNS = listOf("refund/service","logis/detail", "shortlink.example")
        /**
         * These stay in place unless the remote config supplies a non-empty list for this key.
         */
        val DEFAULT_SHORT_LINK_FALLBACK_DOMAINS = listOf("shortlink.example", "affiliate.example", "shop-pl.example", "go.shop-app.example")
        val DEFAULT_SHORT_LINK_PRE_RESOLVE_DOMAINS = listOf("shortlink.example", "go.shop-app.example")
        val DEFAULT_API_DOMAINS = listOf("shop-app.example",".brand-one.",".brand-two.",".brand-three.",".brand-four.",".brand-five.","shortlink.example")
        val DEFAULT_API_EXCLUDE_PATTERNS = listOf("/dotMets","/dotRecords","/dot/", "/log/","/tracking")
        /**
         * Base set for third_party_domains. Remote entries are added to it and never replace it,
         * so these entries remain after every refresh.
         */
        val DEFAULT_THIRD_PARTY_DOMAINS = listOf(
            "clarity.ms", "google-analytics.com", "googletagmanager.com",
            "googlesyndication.com", "doubleclick.net", "facebook.net",
            "facebook.com/tr", "hotjar.com", "sentry.io",
            "cdn.amplitude.com", "mixpanel.com", "segment.io", "segment.com",
            "cloudfront.net", "aldabex.com", "analytics.google.com",
            "google.com/ccm", "google.com/rmkt", "snapchat.com", "tiktok.com"
        )
    }

    // ---- 可变字段：由 refresh() 从远程配置更新 ----

    /** 是否启用监控全链路 */
    @Volatile private var enabled: Boolean = false

    /**
     * 上报模式：
     * - "full"：全量上报完整链路（默认）
     * - "errors_only"：仅异常时上报完整链路
     */
    @Volatile private var mode: String = MODE_FULL

    /** 监控 URL 关键词列表 */
    @Volatile private var urlPatterns: List<String> = DEFAULT_URL_PATTERNS

    /** Mtop API 域名白名单 */
    @Volatile private var apiDomains: List<String> = DEFAULT_API_DOMAINS

    /** Mtop API 路径排除关键词 */
    @Volatile private var apiExcludePatterns: List<String> = DEFAULT_API_EXCLUDE_PATTERNS

    /** 第三方域名列表 */
    @Volatile private var thirdPartyDomains: List<String> = DEFAULT_THIRD_PARTY_DOMAINS

    /** 终止后最大重试次数 */
    @Volatile private var maxTerminateRetry: Int = 2

    /** 预请求白屏自动重试是否开启（默认 true，远程可关闭） */
    @Volatile private var blankScreenAutoRetryEnabled: Boolean = true

    /** MTOP 异常时上报的响应体尾部长度（字符数），默认 1500 */
    @Volatile private var responseBodyTailLength: Int = 1500

    /** PWA 就绪超时（白屏前置终止）延迟秒数，默认 8s */
    @Volatile private var blankScreenDelaySec: Double = 8.0

    /** 容器错误监听等待秒数，默认 10s */
    @Volatile private var blankScreenTimeoutSec: Double = 10.0

    /** 短链重定向失败时是否启用兜底策略 */
    @Volatile private var shortLinkFallbackEnabled: Boolean = true

    /** 是否预解析关键词短链取真实地址再匹配域名 */
    @Volatile private var shortLinkPreResolveEnabled: Boolean = false

    /** 短链解析超时秒数 */
    @Volatile private var shortLinkResolveTimeout: Double = 10.0

    /** 需要兜底提取真实域名的短链域名列表 */
    @Volatile private var shortLinkFallbackDomains: List<String> = DEFAULT_SHORT_LINK_FALLBACK_DOMAINS

    /** 需要预解析短链取真实地址的域名列表 */
    @Volatile private var shortLinkPreResolveDomains: List<String> = DEFAULT_SHORT_LINK_PRE_RESOLVE_DOMAINS

    /** 上一次刷新时间 */
    @Volatile private var lastRefreshTime: Long = 0L

    // ---- getters ----

    fun isEnabled(): Boolean = enabled

    fun getMode(): String = mode

    /**
     * Exact string comparison. Any other stored mode, including an unrecognized or differently
     * cased value from remote, counts as not full.
     */
    fun isFullMode(): Boolean = MODE_FULL == mode

    /**
     * Returns the current list reference. refresh swaps in new lists instead of mutating them, so
     * a caller holding an older reference keeps the older values.
     */
    fun getUrlPatterns(): List<String> = urlPatterns

    fun getApiDomains(): List<String> = apiDomains

    fun getApiExcludePatterns(): List<String> = apiExcludePatterns

    fun getThirdPartyDomains(): List<String> = thirdPartyDomains

    fun getMaxTerminateRetry(): Int = maxTerminateRetry

    fun isBlankScreenAutoRetryEnabled(): Boolean = blankScreenAutoRetryEnabled

    fun getResponseBodyTailLength(): Int = responseBodyTailLength

    fun getBlankScreenDelaySec(): Double = blankScreenDelaySec
    fun getBlankScreenTimeoutSec(): Double = blankScreenTimeoutSec

    fun isShortLinkFallbackEnabled(): Boolean = shortLinkFallbackEnabled

    fun isShortLinkPreResolveEnabled(): Boolean = shortLinkPreResolveEnabled

    fun getShortLinkResolveTimeout(): Double = shortLinkResolveTimeout

    fun getShortLinkFallbackDomains(): List<String> = shortLinkFallbackDomains

    fun getShortLinkPreResolveDomains(): List<String> = shortLinkPreResolveDomains

    // ---- refresh ----

    /**
     * 限频刷新（5 秒内不重复拉取远程配置）
     */
    fun refreshIfStale() {
        // elapsedRealtime is monotonic and counts through sleep, so wall-clock changes cannot skip
        // or force a fetch.
        val now = SystemClock.elapsedRealtime()
        if (now - lastRefreshTime < REFRESH_INTERVAL_MS) return
        // The stamp is written before fetching, so a failed fetch still waits the full interval.
        // The check and the write are not atomic, so two threads arriving together may both fetch
        // and write the same fields.
        lastRefreshTime = now
        refresh()
    }

    /**
     * 从远程配置更新监控参数（覆盖当前值）
     */
    fun refresh() {
        try {
            val configJson: String? = RemoteConfig.getConfigOrDefault(
                "android.h5.monitor.config",
                ""
            )
            // Null and whitespace-only values are both reduced to blank text and handled by the
            // early return, leaving every field unchanged.
            val jsonStr = configJson?.trim() ?: ""
            if (jsonStr.isEmpty()) return

            // Malformed text or a non-object top level throws here, and the catch below leaves all
            // fields untouched. The opt* readers after this line return fallbacks instead of
            // throwing on wrong types.
            val json = JSONObject(jsonStr)

            if (json.has("enabled")) {
                // The has() guard plus the current-value fallback means both a missing key and a
                // non-boolean value such as 123 keep the current setting.
                enabled = json.optBoolean("enabled", enabled)
            }
            // 未提供或为空时保留当前模式
            val mode = json.optString("mode")
                .takeIf { it.isNotEmpty() }
            // A missing or empty mode keeps the current one. Any other non-empty text is stored
            // unchecked.
            if (mode != null) this.mode = mode
            // Unlike the short-link lists, these three replace the current list even when parsing
            // yields nothing, so [] or [""] leaves an empty list. A value that is not an array is
            // ignored.
            json.optJSONArray("url_patterns")?.let {
                urlPatterns = parseStringArray(it)
            }
            json.optJSONArray("api_domains")?.let {
                apiDomains = parseStringArray(it)
            }
            json.optJSONArray("api_exclude_patterns")?.let {
                apiExcludePatterns = parseStringArray(it)
            }
            json.optJSONArray("third_party_domains")?.let {
                // Defaults come first, then new remote entries in their order, with duplicates
                // dropped. Defaults [a, b] plus remote [b, c] give [a, b, c]. Each merge starts
                // from the defaults, so remote entries dropped from a later config disappear.
                val merged = LinkedHashSet(DEFAULT_THIRD_PARTY_DOMAINS)
                merged.addAll(parseStringArray(it))
                thirdPartyDomains = merged.toList()
            }
            if (json.has("maxTerminateRetry")) {
                // optInt coerces numeric text and truncates fractions, so 2.7 is stored as 2.
                // There is no range check here.
                maxTerminateRetry = json.optInt("maxTerminateRetry", maxTerminateRetry)
            }
            if (json.has("blankScreenAutoRetryEnabled")) {
                blankScreenAutoRetryEnabled = json.optBoolean("blankScreenAutoRetryEnabled", blankScreenAutoRetryEnabled)
            }
            if (json.has("responseBodyTailLength")) {
                responseBodyTailLength = json.optInt("responseBodyTailLength", responseBodyTailLength)
            }
            if (json.has("blankScreenDelaySec")) {
                // optDouble accepts whole numbers and numeric text, so 8 becomes 8.0. A
                // non-numeric value keeps the current seconds.
                blankScreenDelaySec = json.optDouble("blankScreenDelaySec", blankScreenDelaySec)
            }
            if (json.has("blankScreenTimeoutSec")) {
                blankScreenTimeoutSec = json.optDouble("blankScreenTimeoutSec", blankScreenTimeoutSec)
            }
            if (json.has("shortLinkFallbackEnabled")) {
                shortLinkFallbackEnabled = json.optBoolean("shortLinkFallbackEnabled", shortLinkFallbackEnabled)
            }
            if (json.has("shortLinkPreResolveEnabled")) {
                shortLinkPreResolveEnabled = json.optBoolean("shortLinkPreResolveEnabled", shortLinkPreResolveEnabled)
            }
            if (json.has("shortLinkResolveTimeout")) {
                shortLinkResolveTimeout = json.optDouble("shortLinkResolveTimeout", shortLinkResolveTimeout)
            }
            json.optJSONArray("shortLinkFallbackDomains")?.let {
                // An empty parsed list keeps the previous domains, so [] or [""] cannot clear this
                // list remotely.
                parseStringArray(it).takeIf { list -> list.isNotEmpty() }?.let { domains ->
                    shortLinkFallbackDomains = domains
                }
            }
            json.optJSONArray("shortLinkPreResolveDomains")?.let {
                parseStringArray(it).takeIf { list -> list.isNotEmpty() }?.let { domains ->
                    shortLinkPreResolveDomains = domains
                }
            }

        } catch (ignored: Throwable) {
            // 解析失败不影响当前配置
        }
    }

    /**
     * Builds a fresh list sized to the array. Each element passes through optString, so numbers
     * are kept as their text and empty entries are skipped.
     */
    private fun parseStringArray(array: JSONArray): List<String> {
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) {
            val entry = array.optString(i)
            if (!entry.isNullOrEmpty()) list.add(entry)
        }
        return list
    }
}

/**
 * Whether the url is on one of the short-link fallback domains (shortLinkFallbackDomains), whose
 * real address is resolved after a failed load; the pre-resolve twin is H5Monitor.matchesBlockedUrl.
 */
fun H5Monitor.matchesIgnoredUrl(url: String?): Boolean {
    // A null or empty url returns false without creating or reading the shared instance.
    if (url.isNullOrEmpty()) return false
    // Plain substring test on the whole url, so a listed domain appearing in a path or query also
    // matches. This reads the current list without calling refreshIfStale. The first call may
    // trigger the synchronous fetch in getSharedInstance.
    return MonitorConfig.getSharedInstance().getShortLinkFallbackDomains().any { url.contains(it) }
}
