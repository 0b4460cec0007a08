/*
 * Calls the listener stored by onResult when tryLoadMore gets a position close enough to the
 * start. The call happens only while enabled is true and loading is false; this class never sets
 * loading itself, so callers must.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

open class LoadMoreHelper(
    private val adapter: BaseQuickAdapter<*, *>,
) : ResultCallback {

    private var listener: LoadMoreListener? = null
    var enabled = false
    var loading = false
    var preLoadNumber = 1

    override fun onResult(listener: LoadMoreListener?) {
        this.listener = listener
    }

    fun tryLoadMore(position: Int) {
        // Example: with preLoadNumber 1, positions 0 and 1 trigger a load but 2 does not.
        if (enabled && !loading && position <= preLoadNumber) {
            listener?.onLoadMore()
        }
    }
}
