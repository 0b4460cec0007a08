/*
 * Holds the views of layout origin_item_web, looked up by id once when the binding is made. The
 * constructor is private, so the companion inflate is the only way to create one: it inflates the
 * layout and wraps the result.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import com.brimeto.lib.view.EmptyView
import com.fd.mod.itemdetail.R

/** The views of OriginItemWebFragment's page (layout origin_item_web), found by id. */
class OriginItemWebBinding private constructor(val root: View) {
    /**
     * requireViewById throws if an id is missing, so each field is non-null or construction fails.
     */
    val webContainer: FrameLayout = ViewCompat.requireViewById<FrameLayout>(root, R.id.web_container)
    val progressBar: ProgressBar = ViewCompat.requireViewById<ProgressBar>(root, R.id.progress_bar)
    val loadingView: EmptyView = ViewCompat.requireViewById<EmptyView>(root, R.id.loading_view)
    val ivBack: ImageView = ViewCompat.requireViewById<ImageView>(root, R.id.iv_back)
    val layoutNote: View = ViewCompat.requireViewById<View>(root, R.id.layout_note)
    val ivReport: ImageView = ViewCompat.requireViewById<ImageView>(root, R.id.iv_report)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            OriginItemWebBinding(inflater.inflate(R.layout.origin_item_web, parent, attachToParent))
    }
}
