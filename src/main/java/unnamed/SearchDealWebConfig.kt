/*
 * Decides whether a search keyword hits the brand or coupon word list of a JSON config, builds the
 * web address to open for a hit, ranks suggest words, and pins a configured feed item into search
 * results. Each public entry reads the config again through loadConfig. That method uses the
 * remote value, falls back to the built-in JSON when the value is missing, and retries with
 * trailing commas stripped when it fails to parse. getSuggestWords runs matchKeyword on each word,
 * and findPinItem, matchesKeyword and pinMatchingItem build on its MatchResult to look up
 * waterfall_pins entries. configTrackReported is the only mutable state.
 */
package unnamed

import android.net.Uri
import com.brimeto.android.model.ItemInfo
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

/**
 * 搜索 deal web 配置：读取远程配置，判断搜索词是否命中 coupon / brand 词库，
 * 生成跳转地址，并在搜索结果中插入配置的坑位商品。
 */
object SearchDealWebConfig {

    private const val DEFAULT_LIMIT = 78
    /**
     * getSuggestWords returns at most this many words after reordering.
     */
    private const val MAX_SUGGEST_COUNT = 8
    /** 已在结果中的坑位商品下标小于该值时保持原位，否则移到首位 */
    private const val MAX_PINNED_POSITION = 4

    /**
     * Used whenever the config's banner_img is missing or blank.
     */
    private const val DEFAULT_BANNER_IMG =
        "https://cdn.example/dmc/f6fa7c4c-83e8-4d8b-a412-a476ace22f36-750x128.png"
    /**
     * Fallback for a blank open_url_template in buildCouponUrl.
     */
    private const val DEFAULT_STORES_URL = "https://simplycodes.com/stores"
    /**
     * Fallback for a blank brand_url_template. The {brand} placeholder receives the encoded,
     * lowercased matched word.
     */
    private const val DEFAULT_BRAND_URL_TEMPLATE = "https://simplycodes.com/search?q={brand}"

    /** 仅远程配置缺失时使用 */
    private const val DEFAULT_CONFIG_JSON = """{"enabled":true,"banner_img":"https://cdn.example/dmc/f6fa7c4c-83e8-4d8b-a412-a476ace22f36-750x128.png","open_url_template":"https://simplycodes.com/stores","coupon_open_url":"https://simplycodes.com/stores","brand_url_template":"https://simplycodes.com/search?q={brand}","brand_open_urls":{"zalando":"https://zalando.worthepenny.com/coupon/"},"buckets":{"coupon":{"match":"contains","words":["coupon","coupons","cupon","voucher","code promo","promo code"]},"brand":{"match":"word_boundary","words":["shein","temu","amazon","aliexpress","zalando","klook"]}},"suggest_words":["shein coupon","temu coupon","amazon coupon","zalando coupon","promo code","coupon"]}"""

    /**
     * @param bucket coupon / brand
     * @param matchedWord 命中词库中的原词，如 amazon、coupon
     * @param openUrl 命中坑位后跳转 H5 的地址
     */
    data class MatchResult(
        val bucket: String,
        val matchedWord: String,
        val openUrl: String,
        val bannerImg: String
    )

    /**
     * Flipped atomically on the first config error, so only one error event is tracked for the
     * life of the object, whatever the reason and even across threads.
     */
    private val configTrackReported = AtomicBoolean(false)

    /**
     * Returns null for a blank keyword, a missing or disabled config, missing buckets, no hit, or
     * a blank link. Matching works on the trimmed, lowercased keyword, but the coupon URL uses the
     * trimmed keyword in its original case. Example: for Shein Coupon, shein hits the brand list
     * by word boundary, so the bucket is brand and the link comes from buildBrandUrl with shein.
     */
    fun matchKeyword(keyword: String?): MatchResult? {
        val trimmed = keyword?.trim()
        if (trimmed.isNullOrEmpty()) return null
        val config = loadConfig() ?: return null
        if (!isEnabled(config)) return null
        val buckets = config.optJSONObject("buckets") ?: return null
        val lower = trimmed.lowercase()
        var bucketName: String? = null
        var matchWord: String? = null

        // 品牌词优先于 coupon 泛词，避免「shein coupon」误命中 contains=coupon
        buckets.optJSONObject("brand")?.let { bucket ->
            matchWord = findMatchingWord(lower, bucket.optJSONArray("words"), bucket.optString("match"))
            // matchWord may be left null here. A later coupon hit then overwrites both variables.
            if (matchWord != null) bucketName = "brand"
        }
        if (bucketName == null) {
            buckets.optJSONObject("coupon")?.let { bucket ->
                val hit = findMatchingWord(lower, bucket.optJSONArray("words"), bucket.optString("match"))
                if (hit != null) {
                    bucketName = "coupon"
                    matchWord = hit
                }
            }
        }

        val matched = matchWord
        val bucket = bucketName
        if (bucket == null || matched.isNullOrEmpty()) return null

        /**
         * A missing or blank banner_img falls back to the default image.
         */
        val bannerImg = config.optString("banner_img").ifBlank { DEFAULT_BANNER_IMG }
        val openLink = when (bucket) {
            "brand" -> buildBrandUrl(matched, config)
            else -> buildCouponUrl(trimmed, config)
        }
        /**
         * A blank link drops the match, so this method never returns a MatchResult without an
         * address.
         */
        if (openLink.isBlank()) return null
        return MatchResult(bucket, matched, openLink, bannerImg)
    }

