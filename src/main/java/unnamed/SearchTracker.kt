package unnamed

import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.api.search.SearchEntry
import com.fd.lib.eventcenter.EventCenter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * 搜索埋点门面。
 *
 * 集中管理 search_* 事件的上报，以及曝光类事件的去重。
 */
object SearchTracker {

    // ==================== Event Keys ====================

    // 基础
    const val SUBMIT_EVENT = "search_submit"
    const val NO_RESULT_SHOW_EVENT = "search_no_result_show"
    const val OUTLINK_CLICK_EVENT = "search_outlink_click"

    // 无结果增强曝光
    const val NO_RESULT_GUESS_SHOW_EVENT = "search_no_result_guess_show"
    const val NO_RESULT_GUESS_CLICK_EVENT = "search_no_result_guess_click"
    const val NO_RESULT_ACTIVITY_SHOW_EVENT = "search_no_result_activity_show"
    const val NO_RESULT_ACTIVITY_CLICK_EVENT = "search_no_result_activity_click"

    // 交互入口点击
    const val HISTORY_CLICK_EVENT = "search_history_click"
    const val SUGGEST_CLICK_EVENT = "search_suggest_click"
    const val HOTWORD_CLICK_EVENT = "search_hotword_click"
    const val REDIRECT_URL_OPEN_EVENT = "search_redirect_url_open"

    // 返回耗时
    const val RESULT_RETURN_INTERVAL_EVENT = "search_result_return_interval"

    // Feed信息流
    const val TIPS_CARD_CLICK_EVENT = "search_tips_card_click"
    const val WALL_NOTE_CLICK_EVENT = "search_wall_note_click"
    const val WALL_USER_CLICK_EVENT = "search_wall_user_click"

    // 导航 WebView
    const val DEAL_WEB_SHOW_EVENT = "search_deal_web_show"
    const val DEAL_WEB_CLICK_EVENT = "search_deal_web_click"
    const val DEAL_WEB_RETURN_SEARCH_EVENT = "search_deal_web_return_search"
    const val DEAL_WEB_SUGGEST_SHOW_EVENT = "search_deal_web_suggest_show"
    const val DEAL_WEB_SUGGEST_CLICK_EVENT = "search_deal_web_suggest_click"
    const val DEAL_WEB_CONFIG_ERROR_EVENT = "search_deal_web_config_error"

    // 收起关闭按钮
    const val FOLD_CLICK_EVENT = "search_fold_click"

    /**
     * resolveEventName returns one of these two names.
     */
    const val GOODS_SEARCH_EVENT = "goods_search"
    const val NOTE_SEARCH_ENTRY_EVENT = "note_search_entry"

    // 曝光类埋点去重（同一 key 只上报一次）
    //   noResultShownKeys     : 已上报「无结果曝光」的 key（key = sessionId [+ | + tab]）
    //   guessShownKeys        : 已上报「无结果-猜你喜欢曝光」的 key（key = sessionId|itemId）
    //   activityShownSessions : 已上报「无结果-活动入口曝光」的 sessionId
    //   dealWebShownKeys      : 已上报「DealWebView 曝光」的 key（key = sessionId|tab）
    private val noResultShownKeys = ConcurrentHashMap.newKeySet<String>()
    private val guessShownKeys = ConcurrentHashMap.newKeySet<String>()
    private val activityShownSessions = ConcurrentHashMap.newKeySet<String>()
    private val dealWebShownKeys = ConcurrentHashMap.newKeySet<String>()

    /** 清空所有曝光去重记录 */
    fun clearShownRecords() {
        noResultShownKeys.clear()
        guessShownKeys.clear()
        activityShownSessions.clear()
        dealWebShownKeys.clear()
    }

    // ==================== 基础上报 ====================

    /**
     * 上报搜索提交事件。
     *
     * @param keyword        搜索关键词
     * @param fromType       触发来源，非空白时才上报
     * @param searchEntrance 搜索入口，非空白时才上报
     * @param sessionId      搜索会话 ID
     */
    fun trackSubmit(keyword: String, fromType: String?, searchEntrance: String?, sessionId: String) {
        val params = mutableMapOf<String, Any>(
            "keyword" to keyword,
            "session_id" to sessionId
        )
        // Null or blank values are left out of the payload entirely, not sent as empty strings.
        if (!fromType.isNullOrBlank()) params["fromType"] = fromType
        if (!searchEntrance.isNullOrBlank()) params["searchEntrance"] = searchEntrance
        track(SUBMIT_EVENT, params)
    }

