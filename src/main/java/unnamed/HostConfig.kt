/*
 * Turns the remote host config into five domain lists, falling back to the hard-coded defaults,
 * and uses them to build a host regex and to send item URLs to an external app through a deep
 * link. loadHostLists is the only place lists are produced. It reads the config string and returns
 * the cached result while that string is unchanged; otherwise it reparses and stores the string
 * and the result together under the lock. openYepUrl runs a chain of checks: isYepAppInstalled,
 * then the host or query test, then buildYepDeepLink, and only then starts the activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import org.json.JSONObject

/**
 * 统一解析并缓存远端下发的 host 配置项（h5.external.host.config）。
 *
 * 配置结构示例：
 * {
 *   "in_app": [...],
 *   "origin_tag": [...],
 *   "safari": [...],
 *   "yep": [...],
 *   "absorb_window_open": []   // 可选；缺失或为 null 时使用默认值
 * }
 *
 * 默认值作为配置未下发、解析失败或列表为空时的兜底。
 */
object HostConfig {

    // in_app 项默认域名；线上由配置的 in_app 项下发，优先生效。
    private val inAppDefaults = listOf("onlyaff.app", "hacoo.pl", "hacoo.app", "f0r.co")

    // origin_tag 项默认域名（Linktree）；线上由配置的 origin_tag 项下发，优先生效。
    private val originTagDefaults = listOf("linktr.ee", "tr.ee")

    // safari 项默认域名（Telegram、WhatsApp）；线上由配置的 safari 项下发，优先生效。
    private val safariDefaults = listOf("t.me", "telegram.me", "wa.me", "whatsapp.com")

    // Yep 应用唤起的默认域名（taobao、tmall、1688）；线上由配置的 yep 项下发，优先生效。
    private val yepDefaults = listOf("taobao.com", "tmall.com", "1688.com")

    /**
     * absorb_window_open 项的默认 host。
     * 仅当配置中该 key 缺失或为 null 时使用；下发空数组时结果为空列表。
     */
    private val absorbWindowOpenDefaults = listOf("worthepenny.com")

    /**
     * Result parsed from lastConfigJson; it is written only inside loadHostLists, in the same
     * locked block as lastConfigJson.
     */
    @Volatile
    private var cachedHostLists: HostLists? = null

    /**
     * Raw config string that produced cachedHostLists, compared by equality so an unchanged config
     * is not parsed again.
     */
    @Volatile
    private var lastConfigJson: String? = null

    /** 拼接所有 host 列表的域名正则（点号转义，以 | 分隔） */
    fun buildHostPattern(): String {
        // Reloads on each call, so the pattern follows config changes; absorbWindowOpen is left
        // out of the pattern.
        val lists = loadHostLists()
        // The linked set keeps first-seen order and drops duplicates across lists, so a host
        // present in both in_app and yep appears once.
        val set = linkedSetOf<String>().apply {
            addAll(lists.inApp)
            addAll(lists.originTag)
            addAll(lists.safari)
            addAll(lists.yep)
        }
        val fallback = (inAppDefaults + originTagDefaults + safariDefaults + yepDefaults)
        // Each dot is escaped and the hosts are joined as alternatives, e.g. "t.me" and "wa.me"
        // give "t\.me|wa\.me"; no anchors or groups are added, so callers must wrap it.
        return (if (set.isEmpty()) fallback else set.toList())
            .joinToString(separator = "|") { it.replace(".", "\\.") }
    }

    /** 检查 host 是否命中给定后缀列表 */
    fun matchesHostSuffix(host: String?, suffixes: List<String>): Boolean {
        // A null or blank host, or an empty suffix list, never matches.
        if (host.isNullOrBlank() || suffixes.isEmpty()) return false
        // Lowercases the host and cuts it at the first colon to drop a port, e.g. "A.T.ME:443"
        // becomes "a.t.me"; suffixes are not lowercased here and rely on the lists already being
        // lowercase.
        val lower = host.lowercase().let { rawHost ->
            val colonIndex = rawHost.indexOf(':')
            if (colonIndex >= 0) rawHost.substring(0, colonIndex) else rawHost
        }
        // Matches exactly or on a dot boundary: "m.t.me" matches "t.me" but "nott.me" does not.
        return suffixes.any { lower == it || lower.endsWith(".$it") }
    }

