/*
 * Builds a refund-method row from a RefundSelector. Each unfolded item becomes a
 * RecommendMethodView or an OptionMethodView in methodContainer, all sharing one
 * MethodSelectionGroup; folded items are skipped and only make the expand control visible. Tapping
 * the expand text or icon clears fold on every item and asks the adapter to rebind this selector,
 * so the next bindSelector call shows every item.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.refund.model.RefundSelector
import com.fd.mod.refund.view.OptionMethodView
import com.fd.mod.refund.view.RecommendMethodView

class RefundSelectorViewHolder(
    val adapter: RefundListAdapter2,
    val binding: ItemRefundSelectorBinding
) : RecyclerView.ViewHolder(binding.root) {

    var selector: RefundSelector? = null

    /**
     * Shared by every method view of one bind and cleared before each rebuild.
     */
    private val helper = MethodSelectionGroup()

    fun onFirstClick(data: RefundSelector, it: View) {
        selectItem(data)
    }

    fun onSecondClick(data: RefundSelector, it: View) {
        selectItem(data)
    }

    /**
     * Every row but the first gets a 12dp top gap. The index is the container's child count, so
     * for [folded, recommended, option] the recommended view is index 0 and gets no gap.
     */
    private fun createItemParams(index: Int): LinearLayout.LayoutParams {
        val result = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (index != 0) {
            result.topMargin = 12.dpToPx()
        }
        return result
    }

    fun bindSelector(selector: RefundSelector) {
        this.selector = selector
        // Views are rebuilt from scratch, so a recycled holder shows only this selector's items.
        binding.methodContainer.removeAllViews()

        helper.clear()
        var foldedSeen = false
        selector.selectorList.forEachIndexed { i, item ->
            if (item.fold) {
                foldedSeen = true
            } else if (item.recommend) {
                val method = RecommendMethodView(binding.root.context)
                method.setData(item, helper, item.walletHelpText)
                binding.methodContainer.addView(method, createItemParams(binding.methodContainer.childCount))
            } else {
                val method = OptionMethodView(binding.root.context)
                method.setData(item, helper)
                binding.methodContainer.addView(method, createItemParams(binding.methodContainer.childCount))
            }
        }

        binding.setSelector(selector)
        // The expand control shows when at least one item is folded.
        binding.expandLayout.visibility = if (foldedSeen) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.errorTips.visibility = if (selector.showErrorTips) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.expandText.setOnClickListener { onFirstClick(selector, it) }
        binding.expandIcon.setOnClickListener { onSecondClick(selector, it) }
    }

    private fun selectItem(data: RefundSelector) {
        // Uses the bound selector rather than data; they are the same object when the listeners
        // set in bindSelector fire.
        selector?.selectorList?.forEach { it.fold = false }
        adapter.notifyItemChangedByValue(data)
    }

}