    /**
     * True only when the keyword matches and a valid pin card also exists in waterfall_pins. A
     * plain keyword match is not enough.
     */
    internal fun matchesKeyword(keyword: String?): Boolean {
        return findPinItem(keyword) != null
    }

    /**
     * Accepts only non-web URIs whose host is discover_detail, or that contain
     * ://discover_detail/. For example, a custom-scheme link to discover_detail/123 passes, while
     * an http or https link to the same path fails.
     */
    private fun isDiscoverDetailUrl(url: String?): Boolean {
        val trimmed = url?.trim().orEmpty()
        if (trimmed.isEmpty()) return false
        if (trimmed.startsWith("https://") || trimmed.startsWith("http://")) return false
        return try {
            val host = Uri.parse(trimmed).host
            host == "discover_detail" || trimmed.contains("://discover_detail/")
        } catch (_: Exception) {
            trimmed.contains("://discover_detail/")
        }
    }

    /**
     * Keeps only the configured words that themselves match a bucket. Words outside both lists are
     * dropped. With the default config, shein coupon is first and a brand word, so it leads. The
     * other brand words follow in shuffled order, then promo code and coupon, six words in all.
     */
    fun getSuggestWords(): List<String> {
        val config = loadConfig() ?: return emptyList()
        if (!isEnabled(config)) return emptyList()
        val words = config.optJSONArray("suggest_words") ?: return emptyList()
        val couponLike = ArrayList<String>()
        val brand = ArrayList<String>()
        var firstMatchedWord: String? = null
        for (i in 0 until words.length()) {
            val word = words.optString(i).trim()
            if (word.isEmpty()) continue
            val match = matchKeyword(word) ?: continue
            // firstMatchedWord is the first surviving word in config order.
            if (firstMatchedWord == null) firstMatchedWord = word
            if (match.bucket == "brand") {
                brand.add(word)
            } else {
                couponLike.add(word)
            }
        }
        // 首个命中词排在最前；品牌词乱序，其余 coupon 类词排在品牌词之后
        brand.shuffle()
        val firstBrandIdx = firstMatchedWord?.let { brand.indexOf(it) } ?: -1
        // A brand first word that the shuffle moved off index 0 goes back to the front. At index
        // 0, or absent (-1), nothing moves.
        if (firstMatchedWord != null && firstBrandIdx > 0) {
            brand.removeAt(firstBrandIdx)
            brand.add(0, firstMatchedWord)
        }
        val system = ArrayList<String>()
        // A coupon-like first word instead goes ahead of all brand words.
        if (firstMatchedWord != null && couponLike.contains(firstMatchedWord)) {
            couponLike.remove(firstMatchedWord)
            system.add(firstMatchedWord)
        }
        system.addAll(brand)
        system.addAll(couponLike)
        // The cut happens after reordering, so a surplus of brand words can push coupon-like words
        // out.
        return if (system.size > MAX_SUGGEST_COUNT) {
            system.take(MAX_SUGGEST_COUNT)
        } else {
            system
        }
    }

    /**
     * The JSON is parsed again on each call. The default JSON is used only for a null or blank
     * remote value. An unparsable value returns null, which turns off matching, suggestions and
     * pins.
     */
    private fun loadConfig(): JSONObject? {
        val remote = RemoteConfigHelper.getConfigValue("search.deal.web.config")
        if (remote.isNullOrBlank()) {
            return parseJson(DEFAULT_CONFIG_JSON)
        }
        parseJson(remote)?.let { return it }
        // A value that parses only after commas are stripped is still used, but it is tracked as
        // trailing_comma.
        parseJson(removeTrailingCommas(remote))?.let {
            reportConfigError("trailing_comma")
            return it
        }
        reportConfigError("parse_fail")
        return null
    }

