package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.brimeto.lib.view.EmptyView
import com.fd.mod.itemdetail.R

/** The views of OriginItemWebFragment's page (layout origin_item_web), found by id. */
class OriginItemWebBinding private constructor(val root: View) {
    val webContainer: FrameLayout = root.findViewById<FrameLayout>(R.id.web_container)
    val progressBar: ProgressBar = root.findViewById<ProgressBar>(R.id.progress_bar)
    val loadingView: EmptyView = root.findViewById<EmptyView>(R.id.loading_view)
    val ivBack: ImageView = root.findViewById<ImageView>(R.id.iv_back)
    val layoutNote: View = root.findViewById<View>(R.id.layout_note)
    val ivReport: ImageView = root.findViewById<ImageView>(R.id.iv_report)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            OriginItemWebBinding(inflater.inflate(R.layout.origin_item_web, parent, attachToParent))
    }
}
