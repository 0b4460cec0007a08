/*
 * Handles a comment click by disabling the view and opening the fragment's comment input with its
 * defaults. It then records a feed_comment event with action v, the feed id and the deep link URL,
 * and re-enables the view after delayMillis.
 */
package com.brimeto.android.note.ui

import android.view.View
import com.alibaba.fastjson.JSONObject
import unnamed.Tracker

internal class CommentClickListener(private val clickView: View, private val delayMillis: Long, private val fragment: NoteDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        clickView.isClickable = false
        fragment.openCommentInputDefaults()
        val clickEventPramsJsonObject = JSONObject()
        clickEventPramsJsonObject["action"] = "v"
        clickEventPramsJsonObject["feed_id"] = fragment.detailViewModel.feedId
        clickEventPramsJsonObject["client_url"] = fragment.detailViewModel.deepLinkUriString
        // The same event name and action go to both the fragment trace and Tracker; the trace id
        // passed to Tracker is null here.
        fragment.addTraceEvent("feed_comment", clickEventPramsJsonObject.toJSONString())
        Tracker.trackEvent(null, fragment.detailViewModel.feedId, "feed_comment", "v")
        clickView.postDelayed(CommentClickResetRunnable(clickView), delayMillis)
    }

}