    private fun parseJson(source: String): JSONObject? {
        return try {
            JSONObject(source)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * A missing enabled key means disabled. The value counts as on for true, for a non-zero number
     * after toInt (so 0.5 is off), or for the strings 1, true or yes in any case. Anything else is
     * off.
     */
    private fun isEnabled(config: JSONObject): Boolean {
        if (!config.has("enabled")) return false
        return when (val value = config.opt("enabled")) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            is String -> value.trim().run {
                this == "1" || equals("true", ignoreCase = true) || equals("yes", ignoreCase = true)
            }
            else -> false
        }
    }

    /**
     * Returns the first word in list order that hits, in its original case from the config. In
     * word_boundary mode, a case-insensitive regex puts \b around the quoted word, so shein hits
     * shein coupon but not sheinx. Any other mode, including empty, is a substring test, so coupon
     * hits coupons.
     */
    private fun findMatchingWord(lower: String, words: JSONArray?, match: String?): String? {
        if (words == null || lower.isEmpty()) return null
        val wordStrict = "word_boundary" == match
        for (i in 0 until words.length()) {
            val word = words.optString(i)?.takeIf { it.isNotBlank() } ?: continue
            val token = word.lowercase()
            if (token.isEmpty()) continue
            val hit = if (wordStrict) {
                Pattern.compile(
                    "\\b" + Pattern.quote(token) + "\\b",
                    Pattern.CASE_INSENSITIVE
                ).matcher(lower).find()
            } else {
                lower.contains(token)
            }
            if (hit) return word
        }
        return null
    }

    /**
     * An http or https coupon_open_url wins outright. Otherwise open_url_template is used, or the
     * default stores address when it is blank. A template without {query} is returned as it is,
     * even when it is not http; with {query}, the placeholder gets the percent-encoded query.
     */
    private fun buildCouponUrl(query: String, config: JSONObject): String {
        val couponOpenUrl = config.optString("coupon_open_url").validHttpUrl()
        if (!couponOpenUrl.isNullOrBlank()) {
            return couponOpenUrl
        }
        val template = config.optString("open_url_template").ifBlank { DEFAULT_STORES_URL }
        if (!template.contains("{query}")) {
            return template.validHttpUrl() ?: template
        }
        return template.replace("{query}", encodeQuery(query))
    }

    /**
     * 优先读 brand_open_urls[命中词]，否则用 brand_url_template 拼搜索。
     */
    private fun buildBrandUrl(matchedWord: String, config: JSONObject): String {
        // With the default config, zalando uses its brand_open_urls entry, while shein falls
        // through to the template with shein as {brand}.
        findBrandOpenUrl(matchedWord, config)?.let { return it }
        val template = config.optString("brand_url_template").ifBlank { DEFAULT_BRAND_URL_TEMPLATE }
        return template.replace("{brand}", encodeQuery(matchedWord.lowercase()))
    }

    /**
     * Keys are compared case-insensitively. A non-http value under one matching key does not stop
     * the scan of later matching keys.
     */
    private fun findBrandOpenUrl(matchedWord: String, config: JSONObject): String? {
        val map = config.optJSONObject("brand_open_urls") ?: return null
        val lower = matchedWord.lowercase()
        val iterator = map.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            if (!key.equals(lower, ignoreCase = true)) continue
            map.optString(key)?.validHttpUrl()?.let { return it }
        }
        return null
    }

    private fun String.validHttpUrl(): String? {
        val url = trim()
        // The check is case-sensitive, and the result is the trimmed string.
        return if (url.startsWith("https://") || url.startsWith("http://")) url else null
    }

    private fun encodeQuery(raw: String): String {
        if (raw.isEmpty()) return ""
        // An empty allow set percent-encodes every character except unreserved ones, so a space
        // becomes %20.
        return Uri.encode(raw, "") ?: ""
    }

    private fun reportConfigError(reason: String) {
        if (!configTrackReported.compareAndSet(false, true)) return
        SearchTracker.track(
            "search_deal_web_config_error",
            mapOf("reason" to reason)
        )
    }

    /**
     * Does nothing without a pin item that has a non-blank id, or without a list. A pin already in
     * docs, found by id or feed_id, is flagged. It stays put at index 0 to 3, while at index 6,
     * for example, it is removed and reinserted at 0, so items 0 to 5 shift down by one. Otherwise
     * the parsed pin is inserted at the front.
     */
    fun pinMatchingItem(docs: MutableList<ItemInfo>?, keyword: String?) {
        val pinItem = findPinItem(keyword) ?: return
        val pinId = pinItem.id?.takeIf { it.isNotBlank() } ?: return
        if (docs == null) return

        var existingIndex = -1
        // Only the first matching entry is considered.
        for (i in docs.indices) {
            if (matchesPinId(docs[i], pinId)) {
                existingIndex = i
                break
            }
        }
        if (existingIndex >= 0) {
            docs[existingIndex].isSearchDealWebPin = true
            if (existingIndex >= MAX_PINNED_POSITION) {
                docs.add(0, docs.removeAt(existingIndex))
            }
            return
        }
        docs.add(0, pinItem)
    }

