/*
 * Starts the Tabby payment screen for a result, passing the redirect info and the cash pay result
 * as intent extras. Its only override supplies a TabbyFragment as the redirect fragment that
 * ThirdChannelPayActivity asks for.
 */
package com.fd.mod.trade

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.fd.mod.trade.model.pay.CashPayResult
import com.fd.mod.trade.model.pay.RedirectInfo

class TabbyPayActivity: ThirdChannelPayActivity() {
    companion object {
        fun startForResult(
            activity: Activity, reqCode: Int,
            redirectInfo: RedirectInfo, cashPayResult: CashPayResult
        ) {
            val intent = Intent(activity, TabbyPayActivity::class.java).apply {
                // These extra keys are plain strings and must match whatever code reads them.
                putExtra("REDIRECT_INFO", redirectInfo)
                putExtra("PAY_RESULT", cashPayResult)
            }
            activity.startActivityForResult(intent, reqCode)
        }
    }

    override fun createRedirectFragment(redirectInfo: RedirectInfo): Fragment {
        return TabbyFragment.newInstance(redirectInfo)
    }
}
