package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.drabebex.android.base.netclient.repository.Status
import okhttp3.Headers

/**
 * The steps of one request as a screen handles them: loading (when [notifyLoading]), the data of a
 * success, or the code and message of a failure.
 */
abstract class ResponseCallback<T>(val notifyLoading: Boolean) {
    open fun onLoading(requestTag: String) {
    }

    abstract fun onSuccess(requestTag: String, url: String, headers: Headers, data: T?)

    abstract fun onError(requestTag: String, headers: Headers, errorNo: Int, errorMsg: String)
}

/** Delivers the request's results to [callback] while [owner] is active. */
fun <T> LiveData<Resource<T>>.enqueue(owner: LifecycleOwner, callback: ResponseCallback<T>) {
    observe(owner) { res ->
        val headers = res.headers ?: Headers.headersOf()
        when (res.status) {
            Status.LOADING -> if (callback.notifyLoading) callback.onLoading(res.tag)
            Status.SUCCESS -> callback.onSuccess(res.tag, res.url, headers, res.data)
            Status.ERROR -> callback.onError(res.tag, headers, res.code, res.message.orEmpty())
        }
    }
}
