package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/**
 * One view type of a MetaDataAdapter: its type code, the creator of its holders, and how a row's value is bound to
 * one of them.
 */
interface MetaData<VH : RecyclerView.ViewHolder, DATA> {

    val viewType: Int

    val creator: QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, out VH>

    /** Binds the row at [position], whose value is [data], to [holder] (a holder that [creator] made). */
    fun bind(holder: RecyclerView.ViewHolder, adapter: MetaDataAdapter, position: Int, data: Any?)
}
