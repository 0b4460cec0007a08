/*
 * Shows one loading dialog with an animation and tip text, registered in a FragmentManager under
 * TAG. showTipDialog packs style, focus, cancel and tip options into arguments, and onCreate,
 * onActivityCreated and onViewCreated read them back as the fragment is built. dismissTipDialog
 * flushes pending transactions before looking the dialog up, so a show that is still queued can
 * also be dismissed. Exceptions from showing and dismissing are caught and printed, not thrown.
 */
package unnamed

import android.os.Bundle
import com.brimeto.android.util.WindowUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.lib.common.CommonResources

class TipLoadingDialog : DialogFragment() {

    companion object {
        const val TAG = "TipLoadingDialog"
        const val KEY_DIALOG_STYLE = "dialog_style"
        const val KEY_NOT_FOCUSABLE = "not_focusable"
        const val KEY_CANCELABLE = "cancelable"
        const val KEY_TIP = "tip"

        @JvmStatic
        fun showTipDialog(
            fm: FragmentManager,
            tip: String,
            notFocusable: Boolean = false,
            cancelable: Boolean = false
        ) {
            // Returns early if a dialog under this tag exists, so repeated calls do not stack
            // dialogs; the existing dialog keeps its old tip.
            if (fm.findFragmentByTag(TAG) is TipLoadingDialog) return
            val tipDialog = TipLoadingDialog()
            val args = Bundle()
            // Shows always ask for the no-dim style; the CommonDialog fallback in onCreate applies
            // only when this argument is absent.
            args.putInt(KEY_DIALOG_STYLE, CommonResources.style.CommonDialogNoDim)
            args.putBoolean(KEY_NOT_FOCUSABLE, notFocusable)
            args.putBoolean(KEY_CANCELABLE, cancelable)
            args.putString(KEY_TIP, tip)
            tipDialog.arguments = args
            // show commits a fragment transaction, which throws IllegalStateException once the
            // host has saved its state; the exception is printed and no dialog appears.
            try {
                tipDialog.show(fm, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun dismissTipDialog(fm: FragmentManager) {
            // Runs a show that is still queued, so the lookup below can find its dialog.
            try {
                fm.executePendingTransactions()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val dialog = fm.findFragmentByTag(TAG) as? TipLoadingDialog
            // Returns when no dialog is found or it is no longer added, for example because it was
            // already dismissed.
            if (dialog == null || !dialog.isAdded) return
            try {
                // Allowing state loss keeps a dismiss made after the host saved its state from
                // throwing.
                dialog.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: DialogTipLoadingBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a dialog window, all the setup below is skipped, including the cancel settings.
        val window = dialog?.window ?: return
        WindowUtils.configureWindow(window)
        window.setGravity(Gravity.CENTER)
        val args = arguments
        if (args != null && args.getBoolean(KEY_NOT_FOCUSABLE, false)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Falls back to cancelable when the argument is missing, but showTipDialog always writes
        // it, with a default of false.
        val cancelable = args?.getBoolean(KEY_CANCELABLE, true) ?: true
        dialog?.setCancelable(cancelable)
        // Touches outside never cancel, even when cancelable is true.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog itself is created later in the lifecycle.
        setStyle(
            STYLE_NO_TITLE,
            arguments?.getInt(KEY_DIALOG_STYLE, CommonResources.style.CommonDialog) ?: CommonResources.style.CommonDialog
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DialogTipLoadingBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picks one of two animation resources by the result of
        // ShareTargetChecker.isSupportedActivity.
        val isThirdPartyApp = ShareTargetChecker.isSupportedActivity(requireContext())
        if (isThirdPartyApp) {
            binding.loadingView.setAnimation(CommonResources.raw.third_party_loading)
        } else {
            binding.loadingView.setAnimation(CommonResources.raw.empty_view_loading)
        }
        binding.loadingView.playAnimation()
        // A missing tip shows empty text.
        binding.tipView.text = arguments?.getString(KEY_TIP) ?: ""
    }
}
