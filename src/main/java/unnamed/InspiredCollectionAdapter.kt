/*
 * Adapter for a horizontal row of collection cards whose width is set so a fixed number of cards,
 * plus part of the next, fits on screen. The width is computed once in init from the display
 * metrics, and every created holder's root view gets it. Binding, click handling and reporting are
 * passed on to InspiredCollectionViewHolder, together with the tracker and the click callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.note.model.InspiredCollectionItem
import kotlin.math.min

class InspiredCollectionAdapter(
    context: Context,
    private val items: List<InspiredCollectionItem>,
    private val ctmReporter: CtmTracker2,
    private val onInspiredItemClick: (item: InspiredCollectionItem, position: Int) -> Unit
) : RecyclerView.Adapter<InspiredCollectionViewHolder>() {

    private val itemWidth: Int

    init {
        val dm = context.resources.displayMetrics
        val spGap = ViewUtils3.dp(8)
        val screenW: Int
        val divisor: Float
        // On tablets the shorter screen side is used, so the card width stays the same in either
        // orientation.
        if (WindowSizeHelper.isTablet(context)) {
            val sw = min(dm.widthPixels, dm.heightPixels)
            screenW = sw - ViewUtils3.dp(12) - ViewUtils3.dp(4) - spGap * 4
            divisor = 4.8f
        } else {
            screenW = dm.widthPixels - ViewUtils3.dp(12) * 2 - spGap * 3
            divisor = 3.15f
        }
        // Example: if 945 px remain on a phone, each card is 945 / 3.15 = 300 px wide.
        itemWidth = (screenW / divisor).toInt()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: InspiredCollectionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspiredCollectionViewHolder {
        val binding = ItemInspiredCollectionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The inflated root has layout params because inflate is given the parent, so only the
        // width needs to be set.
        binding.root.layoutParams.width = itemWidth
        return InspiredCollectionViewHolder(
            binding = binding,
            ctmReporter = ctmReporter,
            onInspiredItemClick = onInspiredItemClick
        )
    }
}
