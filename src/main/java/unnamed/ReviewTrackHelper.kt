/*
 * Holds shared event names, source labels and action values for tracking review-to-post guides,
 * post drafts and note editing. Callers resolve a source from the launching Intent and build a
 * small fastjson parameter string with one of the builders. They then pass the event name and that
 * string to trackEvent, which forwards them, together with the page, to EventCenter.
 */
package unnamed

import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter

/**
 * 评价转发帖、草稿与笔记编辑相关埋点辅助类
 */
object ReviewTrackHelper {

    /**
     * This key is used both for the Intent extra and query parameter read in resolveFromSource and
     * for the source field in the JSON payloads.
     */
    const val FROM_KEY = "from"

    const val SOURCE_REVIEW_GUIDE = "review_guide"
    const val SOURCE_DRAFTS = "drafts"
    const val SOURCE_ALBUM = "album"
    const val SOURCE_CAMERA = "camera"
    const val SOURCE_PRODUCT = "product"
    const val SOURCE_TEMPLATE = "template"
    const val SOURCE_NOTE_DETAIL = "note_detail"
    const val SOURCE_OTHER = "other"

    const val EVENT_REVIEW_TO_POST_GUIDE_SHOW = "review_to_post_guide_show"
    const val EVENT_REVIEW_TO_POST_GUIDE_POST_NOW_CLICK = "review_to_post_guide_post_now_click"
    const val EVENT_REVIEW_TO_POST_DRAFTS_SAVED_SHOW = "review_to_post_drafts_saved_show"
    const val EVENT_REVIEW_TO_POST_DRAFTS_GENERATED = "review_to_post_drafts_generated"
    const val EVENT_POST_DRAFTS_POST_NOW_CLICK = "post_drafts_post_now_click"
    const val EVENT_POST_DRAFTS_ITEM_DELETE_CLICK = "post_drafts_item_delete_click"
    const val EVENT_POST_DRAFTS_DELETE_CLICK = "post_drafts_delete_click"
    const val EVENT_NOTE_POST_CLICK = "note_post_click"
    const val EVENT_NOTE_EXIT_EDITING_SHOW = "note_exit_editing_show"
    const val EVENT_NOTE_EXIT_EDITING_CLICK = "note_exit_editing_click"

    const val ACTION_EXIT = "exit"
    const val ACTION_SAVE = "save"
    const val ACTION_CANCEL = "cancel"

    // 依次从 extra、链接参数和旧的来源标记中解析来源
    fun resolveFromSource(intent: Intent): String {
        // The order of checks is a non-blank from extra, then a non-blank from query parameter on
        // the Intent data, then the legacy boolean flags, then the presence of product or
        // feed-detail extras. For example, an Intent with no from value but from_drafts true
        // yields "drafts". Blank strings fall through to the next check.
        intent.getStringExtra(FROM_KEY)?.takeIf { it.isNotBlank() }?.let { return it }
        intent.data?.getQueryParameter(FROM_KEY)?.takeIf { it.isNotBlank() }?.let { return it }
        if (intent.getBooleanExtra("from_review_guide", false)) return SOURCE_REVIEW_GUIDE
        if (intent.getBooleanExtra("from_drafts", false)) return SOURCE_DRAFTS
        if (intent.hasExtra("KEY_PRODUCT_DATA")) return SOURCE_PRODUCT
        if (intent.hasExtra("feedDetail")) return SOURCE_NOTE_DETAIL
        return SOURCE_OTHER
    }

    /**
     * apar is optional and is passed on as null when the caller builds no parameters.
     */
    fun trackEvent(page: ActivityAware?, aid: String, apar: String? = null) {
        EventCenter.getInstance().logEvent(page, aid, apar)
    }

    /**
     * Each builder returns a JSON object string; for example, buildItemCountJson(3) gives
     * {"item_count":3}.
     */
    fun buildItemCountJson(itemCount: Int): String {
        return JSONObject().apply {
            put("item_count", itemCount)
        }.toJSONString()
    }

    fun buildItemSelectedCountJson(itemCount: Int, selectedCount: Int): String {
        return JSONObject().apply {
            put("item_count", itemCount)
            put("selected_count", selectedCount)
        }.toJSONString()
    }

    fun buildItemAndReviewPostCountJson(itemCount: Int, reviewPostCount: Int): String {
        return JSONObject().apply {
            put("item_count", itemCount)
            put("review_post_count", reviewPostCount)
        }.toJSONString()
    }

    fun buildReviewPostCountJson(reviewPostCount: Int): String {
        return JSONObject().apply {
            put("review_post_count", reviewPostCount)
        }.toJSONString()
    }

    fun buildDraftCountJson(draftCount: Int): String {
        return JSONObject().apply {
            put("draft_count", draftCount)
        }.toJSONString()
    }

    fun buildFromActionJson(from: String, action: String): String {
        return JSONObject().apply {
            put(FROM_KEY, from)
            put("action", action)
        }.toJSONString()
    }

    fun buildFromSourceCommentJson(from: String, sourceCommentId: String? = null): String {
        return JSONObject().apply {
            put(FROM_KEY, from)
            // A null, blank or "0" comment id is written as an empty string, so the key is always
            // present; "42" stays "42".
            put("sourceCommentId", sourceCommentId?.takeIf { it.isNotBlank() && it != "0" } ?: "")
        }.toJSONString()
    }

    fun buildItemCountOnlyJson(itemCount: Int): String {
        return JSONObject().apply {
            put("item_count", itemCount)
        }.toJSONString()
    }

    /**
     * Combines item, selected and review post counts under the same keys that the smaller builders
     * use.
     */
    fun buildItemSelectedReviewPostCountJson(
        itemCount: Int,
        selectedCount: Int,
        reviewPostCount: Int
    ): String {
        return JSONObject().apply {
            put("item_count", itemCount)
            put("selected_count", selectedCount)
            put("review_post_count", reviewPostCount)
        }.toJSONString()
    }
}
