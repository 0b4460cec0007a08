/*
 * Opens a full-screen photo viewer when a comment photo is tapped in the shop comment list, then
 * records a trace event. It collects the list's comments that have media, the selected tag and the
 * paging state from the fragment's view model. These go with the tapped comment and index to
 * CommentBigImgFragment. That fragment is added over R.id.container on the activity's back stack.
 */
package com.brimeto.android.ui.comment.ui

import com.fd.mod.itemdetail.R
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.model.comment.CommentDetailInfo
import unnamed.CommentViewHelper
import java.util.HashMap

class PhotoClickListener(private val fragment: ShopCommentFragment) : CommentViewHelper.OnPhotoClickListener {
    override fun onPhotoClick(comment: CommentDetailInfo?, index: Int) {
        if (comment == null) {
            return
        }
        // If the fragment is detached, activity is null and no viewer opens, but the trace event
        // below is still sent.
        fragment.activity?.supportFragmentManager?.let { fragmentManager ->
            fragment.run {
                // Only comments with at least one video cover or photo are copied into the
                // viewer's list, so comments without media are skipped.
                val dataList = ArrayList(
                    adapterValue.currentList.mapNotNull {
                        (it.dataValue as? CommentDetailInfo)?.takeIf { c -> !c.videoCoversAndPhotos.isNullOrEmpty() }
                    })

                val commentRateResult = viewModelValue.initResult.value?.data
                val rate = commentRateResult?.shopTagAndGoodRate()
                val tagId = viewModelValue.tagId.value
                // currentTag stays null when no shop tag matches the selected tagId or no init
                // result has loaded yet.
                val currentTag = rate?.shopTagList?.firstOrNull { it.commentTagId == tagId }

                val commentFragment = CommentBigImgFragment.newInstance(
                    dataList,
                    comment,
                    viewModelValue.itemId,
                    viewModelValue.shopId,
                    currentTag,
                    viewModelValue.sortType,
                    viewModelValue.loadState.value == LoadState.NO_MORE,
                    index,
                    CommentBigPhotoScene.SHOP,
                    viewModelValue.filterEnabled
                )
                fragmentManager.beginTransaction()
                    .add(R.id.container, commentFragment)
                    .show(commentFragment)
                    .addToBackStack("")
                    .commit()
            }
        }
        val paramsDict = HashMap<String, String>()
        paramsDict["total"] = "${comment.videoCoversAndPhotos.size}"
        paramsDict["from"] = "review"
        fragment.addTraceEvent("event_allReviews_scanBigImage", GsonHolder.getGson().toJson(paramsDict))
    }
}
