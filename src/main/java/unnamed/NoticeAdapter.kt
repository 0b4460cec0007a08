package unnamed

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexIndexNotice

/**
 * The home's notice card: one FlexIndexNoticeViewHolder that follows liveData.
 */
class NoticeAdapter(
    val liveData: MutableLiveData<ZebraData<Any, FlexIndexNotice>>,
    val viewLifecycleOwner: LifecycleOwner,
    val ctmExposer: CtmExposer?,
    val onClickNotice: (String?) -> Unit
) : RecyclerView.Adapter<FlexIndexNoticeViewHolder>() {

    // Built once; later requests reuse it, since its content comes from liveData.
    var holder: FlexIndexNoticeViewHolder? = null

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: FlexIndexNoticeViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexIndexNoticeViewHolder =
        holder ?: FlexIndexNoticeViewHolder(liveData, viewLifecycleOwner, ctmExposer, parent, onClickNotice).also {
            holder = it
        }
}
