/*
 * Shows a dialog that cannot be cancelled by the back key or an outside touch and reports which of
 * its two clickable texts was tapped to the host. The static show and dismiss functions find the
 * dialog by its tag, and show does nothing while a fragment with that tag is already found.
 * onAttach takes the host activity, or else the parent fragment, as the listener. onCreateView
 * fills binding, and onViewCreated then wires the click handlers. Window size and the cancel rules
 * are set in onActivityCreated, once the dialog exists.
 */
package unnamed

import com.google.firebase.annotations.PublicApi

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.trade.TradeResIds

class ExitDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "CapitecPayExitDialog"

        @JvmStatic
        @PublicApi
        fun dismiss(fm: FragmentManager) {
            (fm.findFragmentByTag(TAG) as? ExitDialogFragment)?.also {
                try {
                    // Allowing state loss lets the dismissal go through even after the host has
                    // saved its state; any exception is only printed.
                    it.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        @PublicApi
        fun show(fm: FragmentManager) {
            // Only a fragment already attached under TAG is found here, so repeated calls do not
            // stack several copies of the dialog.
            val exists = fm.findFragmentByTag(TAG) as? ExitDialogFragment
            if (exists != null) return
            val dialog = ExitDialogFragment()
            try {
                dialog.show(fm, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface ExitListener {
        fun onCancelClicked()
        fun onConfirmClicked()
    }

    var listener: ExitListener? = null
    /**
     * Set in onCreateView, so setupViews and any other reader must run after that callback.
     */
    lateinit var binding: CapitecPayExitBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If neither the activity nor the parent fragment implements ExitListener, listener stays
        // null and a click only dismisses the dialog.
        listener = context as? ExitListener ?: parentFragment as? ExitListener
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
        binding = CapitecPayExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.apply {
            cancelText.setTextWeight(
                fontWeight = 600,
                fixThaiFont = true
            )

            confirmText.setTextWeight(
                fontWeight = 600,
                fixThaiFont = true
            )

            // Each handler dismisses the dialog first and then notifies the listener, so the
            // listener runs with the dialog already closing.
            titleText.setOnThrottledClickListener(1000L) {
                dismissAllowingStateLoss()
                listener?.onCancelClicked()
            }

            confirmText.setOnThrottledClickListener(1000L) {
                dismissAllowingStateLoss()
                listener?.onConfirmClicked()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With both flags off, the dialog closes only through its click handlers or the static
        // dismiss.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        dialog?.window?.let { window ->
            val params = window.attributes
            // The width is 85 percent of the screen width, so a 1080 px screen gives 918 px, and
            // the height wraps the content.
            params.width = (DensityUtils.screenWidth() * 0.85f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }
}
