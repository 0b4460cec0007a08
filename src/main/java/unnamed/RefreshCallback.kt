package unnamed

import com.brimeto.android.viewmodel.Callback
import com.brimeto.android.view.RefreshLayout
import com.brimeto.android.view.Toaster

/**
 * Passes successful data to the lambda, shows error messages as a toast and stops the refresh
 * animation when the request finishes.
 */
class RefreshCallback<T>(val refreshLayout:RefreshLayout?, val callback: (T) -> Unit) : Callback<T> {
    /**
     * With a null refreshLayout, finishing only runs the inherited behaviour.
     */
    override fun onFinish() {
        super.onFinish()
        (refreshLayout)?.completeRefresh()
    }

    override fun onSuccess(data: T) {
        callback.invoke(data)
    }

    override fun onError(msg: String?) {
       Toaster.show(msg)
    }
}
