/*
 * A one-item RecyclerView adapter whose only row is a FlexIndexCateViewHolder built from the group
 * LiveData, the lifecycle owner, the optional exposer and the click callback. The holder is
 * created once and cached in holder, and onBindViewHolder does nothing here.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.wall.FlexIndexCateEntryGroup

class CateEntryAdapter(
    val liveData: MutableLiveData<FlexIndexCateEntryGroup>,
    val viewLifecycleOwner: LifecycleOwner,
    val ctmExposer: CtmExposer?,
    val onClickItem: (String?) -> Unit
) : RecyclerView.Adapter<FlexIndexCateViewHolder>() {

    var holder: FlexIndexCateViewHolder? = null
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: FlexIndexCateViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexIndexCateViewHolder {
        // Reuses the cached holder when one exists, so the holder is built only once; otherwise it
        // builds a new one and stores it before returning.
        return holder?: FlexIndexCateViewHolder(
            liveData,
            viewLifecycleOwner,
            ctmExposer,
            parent,
            onClickItem
        ).also {
            holder = it
        }
    }
}
