/*
 * Shows a feedback overlay on a feed item. bind fills the item's feedback container with one text
 * cell per feedback option, spacers between them and an optional "more like this" cell, then
 * stacks them in a packed vertical ConstraintSet chain. Tapping an option sends a trace event and
 * removes the item from the FeedAdapter at the holder's current position. The init block hides the
 * overlay as soon as the parent RecyclerView starts scrolling, and resolves a container from the
 * hosting fragment or the activity's content view. bind also hides the similar panel in every
 * other visible row, so only this item shows feedback.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.R
import com.brimeto.android.model.ItemInfo

class FeedbackBinder(private val holder: RecyclerView.ViewHolder, private val parent: ViewGroup, private val binding: GoodsNewItemBinding) {
    var container: ViewGroup?
    val context: Context = binding.root.context
    var text = SpannableStringBuilder()
    val paint = Paint()
    val bounds = Rect()
    val constraintSet = ConstraintSet()
    private val inflater = LayoutInflater.from(context)
    init {
        (parent as? RecyclerView)?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Both dragging and settling count as not idle, so the overlay never stays open on
                // a moving list.
                if(newState != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.layoutState.binding?.root?.visibility = View.GONE
                }
            }
        })
        // The result falls back to the activity's content view whenever the fragment branch yields
        // null, a non-ViewGroup or an exception. It is null only if that lookup fails too.
        container = try {
            val fragment = parent.findFragment<Fragment>()
            // An ItemFragment host is skipped here, so its container becomes the activity content
            // view.
            if (fragment is ItemFragment) {
                null
            } else {
                fragment?.view
            }
        } catch (e: Exception) {
            null
        } as? ViewGroup ?: parent.findActivity()?.window?.decorView?.findViewById(android.R.id.content) as? ViewGroup
    }

    fun bind(data: ItemInfo) {
        // This walks every attached row of the RecyclerView and skips this holder's own root.
        val view = (parent as? RecyclerView)?.childSequence()
        view?.forEach {
            if(it == binding.root) {
                return@forEach
            }
            it?.findViewById<View>(R.id.wall_cl_similar)?.visibility = View.GONE
        }
        (binding.layoutState.binding as? FeedbackLayoutBinding)?.let { feedbackBinding ->
            feedbackBinding.container.removeAllViews()
            feedbackBinding.container.visibility = View.VISIBLE
            // A tap on the container's empty area closes the overlay without any action.
            feedbackBinding.container.setOnClickListener {
                it.visibility = View.GONE
            }
            val groupBtn = ConstraintSet()
            data.feedback?.forEachIndexed { index, feedbackBtn ->
                val cell = inflater.inflate(R.layout.cell_wall_feedback, feedbackBinding.container)
                val tv = cell.findViewById<TextView>(R.id.tv)
                tv?.let {
                    // findViewById returns the first view still holding R.id.tv. Giving each new
                    // cell a fresh id makes the next lookup find the newly added cell, and gives
                    // the chain distinct ids.
                    it.id = View.generateViewId()
                    it.text = feedbackBtn.text
                    it.setOnClickListener { clicked ->
                        val bindingAdapterPosition = holder.bindingAdapterPosition
                        val feedAdapter = holder.bindingAdapter as FeedAdapter
                        if (bindingAdapterPosition > -1) {
                            addTraceEvent(clicked, "event_waterfall_unlike_clicked",
                                mapOf("type" to feedbackBtn.type, "itemId" to (data.id), "ctm" to data.ctm)
                            )
                            feedAdapter.removeItem(bindingAdapterPosition)
                        }
                    }
                }
                // Spacers go only between options. Three options give option, space, option,
                // space, option.
                if(index < ((data.feedback?.size ?: 0) - 1)){
                    val cell = inflater.inflate(R.layout.cell_chain_space, feedbackBinding.container)
                    val space = cell.findViewById<Space>(R.id.space)
                    space?.id = View.generateViewId()
                }
            }
            // A non-blank similar URL adds a spacer and then a cell that navigates there and
            // closes the overlay.
            if((data.itemSimilarUrl)?.isNotBlank() == true) {
                val cell = inflater.inflate(R.layout.cell_chain_space, feedbackBinding.container)
                val space = cell.findViewById<Space>(R.id.space)
                space?.let {
                    it.id = View.generateViewId()
                    val params = it.layoutParams
                    (params as? ConstraintLayout.LayoutParams)?.dimensionRatio = "h,175:24"
                }
                val cell2 = inflater.inflate(R.layout.cell_wall_more_like_this, feedbackBinding.container)
                val ll = cell2.findViewById<View>(R.id.ll)
                ll?.setOnClickListener {
                    Base.resolvePath(data.itemSimilarUrl).navigate(context)
                    feedbackBinding.container.visibility = View.GONE
                }
            }
            // The set is cloned only after all cells are added, so it contains every child.
            groupBtn.clone(feedbackBinding.container)
            // Ids are collected in child order, which becomes the chain's top-to-bottom order.
            val ids = IntArray(feedbackBinding.container.childCount)
            for (k in ids.indices) {
                ids[k] = feedbackBinding.container.getChildAt(k).id
            }
            if (ids.size > 1) {
                // Id 0 is ConstraintSet.PARENT_ID, so the packed chain is centred between the
                // container's top and bottom.
                groupBtn.createVerticalChain(0, ConstraintSet.TOP, 0, ConstraintSet.BOTTOM, ids, null, ConstraintSet.CHAIN_PACKED)
            } else {
                // A lone child is centred directly, and an empty container gets no constraints.
                ids.firstOrNull()?.let {
                    groupBtn.centerVertically(it, 0)
                }
            }
            groupBtn.applyTo(feedbackBinding.container)

        }
    }
}
