/*
 * Shows a full-screen pager of comment photos and videos. newInstance packs the comments and the
 * starting positions into arguments, and the view model is built lazily from them with an item or
 * shop repository. onCreateView wires the binding, a snapping list and click handling. When
 * scrolling settles, the list writes the new position into the view model, whose observed media
 * list and current comment flow back into the adapter and the sku tag row. The content text gets a
 * bottom fade, and the status bar style is switched while the view exists.
 */
package com.brimeto.android.ui.comment.ui

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.fd.models.coment.Tag
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.model.item.CommentVideo
import com.brimeto.android.ui.comment.repo.ItemCommentBigImgRepository
import com.brimeto.android.ui.comment.repo.ShopCommentBigImgRepository
import com.google.android.flexbox.FlexboxLayout
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.common.R as CommonR
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CommentBigImgBinding
import unnamed.DataItem
import unnamed.DensityUtils
import unnamed.GlideImageLoader
import unnamed.ItemPhotoBinding
import unnamed.ShareApi
import unnamed.ShareChannelDialog
import unnamed.SystemBarsHelper
import unnamed.BaseRenderAdapter
import unnamed.addTraceEventFromTag
import unnamed.AdapterFactory.createFragmentAdapterFromArray
import unnamed.BindingHelpers.itemBinder

class CommentBigImgFragment : BaseFragment() {