    fun isYepAppInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.yepexpress.android", 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("yepexpress://"))
            intent.resolveActivity(context.packageManager) != null
        }
    }

    /** 获取 host 列表：优先远端配置，缺省时降级为硬编码默认值 */
    fun getHostLists(): HostLists = loadHostLists()

    @Synchronized
    private fun loadHostLists(): HostLists {
        // A missing or blank config returns fresh defaults and leaves the cache untouched.
        val configStr = RemoteConfigHelper.getConfigValue("h5.external.host.config")
        if (configStr.isNullOrBlank()) return defaultLists()
        // 配置未变化时复用缓存
        if (configStr == lastConfigJson) return cachedHostLists ?: defaultLists()

        // Any parse failure, such as malformed JSON, yields all defaults; that result is still
        // cached below, so the same bad string is not reparsed.
        val lists = try {
            val obj = JSONObject(configStr)
            HostLists(
                inApp = parseList(obj, "in_app", inAppDefaults),
                originTag = parseList(obj, "origin_tag", originTagDefaults),
                safari = parseList(obj, "safari", safariDefaults),
                yep = parseList(obj, "yep", yepDefaults),
                // 远端下发的可选字段：缺失或为 null → 降级到硬编码默认
                absorbWindowOpen = parseOptionalList(obj, "absorb_window_open", absorbWindowOpenDefaults)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            defaultLists()
        }
        lastConfigJson = configStr
        cachedHostLists = lists
        return lists
    }

    fun openYepUrl(context: Context, url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        if (!isYepAppInstalled(context)) return false
        val uri = Uri.parse(url) ?: return false
        val matchesYepHost = matchesHostSuffix(uri.host, getHostLists().yep)
        // A vendor_type query value of "1688" admits the URL even when its host is not in the yep
        // list.
        val isVendor1688 = uri.getQueryParameter("vendor_type") == "1688"
        if (!matchesYepHost && !isVendor1688) return false
        val deeplink = buildYepDeepLink(url)
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun buildYepDeepLink(itemUrl: String): String {
        val keyword = Uri.Builder().scheme("yepexpress").authority("yep_s")
            .appendQueryParameter("keyword",itemUrl).build()
        return keyword.toString()
    }

    private fun defaultLists() = HostLists(
        inAppDefaults, originTagDefaults, safariDefaults, yepDefaults,
        absorbWindowOpen = absorbWindowOpenDefaults
    )

    /** 解析必选列表字段：缺失或空时返回 fallback */
    private fun parseList(obj: JSONObject, key: String, fallback: List<String>): List<String> {
        // A missing key, or a value that is not an array, gives the fallback.
        val arr = obj.optJSONArray(key) ?: return fallback
        val list = ArrayList<String>(arr.length())
        for (i in 0 until arr.length()) {
            // Entries are trimmed and lowercased, and blank ones are dropped.
            arr.optString(i).trim().lowercase().takeIf { it.isNotEmpty() }?.let(list::add)
        }
        // An array with no usable entries falls back to the defaults, unlike parseOptionalList,
        // where an empty array stays empty.
        return if (list.isEmpty()) fallback else list
    }

    /**
     * 解析可选列表字段：
     * - key 缺失、为 null 或不是数组 → fallback
     * - key 存在但为空数组 → 空列表
     * - key 存在且非空 → 远端列表
     */
    private fun parseOptionalList(obj: JSONObject, key: String, fallback: List<String>): List<String> {
        // An explicit empty array passes this check and returns an empty list, which turns the
        // feature's hosts off.
        if (!obj.has(key) || obj.isNull(key)) return fallback
        val arr = obj.optJSONArray(key) ?: return fallback
        val list = ArrayList<String>(arr.length())
        for (i in 0 until arr.length()) {
            arr.optString(i).trim().lowercase().takeIf { it.isNotEmpty() }?.let(list::add)
        }
        return list
    }

    /**
     * As a data class, two results compare equal when all five lists hold the same entries.
     */
    data class HostLists(
        val inApp: List<String>,
        val originTag: List<String>,
        val safari: List<String>,
        val yep: List<String>,
        /** absorb_window_open 项的 host 列表，解析规则见 [parseOptionalList]。 */
        val absorbWindowOpen: List<String>,
    )
}
