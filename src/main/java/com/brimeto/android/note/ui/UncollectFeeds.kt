/*
 * Removes the feed from the given collections, then runs the uncollect request in the calling
 * coroutine. The collect icon and a toast are set from the result, and a feed_collect event is
 * always reported afterwards, whether the request succeeded or not.
 */
package com.brimeto.android.note.ui

import com.alibaba.fastjson.JSONObject
import com.fd.mod.itemdetail.R
import com.brimeto.android.view.Toaster
import unnamed.Tracker
import unnamed.traceIdFrom

internal suspend fun uncollectFeeds(fragment: NoteDetailFragment, collectionList: List<Long>){
    fragment.detailViewModel.removeFeedInCollections(collectionList)
    val resource = fragment.detailViewModel.feedUncollect2()
    if (resource.isStatusSuccess) {
        fragment.viewBinding.collectLayout.ivIcon.isSelected = false
        Toaster.show(R.string.suc)
    }else{
        fragment.viewBinding.collectLayout.ivIcon.isSelected = true
        Toaster.show(resource.message)
    }
    val clickEventPramsJsonObject = JSONObject()
    clickEventPramsJsonObject["feed_id"] = fragment.detailViewModel.feedId
    clickEventPramsJsonObject["client_url"] = fragment.detailViewModel.deepLinkUriString
    // A num of -1 marks this event as an uncollect; Tracker receives the same value as the string
    // "-1".
    clickEventPramsJsonObject["num"] = -1
    fragment.addTraceEvent("feed_collect", clickEventPramsJsonObject.toJSONString())
    val traceId = traceIdFrom(resource)
    Tracker.trackEvent(traceId, fragment.detailViewModel.feedId, "feed_collect", "-1")
}
