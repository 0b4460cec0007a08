/*
 * Wraps another RecyclerView adapter and passes creation, binding, counts, ids, view types,
 * recycling, attach and detach events on to it, adding an entrance animation when items are bound.
 * An item animates only when its position is greater than the highest position animated so far, so
 * animations play as new rows appear further down and not when rows come back. Data observers are
 * registered with both this adapter and the wrapped one, so changes the wrapped adapter announces
 * reach the RecyclerView directly.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a RecyclerView adapter and plays the animators of [createAnimators] on an item view the first time its
 * position is bound (positions come in as the list scrolls down); everything else goes to the wrapped adapter.
 */
abstract class BaseAnimator(
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the highest position animated so far, and it only grows. Starting at -1 lets
     * position 0 animate on its first bind.
     */
    private var lastPosition = -1

    /**
     * RecyclerView rejects a change to stable ids once observers are registered, so this copies
     * the wrapped adapter's setting at construction, before any RecyclerView attaches.
     */
    init {
        super.setHasStableIds(adapter.hasStableIds())
    }

    /**
     * A fresh set of animators is built for each bind that animates. Any duration or interpolator
     * set here is overwritten in animate.
     */
    protected abstract fun createAnimators(view: View): Array<Animator>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        adapter.onBindViewHolder(holder, position)
        animate(holder, position)
    }

    /**
     * Partial rebinds with payloads also go through animate, so they can start an animation or
     * reset alpha too.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        adapter.onBindViewHolder(holder, position, payloads)
        animate(holder, position)
    }

    private fun animate(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Example: binding positions 0, 1 and 2 animates each one and leaves lastPosition at 2. A
        // later rebind of 1 fails 1 > 2 and takes the else branch. Jumping straight to 10 animates
        // it, so positions 3 to 9 bound afterwards no longer animate.
        if (position > lastPosition) {
            for (animator in createAnimators(view)) {
                // Every animator gets 300 ms and linear timing, and all of them start at once
                // rather than one after another.
                animator.duration = 300L
                animator.interpolator = LinearInterpolator()
                animator.start()
            }
            lastPosition = position
        } else {
            // A recycled view may still be mid-animation: show it as it ends.
            view.alpha = 1f
        }
    }

    override fun getItemCount(): Int = adapter.itemCount

    override fun getItemViewType(position: Int): Int = adapter.getItemViewType(position)

    override fun getItemId(position: Int): Long = adapter.getItemId(position)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        adapter.onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        adapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        adapter.onViewDetachedFromWindow(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Registering on both adapters means the RecyclerView hears notifications from the wrapped
     * adapter as well as any made through this one.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        adapter.registerAdapterDataObserver(observer)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        adapter.unregisterAdapterDataObserver(observer)
    }
}
