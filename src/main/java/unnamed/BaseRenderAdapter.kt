package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/** A view type of a MetaDataAdapter made of two functions: one builds the holders, one renders a row into one. */
open class BaseRenderAdapter<VH : RecyclerView.ViewHolder, DATA>(
    type: Int,
    buildFunc: QuadFunction<in MetaDataAdapter, in ViewGroup, in LayoutInflater, in DataBindingComponent?, out VH>,
    private val renderFunc: QuadFunction<in VH, in MetaDataAdapter, in Int, in DATA, Unit>
) : MetaData<VH, DATA> {

    override val viewType: Int = type

    override val creator: QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, out VH> =
        buildFunc

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: RecyclerView.ViewHolder, adapter: MetaDataAdapter, position: Int, data: Any?) {
        renderFunc.invoke(holder as VH, adapter, position, data as DATA)
    }
}
