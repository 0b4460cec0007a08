/*
 * Gives a RecyclerView a single row, served by one FlexCateViewHolder that is built from the live
 * data, lifecycle owner, exposer and click callback, then cached and reused; binding does nothing.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LifecycleOwner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexIndexCateSonCate

class ZebraWallAdapter(
    val liveData: MutableLiveData<ZebraData<Any, FlexIndexCateSonCate>>,
    val viewLifecycleOwner: LifecycleOwner,
    val ctmExposer: CtmExposer?,
    val onClickItem: (String?) -> Unit,
): RecyclerView.Adapter<FlexCateViewHolder>() {

    /**
     * Null until the first onCreateViewHolder call, after which every later call returns this same
     * instance.
     */
    var viewHolder:FlexCateViewHolder? = null

    override fun getItemCount() : Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexCateViewHolder =
        viewHolder ?: FlexCateViewHolder(parent, liveData, viewLifecycleOwner, ctmExposer, onClickItem).also {
            viewHolder = it
        }

    override fun onBindViewHolder(holder: FlexCateViewHolder, position: Int) {
        // nothing to do
    }
}
