/*
 * Connects upload states from the activity-scoped H5ViewModel to the pending callback on
 * WebViewActivity. onCreate gets the shared view model, then observes statusLiveData and registers
 * the retry-dialog result listener. Each new state dismisses the loading dialog and is handled
 * once, guarded by its shown flag. Successes are sent to the page as JSON. Timeout, unknown-host
 * and connect failures open a retry dialog, and other failures are reported as errors. The
 * dialog's left button clears the saved camera result and reports failure, while the right button
 * shows a non-cancelable loading dialog and uploads the saved result again.
 */
package com.brimeto.hy.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.refund.model.RefundCameraResult
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.view.Toaster
import com.brimeto.hy.R
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import unnamed.CommonAlertDialog
import unnamed.Logger4
import unnamed.TipLoadingDialog

internal class WebViewFragment: Fragment() {

    private lateinit var viewModel: H5ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to the activity shares upload state with it; it must be set
        // before observeUploadState reads it.
        viewModel = ViewModelProvider(requireActivity()).get(H5ViewModel::class.java)
        observeUploadState()
        registerRetryDialogListener()
    }

    private fun observeUploadState() {
        // LiveData hands its latest value to a newly active observer, for example after
        // recreation, which is why handleUploadState checks shown.
        viewModel.statusLiveData.observe(this) { state ->
           WebViewFragment.run { handleUploadState(state) }
        }
    }

    internal fun registerRetryDialogListener() {
        // Only a WebViewActivity host gets a listener; under any other host, clicks in the retry
        // dialog go unhandled.
        val activity = requireActivity() as? WebViewActivity ?: return
        activity.supportFragmentManager.setFragmentResultListener(RETRY_DIALOG_TAG, this) { requestKey, bundle ->
            WebViewFragment.run { onRetryDialogResult(activity, requestKey, bundle) }
        }
    }

    internal fun reportUploadError(error: Any?) {
        (activity as? WebViewActivity)?.pendingExecuteParam?.callbackContext?.error(error.toString())
    }

    internal fun reportUploadSuccess(result: RefundCameraResult) {
        (activity as? WebViewActivity)?.let {
            val jsonResult = JSONObject()
            jsonResult.put("cover", result.cover)
            jsonResult.put("before", result.before)
            jsonResult.put("shooting", result.shooting)
            jsonResult.put("after", result.after)
            it.pendingExecuteParam?.callbackContext?.success(jsonResult)
        }
    }

    internal fun showRetryDialog() {
        // The dialog is tied to RETRY_DIALOG_TAG, the same key the listener from
        // registerRetryDialogListener waits on.
        CommonAlertDialog.getOrShow(
            requireActivity().supportFragmentManager,
            RETRY_DIALOG_TAG,
            CommonAlertDialogParams(
                getString(R.string.upload_error_try_again),
                getString(R.string.Cancel),
                getString(R.string.retry),
                false,
                false,
                true,
                false,
            ))
    }

    internal companion object {

        const val TAG = "WebViewFragment"
        const val RETRY_DIALOG_TAG = "refund_upload_retry_dialog"

        internal fun WebViewFragment.handleUploadState(state: RefundUploadState) {
            // requireActivity throws once the fragment is detached; failures during dismissal are
            // swallowed so that the state is still handled.
            try {
                TipLoadingDialog.dismissTipDialog(requireActivity().supportFragmentManager)
            } catch (e: Exception) {
                // ignore
            }
            when (state) {
                is RefundUploadState.Error -> {
                    if (!state.shown) {
                        // shown is set before acting, so a redelivered instance does nothing the
                        // second time.
                        state.shown = true
                        Toaster.showError(state.error)
                        val throwable = state.result.throwable()
                        // Only these three network exception types offer a retry; any other
                        // throwable, including null, is reported to the page at once.
                        if (throwable is SocketTimeoutException
                            || throwable is UnknownHostException
                            || throwable is ConnectException
                        ) {
                            showRetryDialog()
                        } else {
                            // 直接上报失败
                            reportUploadError(state.error)
                        }
                    }
                }
                is RefundUploadState.Data -> {
                    if (!state.shown) {
                        state.shown = true
                        Logger4.d(TAG, state.data.toString())
                        reportUploadSuccess(state.data)
                    }
                }
            }
        }

        internal fun WebViewFragment.onRetryDialogResult(
            activity: WebViewActivity,
            requestKey: String,
            bundle: Bundle,
        ) {
            // result_key names the button that was pressed; any other value is ignored.
            when (bundle.getString("result_key")) {
                "on_click_left_btn" -> {
                    // Clearing cameraResult makes a later retry click return early with nothing to
                    // upload.
                    viewModel.cameraResult = null
                    reportUploadError(
                        (viewModel.statusLiveData.value as? RefundUploadState.Error)?.error
                            ?: getString(R.string.upload_error_try_again)
                    )
                }
                "on_click_right_btn" -> {
                    // With no saved camera result the click does nothing, and no loading dialog
                    // appears.
                    val result = viewModel.cameraResult ?: return
                    TipLoadingDialog.showTipDialog(
                        activity.supportFragmentManager,
                        getString(R.string.upload_keep_foreground),
                        cancelable = false,
                    )
                    // handleUploadState dismisses this loading dialog when the next state arrives.
                    viewModel.uploadRefundCamera(result)
                }
            }
        }
    }
}
