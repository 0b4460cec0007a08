package unnamed

import androidx.fragment.app.FragmentActivity
import com.brimeto.android.viewmodel.Callback

/**
 * A [Callback] for a request that [activity] made, over two functions: the data on success, the
 * error code and message on failure (an error without a code comes with [NO_CODE]).
 */
class CallbackAdapter<T>(
    val activity: FragmentActivity,
    private val onSuccess: (rsp: T) -> Unit,
    private val onFail: (code: Int, message: String?) -> Unit,
) : Callback<T> {

    override fun onSuccess(data: T) = onSuccess.invoke(data)

    override fun onError(msg: String?) = onFail(NO_CODE, msg)

    override fun onError(code: Int, msg: String?) = onFail(code, msg)

    companion object {
        const val NO_CODE = -1
    }
}
