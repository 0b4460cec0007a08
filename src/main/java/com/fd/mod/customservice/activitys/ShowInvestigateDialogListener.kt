/*
 * Reacts to a rating from an InvestigateDialog by logging a tracking event with the JSON payload,
 * then, on the IO dispatcher within the activity's lifecycle scope, records the rate, clears the
 * SDK's investigating flag and reloads page 1.
 */
package com.fd.mod.customservice.activitys

import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.fd.mod.customservice.dialogs.InvestigateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowInvestigateDialogListener(private val mActivity: IMChatActivity, private val mJSON: JSONObject?) : InvestigateDialog.RateListener {
    override fun onInvestigateSubmit(rate: Int) {
        mActivity.trackEvent("custom_service_submit_investigate", mJSON!!.toJSONString())
        mActivity.lifecycleScope.b {

            withContext(Dispatchers.IO) {
                var investigateMessage = mActivity.getInvestigateMessage()
                if (investigateMessage != null) {
                    mActivity.onInvestigateSubmitted(investigateMessage!!, rate)
                }
                // The message is read again, so onInvestigateRate runs only when no investigate
                // message is present after the first branch.
                investigateMessage = mActivity.getInvestigateMessage()
                if (investigateMessage == null) {
                    mActivity.onInvestigateRate(rate)
                }
                mActivity.getChatSdk().setInvestigating(false)
                mActivity.loadPage(1)
            }
        }
    }

}
