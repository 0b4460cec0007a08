/*
 * Shows a modal exit confirmation with two buttons and reports the choice to a listener. The
 * companion's show and dismiss look the dialog up by DIALOG_TAG, so show does nothing while a
 * dialog with that tag is found. On attach, the listener is taken from the host activity or else
 * from the parent fragment. Either button dismisses the dialog first and then calls onConfirm or
 * onCancel. Once the activity is created, the window is made non-cancelable and sized to 85% of
 * the screen width.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.trade.TradeResIds

internal class BizumPayExitDialog : DialogFragment() {

    private lateinit var binding: BizumPayExitDialogBinding

    interface ExitDialogListener {
        fun onConfirm()
        fun onCancel()
    }

    var listener: ExitDialogListener? = null

    companion object {
        const val DIALOG_TAG = "BizumPayExitDialog"

        @JvmStatic
        fun show(fm: FragmentManager) {
            val fragment = fm.findFragmentByTag(DIALOG_TAG)
            if (fragment is BizumPayExitDialog) {
                return
            }
            val dialog = BizumPayExitDialog()
            try {
                // If show throws, for example because the host has already saved its state, the
                // exception is printed and swallowed, and no dialog appears.
                dialog.show(fm, DIALOG_TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            val fragment = fm.findFragmentByTag(DIALOG_TAG)
            if (fragment is BizumPayExitDialog) {
                try {
                    // Allowing state loss lets the dismissal go ahead even after the host has
                    // saved its state.
                    fragment.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, TradeResIds.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BizumPayExitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.confirmText.setTextWeight(600, true)
        binding.amountText.setTextWeight(600, true)
        binding.confirmText.setOnThrottledClickListener(1000){
            handlePositiveClick() }
        binding.amountText.setOnThrottledClickListener(1000){
            handleNegativeClick() }
    }

    private fun handlePositiveClick() {
        dismissAllowingStateLoss()
        listener?.onConfirm()
    }

    private fun handleNegativeClick() {
        dismissAllowingStateLoss()
        listener?.onCancel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it ends only through a button
        // or the companion's dismiss.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            val lp = attributes
            // On a screen 1080 px wide, the width is 918 px.
            lp.width =
                (DensityUtils2.getScreenWidth() * 0.85f).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER

            attributes = lp
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An activity that implements the interface wins over a parent fragment. If neither
        // implements it, listener is null and the buttons only dismiss. A listener assigned before
        // attach is overwritten here.
        listener = if (context is ExitDialogListener) {
            context
        } else if (parentFragment is ExitDialogListener) {
            parentFragment as ExitDialogListener?
        } else {
            null
        }
    }
}
