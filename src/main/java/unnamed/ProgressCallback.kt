package unnamed

import com.brimeto.android.viewmodel.Callback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.brimeto.android.view.Toaster

/**
 * A request's callback that shows the waiting dialog while it runs: onStart shows it, onFinish dismisses it,
 * a success hands the data on and an error shows its message.
 */
open class ProgressCallback<T>(
    private val waitingDialog: GifWaitingDialog?,
    private val fragmentManager: FragmentManager?,
    private val callback: (T) -> Unit,
) : Callback<T> {

    constructor(activity: FragmentActivity, callback: (T) -> Unit) :
        this(GifWaitingDialog(), activity.supportFragmentManager, callback)

    constructor(fragment: Fragment, callback: (T) -> Unit) :
        this(GifWaitingDialog(), fragment.childFragmentManager, callback)

    override fun onStart() {
        val fm = fragmentManager ?: return
        if (waitingDialog != null && !waitingDialog.isAdded && !fm.isStateSaved) {
            waitingDialog.show(fm, GifWaitingDialog.TAG)
        }
    }

    override fun onFinish() {
        if (waitingDialog?.isAdded == true) {
            waitingDialog.dismissAllowingStateLoss()
        }
    }

    override fun onSuccess(data: T) {
        callback(data)
    }

    override fun onError(msg: String?) {
        Toaster.show(msg)
    }
}
