/*
 * Centered pending-payment dialog with a title and a confirm button. The companion show and
 * dismiss find it by TAG in the given FragmentManager, so callers never hold the instance.
 * onCreateView inflates the layout into the binding. onViewCreated styles the text and wires the
 * button. onActivityCreated sets the size and how it can be cancelled.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.trade.TradeResIds

/**
 * Capitec Pay 支付等待提示dialog
 */
class TradeCapitecPayPendingDialog : DialogFragment() {

    private lateinit var binding: GotItDialogBinding

    companion object {
        private const val TAG = "TradeCapitecPayPendingDialog"

        @JvmStatic
        fun show(fm: FragmentManager) {
            // 避免重复弹出pendingdialog
            val fragment = fm.findFragmentByTag(TAG)
            if (fragment is TradeCapitecPayPendingDialog) {
                return
            }
            TradeCapitecPayPendingDialog().apply {
                // Showing can throw, for example after the FragmentManager has saved its state.
                // The exception is caught and printed so the caller does not crash.
                try {
                    show(fm, TAG)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            (fm.findFragmentByTag(TAG) as? TradeCapitecPayPendingDialog)?.apply {
                try {
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, TradeResIds.StyleRes.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GotItDialogBinding(
            DataBindingUtil.getDefaultComponent(),
            inflater.inflate(com.fd.mod.trade.R.layout.dialog_trade_capitec_pay_pending, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.tvTitle.setTextWeight(600, true)
        binding.tvGotIt.setTextWeight(600, true)
        // The button only dismisses the dialog; clicks go through a throttled listener.
        binding.tvGotIt.setOnThrottledClickListener(1000L) {
            this.dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The back key can close the dialog, but taps outside cannot.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            attributes = attributes.apply {
                // The width is 78% of the screen width, truncated. For example, 1080 px gives 842
                // px.
                width = (DensityUtils.screenWidth * 0.78f).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }
}
