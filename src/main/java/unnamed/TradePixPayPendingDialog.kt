/*
 * A centered pending-payment dialog that is shown and dismissed through companion helpers, which
 * find it by TAG. show does nothing if a dialog with TAG is already attached. Otherwise it runs
 * the pending transactions at once, so a second call sees the new dialog. The lifecycle sets the
 * style in onCreate, inflates the binding in onCreateView, sets up the views in onViewCreated and
 * sizes the window in onActivityCreated. Failures in show and dismiss are printed, not thrown.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.trade.R

class TradePixPayPendingDialog : DialogFragment() {

    companion object {
        const val TAG = "TradePixPayPendingDialog"

        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            val dialog = (fm.findFragmentByTag(TAG) as? TradePixPayPendingDialog)
            dialog?.let {
                try {
                    // The state-loss variant lets dismissal proceed even after the host has saved
                    // its state.
                    dialog.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun show(fm: FragmentManager) {
            val content = fm.findFragmentByTag(TAG)
            if (content is TradePixPayPendingDialog) {
                return
            }
            val dialog = TradePixPayPendingDialog()
            try {
                dialog.show(fm, TAG)
                // Running the commit now lets the next TAG lookup see this instance.
                fm.executePendingTransactions()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Assigned in onCreateView. setupViews reads it only later, from onViewCreated.
     */
    private lateinit var binding: PixPendingBinding

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun setupViews() {
        binding.apply {
            container.clipToRoundRect(8f)
            titleView.setTextWeight(600, true)
            closeView.setTextWeight(600, true)
            closeView.setOnThrottledClickListener(1000L, onClick = ::onCloseClick)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back press may cancel the dialog, but taps outside it do not.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            val attributes = window.attributes
            // Width is 78% of the screen width, truncated; for example, a 1080 px screen gives 842
            // px (from 842.4). Height wraps the content.
            attributes.width = (DensityUtils2.screenWidth() * 0.78f).toInt()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            window.attributes = attributes
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog itself is built.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PixPendingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

}
