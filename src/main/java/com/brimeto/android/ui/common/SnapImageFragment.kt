/*
 * Shows a full-screen gallery of media groups that pages sideways, with a row of group tabs, a
 * strip of thumbnails, a "n/total" counter, a cart button and a drag-to-detail gesture.
 * newInstance packs the groups, the start position and the item id into arguments. onCreateView
 * unpacks them and wires the tabs, the adapters and the listeners. Scrolling, thumbnail clicks and
 * the shared view model's currentImagePosition all lead into updateCurrentPosition and
 * updateIndicator, while selectGroupTab moves the tab underline. adjustSpaceForWindow saves the
 * window's system bar style, and restoreWindow puts it back on close, on hide and when the view is
 * destroyed.
 */
package com.brimeto.android.ui.common

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.item.MediaGroup
import com.brimeto.android.model.item.MediaType
import com.brimeto.android.ui.home.ItemDetailSkuDialogs.showSkuDialog
import com.brimeto.android.view.DragEndTipLayout
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import kotlin.math.abs
import unnamed.ItemBinder
import unnamed.AppEnvironment
import unnamed.BaseFragment
import com.brimeto.android.util.CollectionUtils
import unnamed.DataBoundListAdapter
import unnamed.FragmentSnapImageBinding
import unnamed.GalleryAdapter
import unnamed.GridSpacingDecoration3
import unnamed.ClickActionHolder
import unnamed.LoginInterceptor
import unnamed.ServiceLocator
import unnamed.SettingsViewModel
import unnamed.SnapImgThumb
import unnamed.ItemDetailSnapImgThumbBinding
import unnamed.SystemBarStyle
import unnamed.SystemBarsHelper
import unnamed.VideoHolder
import unnamed.dp
import unnamed.createBinder
import unnamed.isRtl
import unnamed.disableClickFor

class SnapImageFragment : BaseFragment() {

    val snapViewModel: SettingsViewModel by viewModels()
    private val itemDetailViewModel: ItemDetailActivityViewModel by activityViewModels()

    companion object{
        @JvmStatic
        fun newInstance(
            list: List<MediaGroup>,
            itemId: String,
            targetPosition: Int
        ): SnapImageFragment {
            return SnapImageFragment().apply {
                arguments = Bundle().apply {
                    // The list is stored with putSerializable, which needs a Serializable value,
                    // so any other List is copied into an ArrayList first.
                    putSerializable("LIST", if(list is ArrayList<MediaGroup>) list else ArrayList(list))
                    putInt("POSITION", targetPosition)
                    putString("ITEM", itemId)
                }
            }

        }
        const val TAG = "SnapImageFragment"
        // These are compared with mAdapter.getItemViewType to decide whether a position holds a
        // video.
        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
    }

