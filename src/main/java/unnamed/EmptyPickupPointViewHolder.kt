/*
 * Inflates the pickup point empty-state row without attaching it to the parent, since RecyclerView
 * attaches item views itself, and switches it between three mutually exclusive states: empty
 * result, retry and loading. Each show method sets the visibility of all three areas, so any state
 * can follow any other. The loading animation is paused whenever the loader is hidden.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.TradeResIds

/**
 * 自提点列表的空状态 ViewHolder，可切换空结果、重试和加载中三种状态。
 * @param parent ViewGroup父视图
 * @param onResetLocationClick () -> Unit 点击重置位置按钮时回调
 * @param onRetryClick () -> Unit 点击重试按钮时回调
 */
class EmptyPickupPointViewHolder(
    parent: ViewGroup,
    val onResetLocationClick: () -> Unit,
    val onRetryClick: () -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        TradeResIds.LayoutRes.item_select_pickup_point_empty,
        parent, false
    )) {
    /**
     * Binds to the itemView the constructor already inflated, so no second inflate happens here.
     */
    val binding = ItemSelectPickupPointEmptyBinding.bind(itemView)

    init {
        // Both buttons are wired once at construction with a 1000L throttle interval, so rebinding
        // the holder does not add extra listeners.
        binding.tvResetLocation.setOnThrottledClickListener(1000L) {
            onResetLocationClick.invoke()
        }
        binding.tvRetry.setOnThrottledClickListener(1000L) {
            onRetryClick.invoke()
        }
    }

    fun showEmptyState() {
        binding.loadingView.visibility = View.GONE
        binding.loadingView.pauseAnimation()
        binding.emptyContainer.visibility = View.VISIBLE
        binding.retryContainer.visibility = View.GONE
    }

    fun showRetryState() {
        binding.loadingView.visibility = View.GONE
        binding.loadingView.pauseAnimation()
        binding.emptyContainer.visibility = View.GONE
        binding.retryContainer.visibility = View.VISIBLE
    }

    fun showLoadingState() {
        binding.loadingView.visibility = View.VISIBLE
        // The animation resource is set again on every call before it plays, so the loader works
        // even when this is the first state shown.
        binding.loadingView.setAnimation(TradeResIds.RawRes.empty_view_loading)
        binding.loadingView.playAnimation()
        binding.emptyContainer.visibility = View.GONE
        binding.retryContainer.visibility = View.GONE
    }
}
