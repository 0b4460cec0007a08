/*
 * Builds a SimpleCallback bound to the activity's lifecycleScope, with the success and failure
 * lambdas wrapped in a CallbackAdapter.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.brimeto.android.viewmodel.SimpleCallback

fun <T> FragmentActivity.createCallback(
    onSuccess: (rsp: T) -> Unit,
    onFail: (code: Int, message: String?) -> Unit
): SimpleCallback<T> {
    return SimpleCallback(lifecycleScope, CallbackAdapter(this, onSuccess, onFail))
}
