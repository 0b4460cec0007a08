/*
 * Shows a confirmation dialog with confirm and cancel buttons and an optional tip text, and passes
 * the user's choice to an ExitListener. The companion's show and dismiss go through
 * FragmentManager extensions that look the dialog up by TAG, and show reuses an instance it finds
 * there. The tip text travels in the arguments bundle under EXIT_TIPS and is applied in setupViews
 * once the view exists. The listener is taken in onAttach from the host activity or, failing that,
 * from the parent fragment.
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

internal class PixPayExitDialog : DialogFragment() {

    companion object Companion {

        const val TAG = "PixPayExitDialog"
        const val EXIT_TIPS = "exitTips"
        @JvmStatic
        fun show(manager: FragmentManager, exitTips: String?): PixPayExitDialog {
            return manager.showDialog(exitTips)
        }

        @JvmStatic
        fun dismiss(manager: FragmentManager) {
            manager.dismissIfShowing()
        }
    }

    var listener: ExitListener? = null

    private lateinit var binding: DialogPixPayExitBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment; if neither implements ExitListener,
        // the listener stays null and clicks only dismiss the dialog.
        listener = (context as? ExitListener)
            ?: (parentFragment as? ExitListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, TradeResIds.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPixPayExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog cannot be cancelled by the back key or by an outside touch, so it closes only
        // through the two buttons.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            with (window.attributes) {
                // The width is 85% of the screen width; for example, a 1080 px screen gives 918.
                width = (getScreenWidth() * 0.85f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                window.attributes = this
            }
        }
    }

    private fun setupViews() {
        binding.clContent.clipToRoundRect(8f)
        binding.tvTitle.setTextWeight(600, true)
        binding.tvCancel.setTextWeight(600, true)
        // An empty or missing tip leaves the layout's default text in place.
        arguments?.getString(EXIT_TIPS)?.let { exitTips ->
            if (exitTips.isNotEmpty()) {
                binding.tvTips.text = exitTips
            }
        }
        // The 1000 ms throttle keeps a quick double tap from firing the callback twice.
        binding.tvConfirm.setOnThrottledClickListener(1000L) { confirmClick() }
        binding.tvCancel.setOnThrottledClickListener(1000L) { cancelClick() }
    }

    private fun confirmClick() {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closing.
        dismissAllowingStateLoss()
        listener?.onConfirm()
    }

    private fun cancelClick() {
        dismissAllowingStateLoss()
        listener?.onCancel()
    }


    interface ExitListener {

        fun onConfirm()
        fun onCancel()
    }
}

private fun FragmentManager.dismissIfShowing() {
    (findFragmentByTag(PixPayExitDialog.TAG) as? PixPayExitDialog)?.let {
        try {
            it.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

private fun FragmentManager.showDialog(exitTips: String?) =
    (findFragmentByTag(PixPayExitDialog.TAG) as? PixPayExitDialog)
    ?:let {
        val dialog = PixPayExitDialog()
        val bundle = Bundle()
        bundle.putString(PixPayExitDialog.EXIT_TIPS, exitTips)
        dialog.arguments = bundle
        try {
            dialog.show(this, PixPayExitDialog.TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog
    }
