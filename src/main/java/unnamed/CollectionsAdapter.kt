/*
 * RecyclerView adapter over one mixed list holding FeedCollection rows followed by
 * inspired-collection groups, each group stored as a whole list and shown as a single row.
 * getItemViewType picks a row type from each element's class and collectionType,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts the
 * element back by holder class. setCollections replaces everything, addCollections inserts after
 * the last FeedCollection, and addInspiredCollections appends a list row. The click callbacks and
 * ctmReporter pass unchanged into the holders.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.note.model.FeedCollection
import com.brimeto.android.note.model.InspiredCollectionItem

class CollectionsAdapter(
    private val ctmReporter: CtmTracker2,
    private val onAllSavedClick: (FeedCollection, Int) -> Unit,
    private val onAlbumClick: (FeedCollection, Int) -> Unit,
    private val onInspiredSectionClick: () -> Unit,
    private val onInspiredItemClick: (InspiredCollectionItem, pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds FeedCollection elements and List<InspiredCollectionItem> elements side by side, hence
     * the element type Any.
     */
    val items = mutableListOf<Any>()

    companion object {
        const val VIEW_TYPE_SAVED_ALL = 0
        const val VIEW_TYPE_ALBUM = 1
        const val VIEW_TYPE_INSPIRED = 2
    }

    fun setCollections(collections: List<FeedCollection>) {
        // Clearing also drops any inspired rows, so addInspiredCollections has to run again after
        // this reset.
        items.clear()
        collections.forEach { items.add(it) }
        notifyDataSetChanged()
    }

    fun addCollections(newCollections: List<FeedCollection>) {
        // Find the last FeedCollection position, insert after it
        val insertPosition = items.indexOfLast { it is FeedCollection } + 1

        items.addAll(insertPosition, newCollections)
        notifyItemRangeInserted(insertPosition, newCollections.size)
    }

    fun addInspiredCollections(inspiredCollections: List<InspiredCollectionItem>) {
        // Always append to the end
        items.add(inspiredCollections)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A FeedCollection with collectionType 2 uses the all-saved layout; any other collection,
        // and any unknown element, uses the album layout.
        return when (val item = items[position]) {
            is FeedCollection -> if (item.collectionType == 2) {
                VIEW_TYPE_SAVED_ALL
            } else {
                VIEW_TYPE_ALBUM
            }
            is List<*> -> VIEW_TYPE_INSPIRED // List<InspiredCollectionItem>
            else -> VIEW_TYPE_ALBUM
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than SAVED_ALL and INSPIRED falls to the album holder.
        return when (viewType) {
            VIEW_TYPE_SAVED_ALL -> {
                val binding = FeedCollectionBinding.inflate(inflater, parent, false)
                FeedCollectionViewHolder(binding, ctmReporter, onAllSavedClick)
            }
            VIEW_TYPE_INSPIRED -> {
                val binding = InspiredBinding.inflate(inflater, parent, false)
                InspiredViewHolder(binding, ctmReporter, onInspiredSectionClick, onInspiredItemClick)
            }
            else -> {
                val binding = AlbumItemBinding.inflate(inflater, parent, false)
                AlbumViewHolder(binding, ctmReporter, onAlbumClick)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FeedCollectionViewHolder -> holder.bind(items[position] as FeedCollection)
            is AlbumViewHolder -> holder.bind(items[position] as FeedCollection)
            is InspiredViewHolder -> {
                // The cast is unchecked because generics are erased; within this adapter only
                // addInspiredCollections puts lists into items.
                @Suppress("UNCHECKED_CAST")
                holder.bind(items[position] as List<InspiredCollectionItem>)
            }
        }
    }
}
