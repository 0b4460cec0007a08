package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [items]: subclasses create the rows, each a BaseBindingViewHolder that shows
 * its item; replaceItems swaps the whole list.
 */
abstract class BaseListAdapter<E>(val items: MutableList<E>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder?

    fun replaceItems(list: List<E>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createViewHolder(LayoutInflater.from(parent.context), parent, viewType)!!

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseBindingViewHolder<E, *>)?.bind(items[position])
    }
}
