/*
 * Turns chat status broadcasts into activity updates. An intent is handled only if its action is
 * action_im_chat and it carries a StatusInfo under STATUS_INFO. The status type picks one branch:
 * queue count, queue end, session close with an action log, page reload, a background log commit,
 * agent online or offline, or a typing title that the activity's handler later restores. Unknown
 * types do nothing.
 */
package com.fd.mod.customservice.activitys

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.fd.mod.customservice.R
import com.fd.mod.customservice.api.ClientLogServer
import com.fd.mod.customservice.api.LogData
import com.fd.mod.customservice.chat.model.StatusInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StatusReceiver(private val activity: IMChatActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The safe call lets a null intent yield a null status, which then fails the check below.
        val status = intent?.getParcelableExtra<StatusInfo>("STATUS_INFO")
        if (intent?.action == "action_im_chat" && status != null) {
            Log.e(activity.TAG, "status type:" + status.type)
            when (status.type) {
                // 排队人数
                13 -> {
                    // A null queueNum skips the update.
                    status.queueNum?.apply {
                        activity.onQueueNumber(this)
                    }
                }
                5 -> {
                    activity.mBinding.queueContent.visibility = View.GONE
                    activity.chatSdk.onQueueEnd()
                }
                7 -> {
                    activity.chatSdk.setSessionClosed(true)
                    activity.onSessionClosed()
                    ClientLogServer.resolve()
                        .commitActionLog(LogData().apply {
                            operationValue = 109
                            thirdSid = activity.chatSdk.sessionId
                        })
                }
                10, 100 -> {
                    activity.loadPage(1)
                }
                12 -> {
                    // This commit runs on the IO dispatcher in a new scope, while the commit in
                    // the type 7 branch runs inside onReceive itself.
                    CoroutineScope(Dispatchers.IO).launch {
                        ClientLogServer.resolve()
                            .commitActionLog(LogData().apply {
                                operationValue = 108
                                thirdSid = activity.chatSdk.sessionId
                            })
                    }
                }
                2 -> {
                    Log.e(activity.TAG, "客服在线")
                    activity.hasConsult = true
                    // If the session is not ready, only hasConsult is recorded;
                    // ChatSessionListener announces the agent once the session succeeds.
                    if (activity.chatModelOf.isSessionReady()) {
                        activity.messageHelper.onConsultOnline(activity.chatSdk)
                    }
                }
                1 -> {
                    Log.e(activity.TAG, "客服不在线")
                    // Unlike the online branch, offline handling does not depend on session
                    // readiness.
                    activity.onLeaveMessageCheck()
                    activity.hasConsult = false
                    activity.messageHelper.onConsultOffline()
                }
                // 对方正在输入，延时后恢复标题
                11 -> {
                    activity.mBinding.tvTitle.setText(R.string.customer_service_inputing)
                    // Earlier pending restores are cancelled, so the title comes back five
                    // seconds after the last typing event in a burst.
                    activity.handler.removeMessages(activity.viewTypeRight)
                    activity.handler.sendEmptyMessageDelayed(activity.viewTypeRight, 5 * 1000)
                }
            }
        }
    }
}