    /**
     * 上报外链点击事件。
     * sessionId 可选，非空白时才上报，用于关联同一次搜索会话。
     */
    fun trackOutlinkClick(url: String, source: String, sessionId: String?) {
        val params = mutableMapOf<String, Any>(
            "url" to url,
            "source" to source
        )
        if (!sessionId.isNullOrBlank()) params["session_id"] = sessionId
        track(OUTLINK_CLICK_EVENT, params)
    }

    /**
     * 上报「无结果」曝光事件。
     * 去重 key = sessionId|tab（tab 为 null 时按空串拼接）；
     * isUsersTab=true 时 key 退化为仅 sessionId。
     *
     * @param keyword        当前搜索关键词
     * @param tab            当前 tab 名称，可为 null
     * @param sessionId      搜索会话 ID
     * @param hasRec         是否有兜底推荐内容
     * @param recCount       兜底推荐的条目数量
     * @param isUsersTab     是否为用户 Tab（true 时忽略 tab 维度，key 仅用 sessionId）
     * @return true 表示本次应触发上报，false 表示已上报过被去重丢弃
     */
    fun trackNoResultShow(keyword: String, tab: String?, sessionId: String, hasRec: Boolean, recCount: Int, isUsersTab: Boolean): Boolean {
        // Example with sessionId "s1": tab "goods" gives "s1|goods", tab null gives "s1|", and the
        // users tab gives "s1" whatever tab is.
        val key = if (isUsersTab) sessionId else "$sessionId|${tab ?: ""}"
        // add() returns false when the key is already present, so a repeat call reports nothing.
        if (!noResultShownKeys.add(key)) return false
        track(NO_RESULT_SHOW_EVENT, buildNoResultParams(keyword, tab, sessionId, hasRec, recCount, isUsersTab))
        return true
    }

    /**
     * 上报「无结果-活动入口曝光」事件。
     * 去重：按 sessionId，会话内只上报一次。
     */
    fun trackActivityShow(keyword: String, sessionId: String): Boolean {
        if (!activityShownSessions.add(sessionId)) return false
        track(NO_RESULT_ACTIVITY_SHOW_EVENT, mapOf("keyword" to keyword, "session_id" to sessionId))
        return true
    }

    /**
     * 上报「无结果-活动入口点击」事件。
     * 每次调用上报一次（不去重）。
     */
    fun trackActivityClick(keyword: String, sessionId: String) {
        track(NO_RESULT_ACTIVITY_CLICK_EVENT, mapOf("keyword" to keyword, "session_id" to sessionId))
    }

    /**
     * 上报「无结果-猜你喜欢曝光」事件。
     * 去重：by sessionId|itemId（单条商品维度）。
     * @return true 表示本次应触发上报，false 表示已上报过被去重丢弃
     */
    fun trackGuessShow(itemId: String, keyword: String, sessionId: String): Boolean {
        // Example: session "s1" showing items "a" and "b" reports twice; showing "a" again reports
        // nothing.
        val key = "$sessionId|$itemId"
        if (!guessShownKeys.add(key)) return false
        track(NO_RESULT_GUESS_SHOW_EVENT, mapOf("item_id" to itemId, "keyword" to keyword, "session_id" to sessionId))
        return true
    }

    /**
     * 上报「无结果-猜你喜欢点击」事件。
     * 每次调用上报一次（不去重）。
     */
    fun trackGuessClick(itemId: String, keyword: String, sessionId: String) {
        track(NO_RESULT_GUESS_CLICK_EVENT, mapOf("item_id" to itemId, "keyword" to keyword, "session_id" to sessionId))
    }

    /**
     * 上报「导航 WebView 顶部联想点击某词」事件。
     * searchEntrance 非空白时才上报。
     */
    fun trackSuggestClick(keyword: String, index: Int, tab: String, searchEntrance: String?, sessionId: String) {
        val params = mutableMapOf<String, Any>("keyword" to keyword, "index" to index, "tab" to tab, "session_id" to sessionId)
        if (!searchEntrance.isNullOrBlank()) params["searchEntrance"] = searchEntrance
        track(DEAL_WEB_SUGGEST_CLICK_EVENT, params)
    }

