/*
 * Shows order logistics cards as a vertical carousel that snaps one card at a time, appears
 * endless and advances by itself. With two or more items the adapter reports Int.MAX_VALUE
 * positions and maps each one back by modulo, and setData starts near the middle. A Handler holds
 * at most one pending step, which smooth-scrolls past the snapped card. Scroll-idle, touch and
 * lifecycle events all go through setAutoScrollEnabled, which clears that step and may re-post it.
 * Touches also keep the parent and the refresh layout from taking the gesture.
 */
package com.fd.mod.account.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.fd.mod.account.model.OrderLogisticsInfo
import com.brimeto.android.R
import com.brimeto.android.view.RefreshLayout
import unnamed.BindingViewHolder
import unnamed.DensityUtils2
import unnamed.ItemOrderLogisticsBinding
import unnamed.LifecycleHolder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.OrderCancelHelper

class OrderLogisticsView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  RecyclerView(context, attrs, defStyleAttr) {

    private val layoutManager =
        OrderLogisticsLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    val snapHelper = PagerSnapHelper()
    val items = ArrayList<OrderLogisticsInfo>()
    private val adapter = LogisticsAdapter()

    /**
     * 防止与父布局嵌套滑动
     */
    var refreshLayout: RefreshLayout? = null

    init {
        setHasFixedSize(true)
        setLayoutManager(layoutManager)
        snapHelper.attachToRecyclerView(this)
        setAdapter(adapter)
        addOnScrollListener(
            object : OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        // Re-arms the timer each time a scroll settles, whether it was a user
                        // fling or an auto step, which is what keeps the carousel looping.
                        SCROLL_STATE_IDLE -> setAutoScrollEnabled(true)
                    }
                }
            }
        )
    }

    // Declared after the init block, so it is still null while init runs; nothing in init may call
    // setAutoScrollEnabled.
    private val handler = Handler()
    private val lifecycleObserver = AutoScrollLifecycleObserver(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? LifecycleHolder)?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? LifecycleHolder)?.lifecycle?.removeObserver(lifecycleObserver)
    }

    interface ItemClickListener {
        fun onItemClick(info: OrderLogisticsInfo)
    }

    private var callback: ItemClickListener? = null

    fun setCallback(callback: ItemClickListener) {
        this.callback = callback
    }

    fun setData(data: List<OrderLogisticsInfo>) {
        setAutoScrollEnabled(false)
        items.clear()
        items.addAll(data)
        adapter.notifyDataSetChanged()

        when (data.size) {
            1 -> scrollToPosition(0)
            0 -> {} // do nothing
            else -> {
                // Jumps without animation to a multiple of the size, whose modulo is zero, so the
                // first item shows with about a billion positions of room on either side.
                scrollToPosition(findCenteredStart(data.size))
                setAutoScrollEnabled(true)
            }
        }
    }

    internal fun setAutoScrollEnabled(loop: Boolean) {
        handler.removeCallbacksAndMessages(null)
        // Clearing comes first, so disabling works even with zero or one item; re-arming needs
        // two, because only then is the list endless.
        if (adapter.itemCount < 2) return
        if (loop) {
            handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY_MS)
        }
    }

    // 防止与父布局嵌套滑动
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // With a single card there is nothing to swipe, so the parent and the refresh
                // layout keep the gesture.
                if (items.size >= 2) {
                    refreshLayout?.setRefreshEnabled(false)
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                setAutoScrollEnabled(false)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                refreshLayout?.setRefreshEnabled(true)
                // If a fling is still moving, the idle listener re-arms the timer once it settles
                // instead.
                if (scrollState == SCROLL_STATE_IDLE) setAutoScrollEnabled(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // Walks down from Int.MAX_VALUE / 2 to the nearest multiple of size, in at most size - 1
    // steps; for size 2, 1073741823 is odd, so it returns 1073741822.
    fun findCenteredStart(size: Int): Int {
        var start = Int.MAX_VALUE / 2
        while (start % size != 0) {
            start--
        }
        return start
    }

    private val autoScrollRunnable: Runnable = Runnable { scrollToNext(this) }

    inner class LogisticsAdapter :
        RecyclerView.Adapter<BindingViewHolder<ItemOrderLogisticsBinding>>() {
        val itemSpacing = DensityUtils2.dpToPx(4f)

        override fun getItemCount(): Int {
            if (items.size < 2) {
                return items.size
            }
            return Int.MAX_VALUE
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder<ItemOrderLogisticsBinding>,
            position: Int
        ) {
            // Wraps the virtual position back into the list; with three items, position 1073741825
            // binds the third item.
            val info = items[position % items.size]
            val binding = holder.binding
            binding.root.setOnClickListener { dispatchItemClick(info, it) }
            Glide.with(binding.image)
                .load(info.itemImageUrl)
                .transform(RoundedCorners(itemSpacing))
                .into(binding.image)
            binding.statusText.text = info.status
            binding.statusText.setTextColor(OrderCancelHelper.getStatusColor(info.statusKey))
            binding.descText.text = info.desc
            binding.deliveryTimeText.text = info.deliveryTimeInfo
        }

        private fun dispatchItemClick(info: OrderLogisticsInfo, it: View) {
            callback?.onItemClick(info)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<ItemOrderLogisticsBinding> {
            return BindingViewHolder(androidx.databinding.DataBindingUtil.inflate<ItemOrderLogisticsBinding>(android.view.LayoutInflater.from(parent.context), R.layout.item_order_logistics, parent, false).root)
        }
    }

    companion object {
        const val AUTO_SCROLL_DELAY_MS = 3000L

        fun scrollToNext(view: OrderLogisticsView) {
            // With no snapped card nothing is scheduled, so the timer waits for a later scroll,
            // touch, resume or setData.
            val centerView = view.snapHelper.findSnapView(view.layoutManager) ?: return
            view.smoothScrollToPosition(view.layoutManager.getPosition(centerView) + 1)
        }
    }
}
