/*
 * Shows a single banner row. getItemCount is fixed at 1, and onCreateViewHolder builds one
 * FlexCommonBannerHolder from the live data, lifecycle owner, exposer and click callback, then
 * returns that same cached holder on every later call.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LifecycleOwner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexCommonBanner

class BannerAdapter2(
    val liveData: MutableLiveData<ZebraData<Any, FlexCommonBanner>>,
    val viewLifecycleOwner: LifecycleOwner,
    val ctmExposer: CtmExposer?,
    val onClickBanner: ((bannerList: String?) -> Unit),
) : RecyclerView.Adapter<FlexCommonBannerHolder>() {

    var viewHolder: FlexCommonBannerHolder? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): FlexCommonBannerHolder {
        var holder = viewHolder
        if (holder == null) {
            holder = FlexCommonBannerHolder(liveData, viewLifecycleOwner, ctmExposer, parent, onClickBanner)
            viewHolder = holder
        }
        return holder
    }

    /**
     * Empty on purpose here: the holder gets its data at construction, so binding pushes nothing.
     */
    override fun onBindViewHolder(holder: FlexCommonBannerHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        return 1
    }
}