    /**
     * 上报「导航 WebView」曝光事件。
     *
     * @param bucket     AB 分桶
     * @param matchedWord 命中词
     * @param keyword    搜索关键词
     * @param isZeroResult 是否 0 结果
     * @param sessionId  搜索会话 ID
     * @param tab        当前 tab
     * @param openUrl    打开的 url
     * @return true 表示本次应触发上报，false 表示已上报过被去重丢弃
     */
    fun trackDealWebShow(
        bucket: String, matchedWord: String, keyword: String, isZeroResult: Boolean,
        sessionId: String, tab: String, openUrl: String
    ): Boolean {
        // Keyed per session and tab, so each tab reports its first show in a session only once.
        val key = "$sessionId|$tab"
        if (!dealWebShownKeys.add(key)) return false
        track(DEAL_WEB_SHOW_EVENT, buildDealWebParams(bucket, matchedWord, keyword, isZeroResult, sessionId, tab, openUrl))
        return true
    }

    /**
     * 上报「导航 WebView 点击」事件。
     */
    fun trackDealWebClick(
        bucket: String, matchedWord: String, keyword: String, isZeroResult: Boolean,
        sessionId: String, tab: String, openUrl: String
    ) {
        track(DEAL_WEB_CLICK_EVENT, buildDealWebParams(bucket, matchedWord, keyword, isZeroResult, sessionId, tab, openUrl))
    }

    /**
     * 上报「从导航 WebView 返回搜索页」事件。
     */
    fun trackDealWebReturn(keyword: String, sessionId: String, intervalMs: Long) {
        track(DEAL_WEB_RETURN_SEARCH_EVENT, mapOf("keyword" to keyword, "session_id" to sessionId, "interval_ms" to intervalMs))
    }

    /**
     * 上报「导航 WebView 顶部联想」展示。
     * searchEntrance 非空白时才上报。
     */
    fun trackSuggestShow(wordCount: Int, words: String, tab: String, searchEntrance: String?, expanded: Int) {
        val params = mutableMapOf<String, Any>(
            "word_count" to wordCount, "words" to words,
            "tab" to tab, "expanded" to expanded
        )
        if (!searchEntrance.isNullOrBlank()) params["searchEntrance"] = searchEntrance
        track(DEAL_WEB_SUGGEST_SHOW_EVENT, params)
    }

    /**
     * 上报折叠搜索栏相关点击。
     *
     * @param area   点击区域
     * @param action 具体动作
     * @param tab    当前 tab
     */
    fun trackFoldClick(area: String, action: String, tab: String) {
        track(FOLD_CLICK_EVENT, mapOf("area" to area, "action" to action, "tab" to tab))
    }

    // ==================== 工具方法 ====================

    /** 推导搜索入口 KEY（note_search_entry / goods_search）。 */
    fun resolveEventName(searchEntrance: String?): String {
        // Every value other than the NOTE key, including null, maps to goods_search.
        return if (searchEntrance == SearchEntry.NOTE.key) NOTE_SEARCH_ENTRY_EVENT else GOODS_SEARCH_EVENT
    }

    /** 上报事件：参数转为 JSON 后交给 EventCenter。 */
    fun track(aid: String, apar: Map<String, Any>) {
        // Params reach EventCenter as one JSON string. Gson writes map entries in iteration order,
        // so insertion-ordered maps keep their field order.
        EventCenter.getInstance().logEvent(null, aid, GsonHolder.getGson().toJson(apar))
    }

    /** 构建通用参数：keyword、session_id 非空白时才放入，再合并 extra。 */
    fun buildCommonParams(keyword: String?, sessionId: String?, extra: Map<String, Any> = emptyMap()): Map<String, Any> {
        // Insertion-ordered. putAll runs last, so an extra "keyword" or "session_id" replaces the
        // one set above.
        val params = LinkedHashMap<String, Any>()
        if (!keyword.isNullOrBlank()) params["keyword"] = keyword
        if (!sessionId.isNullOrBlank()) params["session_id"] = sessionId
        params.putAll(extra)
        return params
    }