    private fun matchesPinId(item: ItemInfo, pinId: String): Boolean {
        if (item.id == pinId) return true
        val feedId = item.feed_id
        // parseItemInfo sets id and feed_id to the same text, so either field can identify the
        // pin.
        return !feedId.isNullOrBlank() && feedId == pinId
    }

    /**
     * Looks up waterfall_pins by the matched word. For coupon hits it then falls back through hub,
     * coupon and promo. The default JSON has no waterfall_pins, so this returns null without a
     * remote config.
     */
    fun findPinItem(keyword: String?): ItemInfo? {
        val match = matchKeyword(keyword) ?: return null
        val pins = loadConfig()?.optJSONObject("waterfall_pins") ?: return null
        var pin = findPinByKey(pins, match.matchedWord)
        if (pin == null && match.bucket == "coupon") {
            // coupon 泛词依次查找 hub、coupon、promo 落位卡
            pin = findPinByKey(pins, "hub")
                ?: findPinByKey(pins, "coupon")
                ?: findPinByKey(pins, "promo")
        }
        // A coupon hit has already tried hub, so this adds a lookup only for a brand word promo.
        if (pin == null && match.matchedWord.equals("promo", ignoreCase = true)) {
            // 命中词为 promo 且未配置专属落位卡时，回退到 hub
            pin = findPinByKey(pins, "hub")
        }
        return parseItemInfo(pin)
    }

    /**
     * Tries the lowercased key directly, then scans for a case-insensitive match. A key whose
     * value is not an object yields null.
     */
    private fun findPinByKey(pins: JSONObject, key: String): JSONObject? {
        if (key.isBlank()) return null
        val lower = key.lowercase()
        pins.optJSONObject(lower)?.let { return it }
        val iterator = pins.keys()
        while (iterator.hasNext()) {
            val candidate = iterator.next()
            if (candidate.equals(lower, ignoreCase = true)) {
                return pins.optJSONObject(candidate)
            }
        }
        return null
    }

    /**
     * Returns null unless id, or feed_id when id is missing or not positive, is positive;
     * client_url is a discover_detail link; and display_image and ctm are non-blank. Missing image
     * sizes default to 3 by 4. Example: feed_id 42 with no id gives both id and feed_id the text
     * 42.
     */
    private fun parseItemInfo(raw: JSONObject?): ItemInfo? {
        raw ?: return null
        val id = raw.optLong("id").takeIf { it > 0 } ?: raw.optLong("feed_id").takeIf { it > 0 } ?: return null
        val clientUrl = raw.optString("client_url").trim()
        if (!isDiscoverDetailUrl(clientUrl)) return null
        val displayImage = raw.optString("display_image").trim()
        if (displayImage.isEmpty()) return null
        val ctm = raw.optString("ctm").trim()
        if (ctm.isEmpty()) return null
        val title = raw.optString("title")
        val width = raw.optInt("image_width").takeIf { it > 0 } ?: 3
        val height = raw.optInt("image_height").takeIf { it > 0 } ?: 4
        return ItemInfo().apply {
            type = "feed"
            this.id = id.toString()
            feed_id = id.toString()
            this.title = title
            this.display_image = displayImage
            image_width = width.toString()
            image_height = height.toString()
            this.ctm = ctm
            this.client_url = clientUrl
            isSearchDealWebPin = true
        }
    }

    /**
     * Walks the text once and tracks string literals and backslash escapes, so commas inside
     * strings are kept. pendingComma holds the output position of the last comma followed only by
     * whitespace, and a closing brace or bracket deletes that comma. Example: [1,2, ] becomes [1,2
     * ].
     */
    private fun removeTrailingCommas(raw: String): String {
        val out = StringBuilder(raw.length)
        var inString = false
        var escaped = false
        var pendingComma = -1
        for (ch in raw) {
            if (inString) {
                out.append(ch)
                if (escaped) {
                    escaped = false
                } else if (ch == '\\') {
                    escaped = true
                } else if (ch == '"') {
                    inString = false
                }
                continue
            }
            when (ch) {
                '"' -> {
                    out.append(ch)
                    inString = true
                    // An opening quote clears the pending comma, so a comma before a string stays
                    // a separator.
                    pendingComma = -1
                }
                ',' -> {
                    pendingComma = out.length
                    out.append(ch)
                }
                '}', ']' -> {
                    if (pendingComma >= 0) {
                        // Only the comma is removed. Any whitespace after it stays in place.
                        out.deleteCharAt(pendingComma)
                    }
                    out.append(ch)
                    pendingComma = -1
                }
                else -> {
                    if (ch.isWhitespace()) {
                        out.append(ch)
                    } else {
                        out.append(ch)
                        pendingComma = -1
                    }
                }
            }
        }
        return out.toString()
    }
}
