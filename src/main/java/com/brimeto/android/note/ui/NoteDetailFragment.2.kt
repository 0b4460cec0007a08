package com.brimeto.android.note.ui

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.repository.Status
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.WallItemInfo
import com.brimeto.android.note.model.CommentMoreReply
import com.brimeto.android.note.model.CreatePostKit
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.viewmodel.MoreInspiredViewModel
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.postnote.data.ShortCodeToLinkResponse
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.android.view.ExternalLinkWarningHelper
import com.brimeto.android.view.Toaster
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BlockingDialog
import unnamed.CouponReceiver
import unnamed.DeepLinkHelper
import unnamed.FragmentNoteDetailBinding
import unnamed.ItemDetailAdapter
import unnamed.LoadingDialog
import unnamed.LocalBroadcaster
import unnamed.NoteCommentAdapter
import unnamed.Resource
import unnamed.RouteRegistry
import unnamed.TranslationToggler

class NoteDetailFragment : BaseFragment() {

    private lateinit var binding: FragmentNoteDetailBinding

    private lateinit var detailViewModel: NoteViewModel

    private lateinit var moreInspiredViewModel: MoreInspiredViewModel

    private lateinit var rvAdapter: ItemDetailAdapter

    private lateinit var commentAdapter: NoteCommentAdapter

    /**
     * Created on first use, so the decoration is only built if something asks for it.
     */
    private val lazyCommentHelper = lazy {
        createSpacingDecoration(this)
    }

    /**
     * Built lazily; the first show or dismiss call creates the dialog.
     */
    private val loadingDialogLazy = lazy {
        createTaskHelper(this)
    }

    private val startConstraintSet = ConstraintSet()

    private val endConstraintSet = ConstraintSet()

    private var isHandled = AtomicBoolean(false)

    private fun getParentViewModel(): NoteParentViewModel = parentViewModelLazy.value

    // 获取加载对话框
    private fun getLoadingDialog(): LoadingDialog = loadingDialogLazy.value