    /** 构建无结果事件参数。 */
    fun buildNoResultParams(keyword: String, tab: String?, sessionId: String, hasRec: Boolean, recCount: Int, isUsersTab: Boolean): Map<String, Any> {
        // Negative counts are clamped, so -3 becomes 0.
        var effectiveRecCount = recCount.coerceAtLeast(0)
        val hasRecFlag: Int
        val emptyType: String
        // The users tab overrides hasRec and recCount, so it reports has_rec 0, rec_count 0 and
        // "users".
        if (isUsersTab) {
            // 用户 Tab：empty_type 固定为 users，has_rec/rec_count 置 0
            hasRecFlag = 0
            emptyType = "users"
            effectiveRecCount = 0
        } else {
            // 1=有兜底推荐内容(soft) / 0=完全空(hard)
            hasRecFlag = if (hasRec) 1 else 0
            emptyType = if (hasRec) "soft" else "hard"
        }
        return mutableMapOf<String, Any>().apply {
            put("keyword", keyword)
            put("session_id", sessionId)
            put("has_rec", hasRecFlag)
            put("rec_count", effectiveRecCount)
            put("empty_type", emptyType)
            put("keyword_shape", classifyKeyword(keyword))
            // A null or blank tab leaves "tab" out of the payload, although the dedupe key still
            // uses "" for a null tab.
            if (!tab.isNullOrBlank()) put("tab", tab)
        }
    }

    /** 构建 DealWeb 曝光/点击事件参数。 */
    private fun buildDealWebParams(bucket: String, matchedWord: String, keyword: String, isZeroResult: Boolean, sessionId: String, tab: String, openUrl: String): Map<String, Any> {
        return mutableMapOf(
            "bucket" to bucket,
            "matched_word" to matchedWord,
            "keyword" to keyword,
            "is_zero_result" to isZeroResult,
            "session_id" to sessionId,
            "tab" to tab,
            "open_url" to openUrl
        )
    }

    /**
     * 按关键词形态粗分类，供 search_no_result_show 的 keyword_shape 字段上报。
     * 优先级：url > pure_id > id_text > promo > short_text > other。
     * - url        ：含 http(s)://、www.、t.me/、wa.me/、taobao.com 等外链
     * - pure_id    ：纯数字（>=4 位）
     * - id_text    ：以 6 位以上数字开头 + 空格 + 文本（如 "100036 男装"）
     * - promo      ：促销话术（含 hot sale、% off、descuento 等）
     * - short_text ：无数字的短词（1~2 个词，长度不超过 24）
     * - other      ：其余
     */
    fun classifyKeyword(keyword: String?): String {
        // Trimmed before any check, so null, "" and whitespace-only input all give "other".
        val k = keyword?.trim().orEmpty()
        if (k.isEmpty()) return "other"
        val lower = k.lowercase()
        if (lower.contains("http://") || lower.contains("https://") || lower.contains("www.") ||
            lower.contains("t.me/") || lower.contains("wa.me/") || lower.contains("whatsapp.com") ||
            lower.contains("linktr.ee") || lower.contains("tr.ee/") ||
            lower.contains("taobao.com") || lower.contains("tmall.com") || lower.contains("1688.com")
        ) return "url"
        // The whole trimmed string must be four or more ASCII digits: "12345" is pure_id, but
        // "123" contains a digit and so falls through to "other".
        if (Regex("^\\d{4,}$").containsMatchIn(k)) return "pure_id"
        // "100036 男装" is id_text; "12345 shoes" has only five leading digits and ends as "other".
        if (Regex("^\\d{6,}\\s+\\S+").containsMatchIn(k)) return "id_text"
        // Runs after the id checks, so "90% off" is promo, and "90" alone is "other".
        if (lower.contains("hot sale") || lower.contains("% off") || lower.contains("descuento") || lower.contains("90%")) return "promo"
        // 无数字 + 1~2 个词 + 长度不超过 24 → short_text
        val words = k.split(Regex("\\s+")).filter { it.isNotEmpty() }
        // isDigit also accepts non-ASCII digits that \d above does not, so "١٢٣٤" is never
        // short_text and ends as "other".
        val hasDigit = k.any { it.isDigit() }
        if (!hasDigit && words.size in 1..2 && k.length <= 24) return "short_text"
        return "other"
    }

    /** 生成唯一搜索会话 ID（用于关联同一次搜索的多个事件）。 */
    fun newSessionId(): String = UUID.randomUUID().toString()
}
