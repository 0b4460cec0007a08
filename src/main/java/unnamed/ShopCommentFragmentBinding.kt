/*
 * Finds the shop reviews page's views once, at construction, and sets the list's layout manager. A
 * page's status is mirrored into the EmptyView as waiting, retry or hidden. Mirroring starts only
 * when both the view model and the lifecycle owner have been assigned, in either order. Each
 * setter retries the hookup, so whichever is set second starts the observation.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.ui.comment.ui.ShopCommentViewModel
import com.brimeto.android.view.RefreshLayout
import com.brimeto.lib.view.EmptyView
import com.drabebex.android.base.netclient.repository.Status
import com.fd.mod.itemdetail.R

/**
 * The views of fragment_shop_comment (the shop reviews page): back, title, the pull-to-refresh
 * list, the back-to-top button and the loading/retry view, which follows the view model's first
 * load (pages) once both the view model and the lifecycle owner are set.
 */
class ShopCommentFragmentBinding private constructor(val root: View) {
    /**
     * The !! makes construction throw a NullPointerException if the layout lacks any of these ids,
     * rather than leaving a null field.
     */
    val back: View = root.findViewById<View>(R.id.iv_back)!!
    val title: TextView = root.findViewById<TextView>(R.id.tv_title)!!
    val refresh: RefreshLayout = root.findViewById<RefreshLayout>(R.id.refresh_layout)!!
    /**
     * A vertical LinearLayoutManager is set here, so callers need only attach an adapter.
     */
    val rv: RecyclerView = root.findViewById<RecyclerView>(R.id.rv)!!.apply { layoutManager = LinearLayoutManager(root.context) }
    val upTopIv: View = root.findViewById<View>(R.id.iv_up_top)!!
    val retry: EmptyView = root.findViewById<EmptyView>(R.id.empty_view)!!

    var viewModel: ShopCommentViewModel? = null
        set(value) {
            field = value
            observePages()
        }

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            observePages()
        }

    /**
     * Returns early until both fields are non-null. Every call made with both set adds another
     * observer to pages: setting viewModel then lifecycleOwner registers one, and assigning either
     * again adds a further one.
     */
    private fun observePages() {
        val model = viewModel ?: return
        val owner = lifecycleOwner ?: return
        // A null page or any status other than LOADING or ERROR hides the view, for example once a
        // page arrives successfully.
        model.pages.observe(owner) { page ->
            when (page?.status) {
                Status.LOADING -> retry.showWaiting()
                Status.ERROR -> retry.showRetry()
                else -> retry.hide()
            }
        }
    }

    companion object {
        /**
         * The binding is built around the inflated view; when attachToParent is true,
         * LayoutInflater returns parent instead, and the ids are then looked up from parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ShopCommentFragmentBinding(inflater.inflate(R.layout.fragment_shop_comment, parent, attachToParent))
    }
}