    companion object {
        const val TAG = "CommentBigImgFragment"
        const val DEFAULT_INDEX = 0
        const val ORIGIN_TAG_KEY = "originTag"


        @JvmStatic
        fun newInstance(
            comments: List<CommentDetailInfo>?,
            current: CommentDetailInfo,
            itemId: String?,
            shopId: String?,
            tag: Tag?,
            initDeepPageId: String?,
            initEndFlag: Boolean,
            index: Int,
            scene: CommentBigPhotoScene = CommentBigPhotoScene.ITEM,
            originItemTag: Boolean = false
        ): CommentBigImgFragment {
            return CommentBigImgFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("comments", comments?.toTypedArray())
                    // This is where current sits in comments, matched by itemCommentId. It is -1
                    // when comments is null or has no match. index is passed through unchanged as
                    // the starting page.
                    putInt("commentIndex", comments?.indexOfFirst { it.itemCommentId == current.itemCommentId } ?: -1)
                    putInt("index", index)
                    putSerializable("scene", scene)
                    putParcelable("tag", tag)
                    putBoolean("endFlag", initEndFlag)
                    putString("deepPageId", initDeepPageId)
                    putString("itemId", itemId)
                    putString("shopId", shopId)
                    putBoolean(ORIGIN_TAG_KEY, originItemTag)
                }
            }
        }
    }


    private lateinit var binding: CommentBigImgBinding

    // Fades out the bottom of the content text while more lines are hidden below the visible area
    private val preDrawListener by lazy {
        ViewTreeObserver.OnPreDrawListener {
            // Elvis binds tighter than the comparisons here, so the test is (lineCount or 1) > 4
            // and scrollY + height < (layout height or 0). With 6 lines, a height of 200 and a
            // layout height of 300, the fade shows at scrollY 0 and clears at scrollY 100, where
            // 300 is no longer below 300.
            binding.content.paint.shader = if (binding.content.layout?.lineCount ?: 1 > 4 && (binding.content.scrollY + binding.content.height < binding.content.layout?.height ?: 0)) {
                // No positions are given, so the 5 colors sit evenly at 0, 25, 50, 75 and 100%.
                // Start and end include scrollY so the fade follows the visible bottom: height 200 and
                // scrollY 100 give a gradient from 100 to 300, fading between 250 and 300.
                LinearGradient(
                    0f,
                    binding.content.scrollY.toFloat(),
                    0f,
                    binding.content.height.toFloat() + binding.content.scrollY,
                    intArrayOf(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.parseColor("#00ffffff")),
                    null,
                    Shader.TileMode.CLAMP
                )
            } else null
            // Returning true lets the pending draw go ahead with the shader that was just set.
            true
        }
    }

    /**
     * The initializer runs on the first access to viewModel, which happens in onCreateView after
     * isOriginTag has been read, so the shop repository's finished flag sees the argument's value.
     */
    private val viewModel by viewModels<CommentBigImgViewModel> {
        viewModelFactory { initializer {
            val tag: Tag? = arguments?.getParcelable("tag")
            val initDeepPageId: String = arguments?.getString("deepPageId", "") ?: ""
            val itemId: String = arguments?.getString("itemId", "") ?: ""
            val shopId: String = arguments?.getString("shopId", "") ?: ""
            // Elements that are not CommentDetailInfo are dropped, and a missing array gives an
            // empty list.
            val comments =
                (arguments?.getSerializable("comments") as? Array<*>)?.filterIsInstance<CommentDetailInfo>()?.toMutableList() ?: mutableListOf()
            // newInstance always writes both keys, so the 0 fallbacks apply only when the
            // arguments are absent.
            val index = arguments?.getInt("commentIndex") ?: 0
            val curIndex = arguments?.getInt("index") ?: 0
            val initEndFlag = arguments?.getBoolean("endFlag") ?: false
            val scene: CommentBigPhotoScene =
                arguments?.getSerializable("scene") as? CommentBigPhotoScene ?: CommentBigPhotoScene.ITEM
            val repository = when (scene) {
                CommentBigPhotoScene.ITEM -> ItemCommentBigImgRepository(itemId, tag, initDeepPageId)
                CommentBigPhotoScene.SHOP -> ShopCommentBigImgRepository(shopId, itemId, tag?.commentTagId ?: "", initDeepPageId).also {
                    it.finished = isOriginTag
                }
            }
            CommentBigImgViewModel(comments, index, curIndex, initEndFlag, repository)
        } }
    }

    /**
     * Rebuilds the tag row on each current-comment change. It first clears it, then adds one label
     * per sku entry whose key and value are both non-blank. A null info leaves the row empty, but
     * the shown event is still logged, with null ids.
     */
    private fun renderSkuInfo(info: CommentDetailInfo?) = binding.tagsLayout.run {
        removeAllViews()
        info?.skus?.forEach {
            if (!it.key.isNullOrBlank() && !it.value.isNullOrBlank())
                addView(TextView(this@CommentBigImgFragment.context).apply {
                    text = "${it.key}: ${it.value}"
                    setTextColor(Color.parseColor("#B3FFFFFF"))
                    textSize = 12f
                    setPaddingRelative(0, 0, DensityUtils.dp(8f), 0)
                }, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT))
        }
        addTraceEvent(
            "comment_picture_page_showed",
            GsonHolder.gson().toJson(mapOf("item_id" to info?.itemId, "sku_id" to info?.skuId, "comment_id" to info?.itemCommentId))
        )
    }

    private val adapter by lazy {
        // Photo items use the item_photo layout with no binder factory. Each one loads its url
        // into photoView, and tapping outside the photo goes back.
        createFragmentAdapterFromArray(
            this,
            BaseRenderAdapter(
                0,
                CommentBigImgBindingFactory(CommonR.layout.item_photo, null),
                itemBinder<ItemPhotoBinding> { it.run {
                    GlideImageLoader.getInstance().loadImage(requireActivity(), url, photoView)
                    photoView.setOnOutsidePhotoTapListener {
                        activity?.onBackPressed()
                    }
                } }
            )
        )
    }

    private var initialScrollDone = false
    /**
     * Only the first submission scrolls to the starting page. Posting the scroll defers it until
     * the list has laid out the new items.
     */
    private fun submitComments(list: List<DataItem<*>>?) {
        adapter.submitList(list)
        if (initialScrollDone.not()) {
            initialScrollDone = true
            // Sets currentIndex to its own value, so observers get it again now that the first
            // list is in place.
            viewModel.currentIndex.setValue(viewModel.currentIndex.value)
            val index = viewModel.currentIndex.value ?: 0
            binding.imageList.post {
                binding.imageList.scrollToPosition(index)
            }
        }
    }

    private var isOriginTag = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isOriginTag = arguments?.getBoolean(ORIGIN_TAG_KEY) ?: false
        binding = CommentBigImgBinding.inflate(layoutInflater).also {
            it.viewModel = viewModel
            it.selected = isOriginTag.not()
            it.lifecycleOwner = this
            // One listener is shared by the mute, close, share and add-to-cart views. Any other id
            // does nothing but the trace event.
            it.clickListener = View.OnClickListener {
                if (it.id == R.id.iv_mute) {
                    // The toggled selected state is the value given to loading.
                    it.isSelected = it.isSelected.not()
                    viewModel.loading = it.isSelected
                } else if (it.id == R.id.close) {
                    activity?.onBackPressed()
                } else if (it.id == R.id.share) {
                    // Share does nothing when there is no current comment or it has no share info.
                    viewModel.currentComment.value?.shareInfo?.let { shareButton ->
                        ShareChannelDialog(mActivity, shareButton).showOrShare()
                    }
                } else if (it.id == R.id.tv_add_to_cart) {
                    BridgeRegistry.getInstance(ShareApi::class.java).showSkuDialog(
                        requireActivity().supportFragmentManager, viewModel.currentComment.value?.itemId, viewModel.currentComment.value?.skuId, null, null, null,
                        viewModel.ctmText.value
                    )
                }
                // Logs a trace event for every click, whichever branch ran.
                it.addTraceEventFromTag()
            }
            it.content.movementMethod = ScrollingMovementMethod()
            // The snap helper settles the list on one page per fling, so the first completely
            // visible position is the page the user landed on.
            PagerSnapHelper().attachToRecyclerView(it.imageList)
            it.imageList.adapter = adapter
            it.imageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Pages are only evaluated once scrolling is idle. An unchanged position
                    // returns early, so settling back on the same page triggers no update.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()?.also { newIndex ->
                            if (viewModel.currentIndex.value == newIndex) {
                                return
                            }
                            viewModel.currentIndex.setValue(newIndex)
                            // The image view is shown only while a video item is selected
                            binding.image.isVisible = (adapter.currentList.getOrNull(newIndex)?.data is CommentVideo)
                                .also {
                                    // A video item is rebound after it becomes current.
                                    if (it) adapter.notifyItemChanged(newIndex)
                                }
                        }
                    }
                }
            })

        }
        // Added while the text view is attached and removed when it detaches; the lazy property
        // keeps one instance so the removal matches.
        binding.content.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        })
        // The light status bar style is turned off here and turned back on in onDestroyView.
        activity?.window?.let {
            SystemBarsHelper.setStatusBarLight(it, false)
        }
        SystemBarsHelper.applyMargins(binding.timeText, false, true)
        SystemBarsHelper.applyMargins(binding.title, false, true)
        return binding.root
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
     * duplicated when it is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.mediaItems.observe(viewLifecycleOwner) { list -> submitComments(list) }
        viewModel.currentComment.observe(viewLifecycleOwner) {
            renderSkuInfo(it)
        }
    }

    override fun onDestroyView() {
        // The pre-draw listener is removed again here in case the text view is still attached when
        // the view is torn down.
        binding.content.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        activity?.window?.let {
            SystemBarsHelper.setStatusBarLight(it, true)
        }
        super.onDestroyView()
    }
}