    /**
     * 处理短码跳转的统一方法
     */
    private fun handleShortCodeJump(shortCode: String?, feed_link: String?, ctm: String? = null, item_info: ItemInfo? = null, onFinishCallback: (() -> Unit)? = null) {
        // This try only covers launching the coroutine; exceptions thrown inside the coroutine
        // body are not caught here, because launch returns before the body runs.
        try {
            val feedDetail = detailViewModel.feedDetail
            // When feedDetail is null nothing happens: no dialog is shown and onFinishCallback is
            // never invoked.
            if(feedDetail != null){
                // Tied to the view lifecycle, so the request and the navigation are cancelled if
                // the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    val blockingDialog = BlockingDialog(requireContext())
                    blockingDialog.show()

                    val result = detailViewModel.shortCodeToLink(shortCode, feed_link, ctm)
                    // The callback runs once the request returns, on success and on failure alike,
                    // and before any navigation starts.
                    onFinishCallback?.invoke()

                    if (result.isStatusSuccess) {
                        // 获取短码跳转信息成功
                        val data: ShortCodeToLinkResponse? = result.data
                        data?.run {
                            // This resolved link is only passed to the warning helper below; the
                            // navigation branches read data.link directly.
                            val link = when (type) {
                                "0" -> {
                                    if (this.link.isNullOrEmpty().not()) {
                                        this.link
                                    } else {
                                        // For type "0", the server link wins. Otherwise the prefix
                                        // and short code are joined, and both must be present. For
                                        // example, prefix "P" and code "ab12" give "Pab12". If
                                        // either is missing, the link is null.
                                        if(feedDetail.shortUrlRedirectPrefix != null && shortCode?.isNotEmpty() == true){
                                            feedDetail.shortUrlRedirectPrefix + shortCode
                                        }else{
                                            null
                                        }
                                    }
                                }
                                "1" -> this.link
                                else -> null
                            }

                            // The link can be null here, either for an unknown type or when type
                            // "0" has neither a link nor a usable prefix and code.
                            ExternalLinkWarningHelper.showAfterNoteTransfer(data.type, link, feed_link)
                            // 不同的type，有不同的跳转规则
                            if (data.type == "0") {
                                // 跳转活动web
                                if (data.link.isNullOrEmpty().not()) {
                                    OriginItemWebActivity.start(
                                        mActivity,
                                        data.link,
                                        feedDetail.extension?.reportUrl,
                                        "shortCode",
                                        detailViewModel.feedId,
                                        shortCode,
                                        "note_detail"
                                    )
                                } else if (data.shortCode.isNullOrEmpty().not()) {
                                    // 按照短链接后缀(shortCode) & 短链接前缀(shortUrlRedirectPrefix)拼接
                                    OriginItemWebActivity.start(
                                        mActivity,
                                        feedDetail.shortUrlRedirectPrefix + shortCode,
                                        feedDetail.extension?.reportUrl,
                                        "shortCode",
                                        shortCode = shortCode,
                                        from = "note_detail"
                                    )
                                }
                            } else if (data.type == "1") {
                                // 跳转上游APP深链
                                DeepLinkHelper.open(mActivity, data.link)
                            } else if (data.type == "2") {
                                // 飞地跳转
                                RouteRegistry.resolvePath(data.link)
                                    .withExtras(Bundle().apply {
                                        putString("SHORT_CODE", shortCode)
                                        putString("REPORT_URL", feedDetail.extension?.reportUrl)
                                        putString("FEED_ID", detailViewModel.feedId)
                                        putString("TITLE", getNoteId())

                                        // wallItemInfo is added only when item_info is given; the
                                        // other extras are always set, even when their values are
                                        // null.
                                        item_info?.let {
                                            putParcelable(
                                                "wallItemInfo",
                                                WallItemInfo(
                                                    it.item_id,
                                                    it.title,
                                                    it.image_width,
                                                    it.image_height,
                                                    it.userInfo,
                                                    it.videoInfo,
                                                    it.display_image
                                                )
                                            )
                                        }
                                    })
                                    .open(mActivity)
                            }
                        }
                    } else {
                        // short code 转换成 link 失败 兜底
                        // 按照短链接前缀(shortUrlRedirectPrefix)拼接短链接后缀(shortCode)
                        OriginItemWebActivity.startByShortCode(
                            mActivity,
                            feed_link,
                            feedDetail.shortUrlRedirectPrefix,
                            shortCode,
                            feedDetail.extension?.reportUrl,
                            "shortCode",
                            detailViewModel.feedId
                        )
                    }

                    // Reached after either branch has started navigation, so the dialog covers the
                    // request and the navigation call.
                    blockingDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): NoteDetailFragment {
            return NoteDetailFragment()
        }

        private fun NoteDetailFragment.retryLoad() {
            showUserLevelPanel()
        }

        // 推荐内容点击
        private fun NoteDetailFragment.onMoreProductsClick(from: Int, type: Int) {
            // Serialized with fastjson to a string for the trace event.
            val jsonObject = JSONObject().apply {
                put("feedId", detailViewModel.feedId)
                put("from", from)
                put("type", type)
            }
            addTraceEvent("event_note_search_more_products_click", jsonObject.toJSONString())
            scrollToTopAndShowGuide()
            // The feed id and trace are set before load() so the request uses the current note.
            moreInspiredViewModel.setFeedId(detailViewModel.feedId)
            moreInspiredViewModel.setCustomerTrace(detailViewModel.currentUserId)
            // Cleared before copying so query params from an earlier click don't carry over into
            // this load.
            moreInspiredViewModel.extraParams.clear()
            moreInspiredViewModel.extraParams.putAll(detailViewModel.queryParams)
            moreInspiredViewModel.load()
        }

        private fun NoteDetailFragment.onMoreReplyClick(item: CommentMoreReply?, position: Int) {
            openCommentInputDefaults(item?.commentId, false)
        }

        // 显示link链接跳转dialog
        private fun NoteDetailFragment.showLinkWarning(feedLink: String, shortCode: String) {
            CouponReceiver.receiveCoupon(
                mActivity,
                this,
                detailViewModel,
                feedLink,
                shortCode
            ) {
                refreshAdapter(this, it)
            }
        }

        // 绑定DetailItem
        private fun bindDetailItem(
            activity: NoteDetailFragment,
            detail: FeedDetail,
            translateType: Int,
        ) {
            TranslationToggler.toggle(detail, translateType, activity.rvAdapter) { onSuccess, onFinish ->
                translateNote(activity, onSuccess, onFinish)
            }
        }

        // 绑定pin状态
        private fun onPinStateResult(activity: NoteDetailFragment, r: Resource<*>?) {
            // A null resource is ignored and leaves the loading dialog as it is.
            r ?: return
            // Only LOADING shows the dialog; every other status dismisses it before handling the
            // result.
            if (r.status == Status.LOADING) {
                activity.getLoadingDialog().show()
            } else {
                activity.getLoadingDialog().dismiss()
                if (r.isSuccess) {
                    // On success the pin flag is flipped locally rather than read from the
                    // response, and the toast reports the new state.
                    activity.detailViewModel.isPinned =
                        !activity.detailViewModel.isPinned
                    if (activity.detailViewModel.isPinned) {
                        Toaster.show(activity.getString(R.string.post_pinned_tips))
                    } else {
                        Toaster.show(activity.getString(R.string.post_unpinned_tips))
                    }
                    // 映射详情页pin状态
                    val intent = Intent("key_note_pin_state_change")
                    // The broadcast carries no extras; receivers learn only that the pin state
                    // changed.
                    LocalBroadcaster.getInstance().sendBroadcast(intent)
                } else {
                    Toaster.show(r.message)
                }
            }
        }

        private fun handleKitClicked(activity: NoteDetailFragment, kit: CreatePostKit) {
            // Gson is used here, but the event payload is still a JSON string.
            val json = JsonObject()
            json.addProperty("feedId", activity.detailViewModel.feedId)
            json.addProperty("kitId", kit.id)
            activity.addTraceEvent("event_note_detail_kit_clicked", json.toString())
            RouteRegistry.resolvePath(kit.link)
                .open(activity.mActivity)
        }
    }
}
