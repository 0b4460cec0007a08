/*
 * Shows a single status row in a RecyclerView that switches between loading, empty and retry
 * views. Each show method sets the state and rebinds position 0. onBindViewHolder maps the state
 * to the state view and wires its retry listener to onRetry.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.R

internal class StateAdapter(val onRetry: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	// 1 = loading, 0 = empty, -1 = retry
	private var state = 1

	/**
	 * There is always exactly one row, so every state change targets position 0.
	 */
	override fun getItemCount() = 1

	fun showEmptyState() {
		this.state = 0
		notifyItemChanged(0)
	}

	fun showRetryState() {
		this.state = -1
		notifyItemChanged(0)
	}

	fun showLoadingState() {
		this.state = 1
		notifyItemChanged(0)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val bindingHolder = holder as BindingViewHolder7<ShopCategoryEmptyBinding>
		when (this.state) {
			1 -> bindingHolder.binding.stateView.showWaiting()
			-1 -> bindingHolder.binding.stateView.showRetry()
			0 -> bindingHolder.binding.stateView.showEmpty()
		}

		bindingHolder.binding.stateView.setOnRetryListener {
			onRetry()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = parent.layoutInflater()
		val binding = inflater.inflate(R.layout.shop_category_empty, parent, false)
		return EmptyViewHolder(binding)
	}

	class EmptyViewHolder(binding: View) : BindingViewHolder7<ShopCategoryEmptyBinding>(binding)
}
