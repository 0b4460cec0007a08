package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter of the recommendation wall's item cards (WallFacade's): a card's "not interested"
 * feedback (ItemCardBinder) takes its item off the wall through [onItemUnliked].
 */
abstract class WaterfallAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /** Drops the item at [position] (the adapter's own position) from the wall. */
    abstract fun onItemUnliked(position: Int)
}
