package unnamed

import android.content.Context
import com.brimeto.android.FordealBaseActivity

/** The listener of each OrderSignDialog type; null for an unknown type or a host that can't take it. */
object OrderSignListenerFinder {
    fun findOrderSignListener(context: Context, type: String?): OrderSignListener? {
        val activity = context as? FordealBaseActivity
        return when (type) {
            OrderSignDialog.TYPE_SIGN -> SignInDialogHandler(context)
            OrderSignDialog.TYPE_SWITCH -> activity?.let { SwitchAccountPresenter(it) }
            OrderSignDialog.TYPE_PHONE_VERIFY -> activity?.let { PhoneSwitchHandler(it) }
            OrderSignDialog.TYPE_EDM_SIGN -> activity?.let { LoginDialogListener(it) }
            else -> null
        }
    }
}
