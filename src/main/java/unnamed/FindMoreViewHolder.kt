/*
 * Binds a full-span "find more products" card whose label depends on whether the feed detail has a
 * video. A tap reports to an optional callback and then disables clicks for a fixed delay, so
 * repeated taps in that window are ignored.
 */
package unnamed

import android.view.View
import com.fd.mod.itemdetail.R
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.util.ViewUtils

class FindMoreViewHolder(view: View) : BindingViewHolder7<ItemInspiredFindProductsBinding>(view) {

    init {
        ViewUtils.markFullSpan(itemView)
        binding.findMoreText.setTextWeight(600, true)
    }

    /**
     * Each bind installs a new listener, so the callback and feed detail from the latest bind are
     * the ones used.
     */
    fun bind(feedDetail: FeedDetail, onFindMoreClick: ((Int, Int) -> Unit)? = null) {
        // The 1000L delay is in milliseconds, as postDelayed expects.
        binding.root.setOnClickListener(FindMoreClickListener(binding.root, 1000L, onFindMoreClick, feedDetail))

        if (feedDetail.video != null) {
            binding.findMoreText.text = itemView.resources.getString(R.string.note_find_more_products_by_video)
        } else {
            binding.findMoreText.text = itemView.resources.getString(R.string.note_find_more_products_by_image)
        }
    }


    class FindMoreClickListener(
        val targetView: View,
        val delay: Long,
        val callback: ((Int, Int) -> Unit)?,
        val feedDetail: FeedDetail
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            targetView.isClickable = false
            // The first argument is always 1; the second is 1 when a video is present, otherwise
            // 0.
            callback?.invoke(1, if(feedDetail.video != null) { 1 } else { 0 })
            // Clicks come back only after the delay, through the runnable below.
            targetView.postDelayed(ReenableClickRunnable(targetView), delay)
        }

        class ReenableClickRunnable(val targetView: View) : Runnable {
            override fun run() {
                targetView.isClickable = true
            }
        }
    }
}
