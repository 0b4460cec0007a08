/*
 * Removes the feed from the given collections and asks for an uncollect. The outcome sets the
 * collect icon and shows a toast. Then it logs a feed_collect event with num -1 twice: once as a
 * fragment trace and once through the tracker, which takes the trace id from the response.
 */
package com.brimeto.android.note.ui

import com.alibaba.fastjson.JSONObject
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.view.Toaster
import unnamed.Tracker
import unnamed.traceIdFrom

internal suspend fun feedUncollectTrack(
    fragment: VideoNoteDetailPlayerFragment,
    collectionList: List<Long>
) {
    val viewModel = fragment.detailViewModel
    viewModel.removeFeedInCollections(collectionList)
    val res = viewModel.feedUncollect()
    if (res.isStatusSuccess) {
        fragment.binding.collectLayout.icon.isSelected = false
        Toaster.show(ItemDetailResources.strings.suc)
    } else {
        // On failure the icon stays selected, since the feed is still collected.
        fragment.binding.collectLayout.icon.isSelected = true
        Toaster.show(res.message)
    }
    val data = JSONObject().apply {
        put("feed_id", viewModel.feedId)
        put("client_url", viewModel.getDeepLinkUriString())
        put("num", -1)
    }
    // The -1 goes to both reports: as a number in this JSON and as the string below.
    fragment.addTraceEvent("feed_collect", data.toJSONString())
    Tracker.instance.reportFeedEvent(
        traceIdFrom(res),
        viewModel.feedId,
        "feed_collect",
        "-1"
    )
}
