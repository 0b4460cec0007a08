/*
 * Shows a titled section holding a horizontally scrolling row of collection items. The constructor
 * sets up the title, the layout manager and the spacing once per holder. bind then attaches a
 * throttled section click and installs a new adapter for the given list, which passes item clicks
 * on to onItemClick.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brimeto.android.note.model.InspiredCollectionItem

class InspiredViewHolder(
    private val binding: InspiredBinding,
    private val ctmReporter: CtmTracker2,
    private val onSectionClick: () -> Unit,
    private val onItemClick: (InspiredCollectionItem, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Runs once per holder, so rebinding never adds a second decoration; adding it in bind would
     * stack offsets on each rebind.
     */
    init {
        with(binding) {
            sectionTitle.setTextWeight(fontWeight = 600, fixThaiFont = true)
            recyclerView.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
            recyclerView.addItemDecoration(InspiredSpacingDecoration())
        }
    }

    private var inspiredAdapter: InspiredCollectionAdapter? = null

    private fun invokeSectionClick(view: View) {
        onSectionClick.invoke()
    }

    fun bind(item: List<InspiredCollectionItem>) {

        binding.sectionLayout.setOnThrottledClickListener(1000L) { view: View ->
            invokeSectionClick(view)
        }
        // Every bind builds a fresh adapter for the new list instead of updating the old one.
        inspiredAdapter = InspiredCollectionAdapter(
            context = binding.root.context,
            items = item, ctmReporter = ctmReporter, onInspiredItemClick = onItemClick
        ).apply {
            binding.recyclerView.adapter = this
        }
    }

    class InspiredSpacingDecoration : RecyclerView.ItemDecoration() {
        val spacing = dp(8)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The gap goes on the left in right-to-left layouts and on the right otherwise, so it
            // always trails each item in reading order. In LTR the outRect is (0, 0, spacing, 0).
            if (view.context.isRtl()) {
                outRect.set(spacing, 0, 0, 0)
            } else {
                outRect.set(0, 0, spacing, 0)
            }
        }
    }
}
