/*
 * Shows a centred dialog, 78% of the screen wide, from the pending layout binding; its close text
 * dismisses it. The companion show adds at most one instance under TAG, and dismiss removes that
 * instance. Both helpers print any exception and do not rethrow it. binding is set in onCreateView
 * and first used in onViewCreated, so setupButtons must only run after inflation.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.trade.TradeResIds
import com.google.firebase.annotations.PublicApi

class TradeBizumPayPendingDialog : DialogFragment() {
    companion object {
        const val TAG = "TradeBizumPayPendingDialog"
        @PublicApi
        @JvmStatic
        fun show(manager: FragmentManager) {
            // already showing: do not add a second one
            if ((manager.findFragmentByTag(TAG) as? TradeBizumPayPendingDialog) != null) {
                return
            }
            val dialog = TradeBizumPayPendingDialog()
            // show can throw, for example after the host has saved its state; the error is printed
            // and no dialog is added.
            try {
                dialog.show(manager, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        @PublicApi
        @JvmStatic
        fun dismiss(fm: FragmentManager) {
           val dialog = fm.findFragmentByTag(TAG) as? TradeBizumPayPendingDialog
           if (dialog != null) {
               try {
                   // Allowing state loss lets the dismissal go through even after the host saved
                   // its state.
                   dialog.dismissAllowingStateLoss()
               } catch (e: Exception){
                   e.printStackTrace()
               }
           }

        }
    }

    private lateinit var binding: PendingDialogBinding

    private fun setupButtons() {
        binding.primaryText.setTextWeight(600, true)
        binding.closeText.setTextWeight(600, true)
        binding.closeText.setOnThrottledClickListener(1000L) {
           dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The back key cancels the dialog, but a touch outside it does not.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            val attr = it.attributes
            attr.apply {
                // A screen width of 1080 gives 842 (1080 × 0.78 = 842.4, truncated).
                width = (DensityUtils2.screenWidth() * 0.78f).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            // Assigning the attributes back is what applies the changed values to the window.
            it.attributes = attr
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, TradeResIds.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PendingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }
}
