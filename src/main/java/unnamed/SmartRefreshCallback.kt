package unnamed

import com.brimeto.android.view.Toaster
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** RefreshCallback for a SmartRefreshLayout: the refresh indicator stops when the request finishes. */
class SmartRefreshCallback<T>(val refreshLayout: SmartRefreshLayout?, val callback: (T) -> Unit) : Callback<T> {
    override fun onFinish() {
        refreshLayout?.finishRefresh()
    }

    override fun onSuccess(data: T) {
        callback.invoke(data)
    }

    override fun onError(msg: String?) {
        Toaster.show(msg)
    }
}
