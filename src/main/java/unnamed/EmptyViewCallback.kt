/*
 * Wraps a Callback so an optional EmptyView shows waiting on start, hides before passing data on,
 * and shows retry with the error message on failure.
 */
package unnamed

import com.brimeto.lib.view.EmptyView

class EmptyViewCallback<T>(val emptyView: EmptyView?, val callback: (T) -> Unit) :
    Callback<T> {
    override fun onStart() {
        super.onStart()
        emptyView?.showWaiting()
    }

    override fun onSuccess(data: T) {
        emptyView?.hide()
        callback(data)
    }

    override fun onError(msg: String?) {
        emptyView?.setErrorText(msg)
        emptyView?.showRetry()
    }
}