    private lateinit var binding: FragmentSnapImageBinding

    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var mAdapter: GalleryAdapter
    /**
     * Both diff callbacks use plain equality, so a thumb counts as unchanged only when it is equal
     * in full. A click on any thumb goes to onItemClick with its binder.
     */
    private val indicatorAdapter: DataBoundListAdapter<SnapImgThumb, ItemDetailSnapImgThumbBinding> =
        DataBoundListAdapter(
            R.layout.item_detail_snap_img_thumb,
            object : DiffUtil.ItemCallback<SnapImgThumb>() {
                override fun areItemsTheSame(oldItem: SnapImgThumb, newItem: SnapImgThumb): Boolean =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: SnapImgThumb, newItem: SnapImgThumb): Boolean =
                    oldItem == newItem
            },
            createBinder { _, _ ->
                ClickActionHolder { ge, _ ->
                    onItemClick(ge)
                }
            }
        )

    /**
     * This is refreshed from the adapter on each change of first visible position and used to
     * highlight the matching tab.
     */
    private var currentGroup: MediaGroup? = null

    /**
     * This is the last first-visible position seen by onScrolled. Starting at -1 makes the first
     * scroll callback always update the counter, the tab and the thumbs. selectGroup uses it as
     * the base for its jump.
     */
    private var position: Int = -1

    /**
     * This keeps the selected tab so that selectGroupTab can clear its selected state before it
     * selects another.
     */
    private var selectedTabView: View? = null

    private var itemId: String? = null



    /**
     * Starting at -1 makes the first updateCurrentPosition call run its full update, even for
     * position 0.
     */
    private var lastPosition = -1

    /**
     * This is the image index (position modulo realCount) for which a slide trace was last sent.
     * Because it starts at 0, landing on index 0 first sends no trace.
     */
    private var currentImageIndex = 0

    /**
     * This holds the bar style returned by disableEdgeToEdge. While it is non-null, the window
     * still needs restoring.
     */
    private var savedWindowState: SystemBarStyle? = null

    /**
     * Adds one TextView per group to the tab layout and chains them packed and centred across the
     * parent. The underline is pinned under the tab whose range of items holds currentIndex.
     */
    fun addGroupTabs(
        mediaGroups: ArrayList<MediaGroup>?,
        currentIndex: Int
    ) {
        // With one group or none, no tabs are added, and selectGroupTab later finds no tab to
        // select.
        if (mediaGroups == null || mediaGroups.size <= 1) {
            return
        }
        

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.groupTabLayout)

        // Worked example: with group sizes [3, 2], totalCount is 5. For currentIndex 7, groupIndex
        // is 2, and the running sum 3 already exceeds it, so tab 0 is chosen. For currentIndex 4,
        // the sum has to reach 5, so tab 1 is chosen.
        val totalCount = CollectionUtils.sum(mediaGroups) { group -> group.data.size }
        val groupIndex = if (totalCount > 0) currentIndex % totalCount else 0
        // stays past the last tab when no group contains the index
        var selectedTabPosition = mediaGroups.size
        var accumulateCount = 0
        for (i in mediaGroups.indices) {
            accumulateCount += mediaGroups[i].data.size
            if (accumulateCount > groupIndex) {
                selectedTabPosition = i
                break
            }
        }

        val idArray = IntArray(mediaGroups.size)
        mediaGroups.forEachIndexed { index, group ->
            val textView = TextView(mActivity)
            textView.setTextColor(
                resources.getColorStateList(
                    R.color.selector_btn_detail_head_pic_indictor
                )
            )

            textView.textSize = 15f
            // Each tab needs its own generated id, because ConstraintSet addresses views by id.
            textView.id = View.generateViewId()
            textView.setPadding(0, 3f.dp, 0, 2f.dp)
            textView.setOnClickListener {
                onTabClick(index, it)
            }
            textView.text = group.name
            // The group is set as the tag so that selectGroupTab can find this tab again with
            // findViewWithTag.
            textView.tag = group
            binding.groupTabLayout.addView(textView)
            idArray[index] = textView.id

            constraintSet.constrainWidth(textView.id, ConstraintSet.WRAP_CONTENT)
            constraintSet.constrainHeight(textView.id, ConstraintSet.WRAP_CONTENT)
            constraintSet.connect(
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                textView.id,
                ConstraintSet.TOP
            )
            if (index == selectedTabPosition) {
                constraintSet.connect(
                    binding.tabIndicator.id,
                    ConstraintSet.START,
                    textView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    binding.tabIndicator.id,
                    ConstraintSet.END,
                    textView.id,
                    ConstraintSet.END
                )
            }
        }
        // The ids are chained in list order, so the tabs appear in the same order as mediaGroups.
        constraintSet.createHorizontalChain(
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            idArray,
            null,
            ConstraintSet.CHAIN_PACKED
        )
        idArray.forEach {
            constraintSet.setMargin(it, ConstraintSet.START, 11.5f.dp)
            constraintSet.setMargin(it, ConstraintSet.END, 11.5f.dp)
        }

        // The constraints reach the views only here, after all tabs have been added and connected.
        constraintSet.applyTo(binding.groupTabLayout)
    }

    /**
     * Clicking the tab that is already selected does nothing.
     */
    private fun onTabClick(index: Int, view: View) {
        if (!view.isSelected) {
            selectGroup(index)
        }
    }

    /**
     * Jumps to the first item of group index within the current loop round of positions. Example:
     * position 12, realCount 5, group sizes [3, 2] and index 1 give round 2 and res 3, so target
     * is 12 + 3 - 2 = 13, and 13 % 5 = 3 is the first item of group 1. It then sends a
     * group-select trace.
     */
    @Suppress("DuplicatedCode", "UNCHECKED_CAST")
    fun selectGroup(index: Int) {
        val groupList = mAdapter.groups as ArrayList<MediaGroup>
        val count = mAdapter.realCount
        val round = position % count
        var res = 0
        // Clamping to the list size keeps the sum loop inside groupList.
        val end = index.coerceAtMost(groupList.size)
        for (i in 0 until end) {
            res += groupList[i].data.size
        }
        val target = position + res - round
        binding.imageList.scrollToPosition(target)
        // scrollToPosition fires no settle callback, so the position state, flags and thumbs are
        // updated directly here.
        updateCurrentPosition(target)

        // trace
        val params = HashMap<String, String?>()
        params["itemId"] = itemId
        params["index"] = "$index"
        val snapGroup = CollectionUtils.getOrNull(groupList, index)
        snapGroup?.let { params["name"] = it.name }
        params["scene"] = "gallery"
        addTraceEvent(
            "event_pic_group_select",
            GsonHolder.getGson().toJson(params)
        )
    }

    /**
     * Moves the underline under the tab tagged with mediaGroup. When no tab has that tag, the old
     * tab is still deselected and the constraints stay as they are.
     */
    fun selectGroupTab(mediaGroup: MediaGroup?) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.groupTabLayout)
        selectedTabView?.let {
            it.isSelected = false
        }
        selectedTabView = binding.groupTabLayout.findViewWithTag(mediaGroup)
        selectedTabView?.let {
            it.isSelected = true
            constraintSet.connect(
                binding.tabIndicator.id,
                ConstraintSet.START,
                it.id,
                ConstraintSet.START
            )
            constraintSet.connect(
                binding.tabIndicator.id,
                ConstraintSet.END,
                it.id,
                ConstraintSet.END
            )

            constraintSet.applyTo(binding.groupTabLayout)
        }
    }

    /**
     * The bar style is restored before the back press so the screen left behind gets its original
     * style.
     */
    fun close() {
        restoreWindow()
        activity?.onBackPressed()
    }

    override fun getPageApar(): String? {
        val params = HashMap<String, String?>()
        params["item_id"] = itemId
        return GsonHolder.getGson().toJson(params)
    }

    override fun getPageUrl(): String {
        return ServiceLocator.get(AppEnvironment::class.java).getScheme() + "://detail_gallery/"
    }

    /**
     * 当第一个是视频时，在所有的条目都不可见时不应该播放视频
     *
     * 当第一个是视频时，视频只能在第一个条目中播放
     */
    fun updateVideoPlayback() {
        // Only a video in the first group is controlled here. It plays while item 0 is fully
        // visible, and its player view is cleared once item 0 is no longer fully visible.
        val first: MediaGroup? = mAdapter.getGroupAt(0)
        val isFirstVideo = first?.type === MediaType.CDN_VIDEO
        val firstVisible = mLayoutManager.findFirstCompletelyVisibleItemPosition()
        if (isFirstVideo) {
            val holder: VideoHolder? = mAdapter.currentVideoHolder
            if (holder != null) {
                if (firstVisible == 0) {
                    holder.play()
                } else {
                    holder.playerView.clearPlayerView()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSnapImageBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        binding.setItemState(snapViewModel)
        binding.setModel(itemDetailViewModel)
        binding.cartButton.setOnClickListener(::onCartClick)
        // Another screen sharing the activity view model can move this gallery.
        // onSelectedIndexChanged ignores values that arrive before mAdapter exists.
        itemDetailViewModel.currentImagePosition.observe(viewLifecycleOwner){
            onSelectedIndexChanged(it)
        }
        // Groups that are null or have no data are dropped, so every tab and group range below
        // covers at least one item.
        @Suppress("UNCHECKED_CAST")
        val mediaGroups: ArrayList<MediaGroup>? = (arguments?.getSerializable("LIST") as? ArrayList<*>)
            ?.let { list ->
                val nonEmptyList = list.filter { item ->
                        val mediaGroup = item as MediaGroup?
                        mediaGroup != null && mediaGroup.data.isNotEmpty()
                    }
            ArrayList<MediaGroup>(nonEmptyList as List<MediaGroup>)
            }
        // With nothing to show, the fragment closes and returns the bare root. mAdapter stays
        // uninitialised, which is why later callbacks check isInitialized.
        if (mediaGroups.isNullOrEmpty()) {
            close()
            return binding.root
        }

        val currentIndex = arguments?.getInt("POSITION") ?: 0
        itemId = arguments?.getString("ITEM")
        binding.closeButton.setOnClickListener {
            close()
        }

        addGroupTabs(mediaGroups, currentIndex)

        // This must run after binding is inflated, because it applies the top insets to
        // statusBarSpace.
        adjustSpaceForWindow()

        mLayoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        with(binding.imageList) {
            setHasFixedSize(true)
            setLayoutManager(mLayoutManager)
        }
        // The snap helper makes each fling stop on a single page.
        PagerSnapHelper().attachToRecyclerView(binding.imageList)
        // When the zoom progress is about 1 (0.995 counts) and there is more than one item, the
        // drag-to-detail layout is enabled. While the image is zoomed it is disabled, so the drag
        // does not fight the pan.
        mAdapter = GalleryAdapter(mActivity, mediaGroups) { dragOffset, progress ->
            snapViewModel.scaleLive.setValue(progress)
            binding.dragLayout.setEnable((progress == 1.0f || abs(progress - 1f) <= 0.01)
                    && mAdapter.itemCount > 1
            //更新左右滑动是否允许
            )
        }
        mAdapter.setItemId(itemId)
        binding.imageList.setAdapter(mAdapter)
        // Example: currentIndex 7 with realCount 5 shows "3/5".
        binding.positionText.text = "${currentIndex % mAdapter.realCount + 1}/${mAdapter.realCount}"
        binding.imageList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // The position is settled and playback re-checked only once scrolling stops, using
                // the first completely visible page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrentPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition())
                    updateVideoPlayback()
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition =
                    mLayoutManager.findFirstVisibleItemPosition()

                // This runs on every change of the first partly visible page during a drag, so the
                // counter, the thumbs and the tab follow the finger before the page settles.
                if (firstVisibleItemPosition != position) {
                    position = firstVisibleItemPosition
                    updateIndicator(position - mAdapter.headerOffset)
                    val count = mAdapter.realCount
                    if (count > 0) {
                        binding.positionText.text =
                            "${position % count + 1}/${count}"
                        currentGroup = mAdapter.getGroupAt(position)
                        selectGroupTab(currentGroup)
                        updateVideoPlayback()
                    }
                }
            }
        })

        // The view-model flag is set for the start position before scrolling there.
        // updateCurrentPosition then writes the same flag again because lastPosition is still -1.
        snapViewModel.visibleLive.setValue(mAdapter.getItemViewType(currentIndex) != TYPE_VIDEO)
        mAdapter.notifyDataSetChanged()
        binding.imageList.scrollToPosition(currentIndex)
        updateCurrentPosition(currentIndex)
        binding.thumbList.adapter = indicatorAdapter
        with(binding.thumbList) {
            addItemDecoration(
                GridSpacingDecoration3(
                    mActivity.isRtl(),
                    padding = 2f,
                    borderRectDp = Rect(10, 0, 10, 0)
                )
            )
        }
        // The thumb index is the gallery position minus headerOffset. onItemClick adds the offset
        // back.
        updateIndicator(currentIndex - mAdapter.headerOffset)

        binding.dragLayout.setReleaseCallback(object : DragEndTipLayout.DragReleaseCallBack {
            override fun onRelease(
                currentLeftDrag: Int,
                leftEdge: Int,
                rightEdge: Int
            ) {
                // Example: with leftEdge 300 and currentLeftDrag -210, progress is -0.7, and
                // abs(-0.7) ≥ 0.66 closes the gallery toward detail. A drag of 150 gives 0.5 and
                // nothing happens. leftEdge ≤ 0 is skipped, which avoids dividing by zero.
                if (leftEdge > 0) {
                    val progress = currentLeftDrag.toFloat() / leftEdge
                    if (abs(progress) >= 0.66f) {
                        // The shared view model is signalled before close, and the trace records
                        // how many images the gallery had.
                        itemDetailViewModel.detailSignal.setTag()
                        addTraceEvent(
                            "slide_to_detail",
                            GsonHolder.getGson().toJson(
                                mapOf(
                                    "from" to "gallery",
                                    "pic_num" to mAdapter.realCount.toString(),
                                )
                            )
                        )
                        close()
                    }
                }
            }
        })

        return binding.root
    }



    /**
     * Rebuilds the full thumb list with only selectIndex marked. The thumb strip is scrolled to
     * selectIndex only after the diff has been applied, so the target exists.
     */
    private fun updateIndicator(selectIndex: Int) {
        indicatorAdapter.submitList(mAdapter.thumbUrls.mapIndexed { index, s ->
            SnapImgThumb(
                index,
                s,
                index == selectIndex
            )
        }) {
            smoothScrollToIndex(selectIndex)
        }
    }

    /**
     * A thumb's layoutPosition plus headerOffset gives the gallery position to jump to.
     */
    private fun onItemClick(ge: ItemBinder<*>) {
        binding.imageList.scrollToPosition(
            ge.holder.layoutPosition + mAdapter.headerOffset
        )

        updateCurrentPosition(
            ge.holder.layoutPosition + mAdapter.headerOffset
        )
    }

    private fun onSelectedIndexChanged(index: Int?) {
        // This is false before onCreateView finishes, or when it closed early, so observer values
        // that arrive then are dropped.
        if (index != null && this::mAdapter.isInitialized) {
            binding.imageList.scrollToPosition(index)
            updateCurrentPosition(index)
            updateIndicator(index - mAdapter.headerOffset)
        }
    }

    private fun onCartClick(view: View) {
        view.disableClickFor()
        // When checkLogin returns true, the method stops before the selector dialog opens.
        if (LoginInterceptor.checkLogin(
                activity as AppCompatActivity,
                "detail"
            )
        ) {
            return
        }

        // Opens the selector to add to the cart (actionType 0), not to buy now.
        showSkuDialog(
            itemDetailViewModel,
            actionType = 0
        )
        addTraceEvent(
            "detail_picture_cart_clicked",
            GsonHolder.getGson().toJson(mapOf("item_id" to itemDetailViewModel.getCurrentItemInfo()?.id))
        )
    }

    /**
     * Only the first call saves the bar style. A later call after the fragment is shown again
     * keeps the style saved earlier, so restoreWindow still returns to the style from before the
     * gallery opened.
     */
    fun adjustSpaceForWindow() {
        mActivity.window?.let {
            if (savedWindowState == null) {
                savedWindowState = SystemBarsHelper.disableEdgeToEdge(it)
            }
        }
        SystemBarsHelper.applyTopInsets(binding.statusBarSpace)
    }

    fun restoreWindow() {
        // With nothing saved, this returns at once. Clearing the saved style afterwards means
        // repeated calls from close, onHiddenChanged and onDestroyView restore only once.
        val edge = savedWindowState ?: return
        mActivity.window?.let {
            SystemBarsHelper.applySystemBarStyle(it, edge)
        }
        savedWindowState = null
    }

    /**
     * Hiding restores the bars and stops the video view. Showing again re-applies the gallery's
     * window style and sends a trace. After the mAdapter check, only the first-group video is
     * restarted, and only when item 0 is fully visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            restoreWindow()
            if (!this::mAdapter.isInitialized) return
            mAdapter.currentVideoHolder?.getPlayerView()?.clearPlayerView()
        } else {
        // Showing can come before the view exists. adjustSpaceForWindow needs binding.
        if (!this::binding.isInitialized) return
            adjustSpaceForWindow()
            addTraceEvent(
                "detail_picture_cart_showed",
                GsonHolder.getGson().toJson(mapOf("item_id" to itemDetailViewModel.getCurrentItemInfo()?.id))
            )
        }

        if (!this::mAdapter.isInitialized) return
        val first = mAdapter.getGroupAt(0)
        val isFirstVideo =
            first?.type == MediaType.CDN_VIDEO
        if (hidden) {
            mAdapter.currentVideoHolder?.getPlayerView()?.clearPlayerView()
        } else {
            val firstVisible: Int = mLayoutManager.findFirstCompletelyVisibleItemPosition()
            // The player view is cleared before play, so playback restarts on a fresh view.
            if (isFirstVideo && firstVisible == 0) {
                mAdapter.currentVideoHolder?.let {
                    it.playerView.clearPlayerView()
                    it.play()
                }
            }
        }
    }

    override fun onDestroyView() {
        restoreWindow()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // This covers pausing before the adapter exists, because onCreateView can close early.
        if (!this::mAdapter.isInitialized) return
        mAdapter.currentVideoHolder?.getPlayerView()?.clearPlayerView()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden && this::mAdapter.isInitialized) {
            // The check is posted to the list so that it runs after pending layout, when the
            // layout manager's visible positions are current.
            binding.imageList.post {
                val first = mAdapter.getGroupAt(0)
                val isFirstVideo = first?.type == MediaType.CDN_VIDEO
                val firstVisible = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (isFirstVideo && firstVisible == 0) {
                    mAdapter.currentVideoHolder?.play()
                }
            }
        }
    }

    /**
     * All jumps and settles come through here. The guard skips repeats. A new position resets zoom
     * to 1, re-enables drag, hides the overlay for videos, and sets enabledLive only on realCount
     * - 1 when there is more than one item. It also sends a slide trace when the looped index
     * changes.
     */
    fun updateCurrentPosition(newPosition: Int){
        if (lastPosition != newPosition) {
            lastPosition = newPosition
            binding.dragLayout.setEnable(true)
            snapViewModel.scaleLive.setValue(1f)
            snapViewModel.visibleLive.setValue(
                mAdapter.getItemViewType(lastPosition) != TYPE_VIDEO
            )
            snapViewModel.enabledLive.setValue(
                lastPosition == mAdapter.realCount - 1
                        && mAdapter.itemCount > 1
            )
            // The thumb index is derived before the count check. The thumbs are refreshed only
            // when realCount is positive, which also keeps the modulo below from dividing by zero.
            val i = lastPosition - mAdapter.headerOffset
            val count = mAdapter.realCount
            if (count > 0) {
                val round = lastPosition % count
                // Example: with count 5, moving from 8 to 13 changes round from 3 to 3, so no
                // trace is sent, but moving to 14 sends one with img_index 4.
                if (round != currentImageIndex) {
                    currentImageIndex = round
                    // The trace is sent only when the adapter reports an image at this index.
                    if (mActivity != null
                        && mAdapter.hasImage(currentImageIndex)
                    ) {
                        val params: MutableMap<String, Any?> =
                            HashMap()
                        params["img_url"] = mAdapter.getImageUrl(lastPosition)
                        params["img_index"] = currentImageIndex
                        params["item_id"] = itemId
                        params["scene"] = "gallery"
                        mActivity.addTraceEvent(
                            "detail_img_slide",
                            GsonHolder.getGson().toJson(params)
                        )
                    }
                }
               updateIndicator(i)
            }
        }
    }

    private fun smoothScrollToIndex(i: Int) {
        // Out-of-range indices, such as a negative result of subtracting headerOffset, are ignored
        // so smoothScrollToPosition gets only valid positions.
        if (i in 0 until indicatorAdapter.itemCount) {
            binding.thumbList.smoothScrollToPosition(i)
        }
    }
}
