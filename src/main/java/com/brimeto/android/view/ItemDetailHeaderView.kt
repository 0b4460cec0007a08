/*
 * A horizontal RecyclerView gallery that snaps one page at a time through an item's media groups,
 * mapping adapter positions to media indices modulo urlCount. setData loads the groups, an
 * optional price tag and the item detail into the adapter, then jumps to a large starting
 * position. From then on the scroll listener keeps currentAbsPosition up to date. While scrolling
 * it sends an "n/count" label and a cover URL through ViewInterface, and when scrolling stops it
 * reports a changed index and plays or clears the first group's video. scrollToMediaGroup reads
 * the position the listener stored, and item clicks either open an image fragment or start a
 * share, depending on scene.
 */
package com.brimeto.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.MediaGroup
import com.brimeto.android.model.item.MediaType
import com.brimeto.android.model.item.PrePriceTag
import com.brimeto.android.model.item.getImageList
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.common.SnapImageFragment
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.google.gson.JsonSyntaxException
import kotlin.math.min
import unnamed.BridgeRegistry
import com.brimeto.android.util.CollectionUtils
import unnamed.DetailHeaderAdapter
import unnamed.Logger4
import unnamed.ShareApi

class ItemDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Read from the scene attribute, defaulting to 0; click handling opens the image viewer for 0,
     * shares for 1 and does nothing for any other value.
     */
    @DetailHeaderScene
    private val scene : Int
    var itemId : String? = null
    var mLayoutManager: LinearLayoutManager? = null

    private var currentAbsPosition = 0 // 绝对position
    /**
     * Because this starts at 0, settling on index 0 before any other index is never reported.
     */
    private var lastReportIndex = 0   //记录最后上报的位置
    private var currentPosition = 0
    /**
     * The first onScrolled call skips checkPauseVideo; every later call runs it.
     */
    private var isFirstScrolled: Boolean = true
    lateinit var mAdapter: DetailHeaderAdapter
    var mInterface: ViewInterface? = null
    private var itemInfo: ItemDetailInfo? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, ItemDetailResources.styleable.ItemDetailHeaderView)
        scene = ta.getInt(ItemDetailResources.styleable.ItemDetailHeaderView_scene, 0)
        ta.recycle()
        init()
    }

    private fun checkPauseVideo() {
        // Only group 0 is checked for a video. It plays while the first visible item maps to
        // index 0, and the player view is cleared otherwise.
        val hasVideo = mAdapter.getGroupAt(0)?.type == MediaType.CDN_VIDEO
        val position = mLayoutManager?.findFirstVisibleItemPosition()
        if (hasVideo) {
            val holder = mAdapter.videoHolder
            if (holder != null && context is ComponentActivity) {
                // Example: urlCount 6, first visible position 12 gives 0, so the video plays;
                // position 13 clears the player view.
                if (position != null && mAdapter.urlCount > 0 && position % mAdapter.urlCount == 0) {
                    holder.playVideo()
                } else {
                    holder.player.clearPlayerView()
                }
            }
        }
    }

    interface ViewInterface {
        fun onScrolled(text: String, position: Int, url: String?, mediaGroup: MediaGroup)
        fun onScrollIndex(lastReportIndex: Int, url: String?, itemId: String?)
    }

    fun dataSize(): Int {
        return mAdapter.urlCount
    }

    /**
     * Called once from the constructor after scene is read; attaching a second PagerSnapHelper to
     * this view would throw because a fling listener is already set.
     */
    fun init() {
        val activity = context
        mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        this.setHasFixedSize(true)
        this@ItemDetailHeaderView.layoutManager = mLayoutManager
        val snap = PagerSnapHelper()
        snap.attachToRecyclerView(this)
        mAdapter = DetailHeaderAdapter(activity, arrayListOf(),scene)
        this@ItemDetailHeaderView.adapter = mAdapter

        this@ItemDetailHeaderView.addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Example: urlCount 4 and currentAbsPosition 1073741826 give index 2.
                        val urlCount = mAdapter.urlCount
                        if (urlCount <= 0) return
                        val index = currentAbsPosition % urlCount
                        if (index != lastReportIndex) {
                            lastReportIndex = index
                            // An index change is recorded even when the adapter says its type is
                            // not visible, but only visible types are reported.
                            if (mAdapter.isVisibleType(lastReportIndex)) {
                                mInterface?.onScrollIndex(lastReportIndex,mAdapter.getUrlAt(currentAbsPosition),itemId)
                            }
                        }
                        mAdapter.getGroupAt(currentAbsPosition)
                        checkPauseVideo()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The value is -1 when no item is laid out, and the rest of the method is skipped.
                currentAbsPosition =
                    mLayoutManager!!.findFirstVisibleItemPosition()
                if (currentAbsPosition == -1) return
                val count = mAdapter.urlCount
                if (count <= 0) return
                var cover = mAdapter.getUrlAt(currentAbsPosition)
                val group = mAdapter.getGroupAt(currentAbsPosition)
                if (mInterface != null && group != null) {
                    currentPosition = currentAbsPosition % count
                    when(group.type){
                        MediaType.CDN_VIDEO , MediaType.VIDEO->{
                            // For video groups, the first entry of videosCover, if there is one,
                            // replaces the URL as the cover.
                            group.videosCover?.takeIf { it.isNotEmpty() }?.let { cover = it[0] }
                        }
                        else -> {
                        }
                    }
                    // Example: currentPosition 2 of count 5 gives the label "3/5".
                    mInterface?.onScrolled("${currentPosition + 1}/$count",currentPosition,cover,group)
                }
                if (isFirstScrolled) {
                    isFirstScrolled = false
                } else {
                    checkPauseVideo()
                }
            }
        })

        mAdapter.setOnItemClickListener { index ->
            when (scene) {
                0 -> {
                    if (activity is FordealBaseActivity) {
                        val fm = activity.supportFragmentManager
                        //通过tag来做清除操作
                        val fragment = fm.findFragmentByTag("SnapImageFragment")
                        if (fragment != null) {
                            fm
                                .beginTransaction()
                                .remove(fragment)
                                .commit()
                            fm.executePendingTransactions()
                        }
                        @Suppress("UNCHECKED_CAST")
                        val newFragment: Fragment = SnapImageFragment.newInstance(
                            mAdapter.data as List<MediaGroup>,
                            itemId ?: "",
                            index
                        )
                        fm.beginTransaction()
                            .add(ItemDetailResources.id.fl_container, newFragment, "SnapImageFragment")
                            .commit()
                        // Hiding the other fragments and showing the viewer happen in a back-stack
                        // transaction, so Back reverses that hide/show step.
                        val frgms: List<Fragment> = fm.fragments
                        val transaction = fm.beginTransaction()
                        for (f in frgms) {
                            if (f.tag != "SnapImageFragment") transaction.hide(f)
                        }
                        transaction.show(newFragment).addToBackStack(null).commit()
                        val props = HashMap<String, String?>()
                        props["item_id"] = itemId
                        activity.addTraceEvent(
                            "event_item_head_pic_click",
                            GsonHolder.getGson().toJson(props)
                        )
                        (activity as ComponentActivity).viewModels<ItemDetailActivityViewModel>().value.cartCount.setValue(
                            index
                        )
                    }
                }
                1 -> {
                    // Scene 1 resolves ShareApi from BridgeRegistry and shares the adapter's item
                    // detail.
                    val shareApi : ShareApi = BridgeRegistry.getInstance(ShareApi::class.java)
                    shareApi.share(activity, mAdapter.itemDetail)
                }
            }
        }
    }

    /**
     * A full refresh rebinds every item; otherwise only position 0 is rebound.
     */
    fun refreshVideo(fullRefresh: Boolean) {
        if (fullRefresh) {
            mAdapter.notifyDataSetChanged()
        } else {
            mAdapter.notifyItemChanged(0)
        }
        Logger4.log("video", "$fullRefresh" + ":refresh adapter:" + mAdapter.hashCode())
    }

    /**
     * 外部滚动到指定的组
     */
    fun scrollToMediaGroup(groupIndex: Int) {
        // Sums the sizes of the groups before groupIndex to find where that group starts, then
        // scrolls by that start minus the current index. Example: sizes 3, 2, 4, groupIndex 2 and
        // currentAbsPosition 1073741830 give current index 7 and start 5, so the target is
        // 1073741828, whose index is 5. A groupIndex above the group count is clamped to the
        // count.
        val currentPosition = currentAbsPosition % mAdapter.urlCount //取出当前显示的position
        val mediaGroups = mAdapter.data as ArrayList<MediaGroup>
        val min = min(groupIndex, mediaGroups.size)
        var lastPosition = 0
        (0 until min).forEach { index ->
            lastPosition += mediaGroups[index].getList().size
        }
        this.scrollToPosition(currentAbsPosition + (lastPosition-currentPosition))

        val baseActivity = context
        // The selection is traced only when the context is a BaseActivity, and the name is added
        // only when groupIndex exists.
        if (baseActivity is BaseActivity) {
            val props: MutableMap<String, String?> = HashMap()
            props["itemId"] = itemId
            props["index"] = groupIndex.toString() + ""
            CollectionUtils.getOrNull(mediaGroups, groupIndex)?.let {
                props["name"] = it.name
            }
            props["scene"] = "detail"
            baseActivity.addTraceEvent(
                "event_pic_group_select",
                GsonHolder.getGson().toJson(props)
            )
        }
    }

    /**
     * Replaces the gallery contents; null or empty media groups clear the adapter instead.
     */
    fun setData(itemId: String?, detailInfo: ItemDetailInfo?, initImgPos: Int) {
        this.itemId = itemId
        itemInfo = detailInfo
        mAdapter.tag = itemId
        val mediaGroups: List<MediaGroup>? = detailInfo?.let { detailInfo.getImageList() }
        if (mediaGroups != null && mediaGroups.isNotEmpty()) {
            mAdapter.setMediaGroups(mediaGroups)
            val rightPosTag = detailInfo?.itemDetailActTagInfo?.rightPosTag
            val tagExtra : Map<String, String>? = rightPosTag?.tagExtra

            // Null tagExtra serialises to "null", which parses to a null priceTag, so rightPosTag
            // becomes null. A JsonSyntaxException skips the tag, but the item detail and the
            // refresh below are still set.
            try {
                val priceTag: PrePriceTag? = GsonHolder.getGson().fromJson(
                    GsonHolder.getGson().toJson(tagExtra),
                    PrePriceTag::class.java
                )
                val tagT = priceTag?.injectText(rightPosTag?.text ?: "")
                mAdapter.setPrePriceTag(tagT)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }

            mAdapter.itemDetail = detailInfo

            mAdapter.notifyDataSetChanged()
            // Example: count 5 and initImgPos 2 give 1073741820 + 2 = 1073741822, whose index
            // modulo 5 is 2, so the requested image is shown first.
            val count = mAdapter.urlCount
            if (count > 0) {
                // Start near the middle of the range so the gallery can scroll both ways
                this.scrollToPosition(initImgPos + 1073741823 / count * count)
            }
        } else {
            mAdapter.clearMedia()
            mAdapter.notifyDataSetChanged()
        }
    }

    fun setInterface(mInterface: ViewInterface?) {
        this.mInterface = mInterface
    }
}
