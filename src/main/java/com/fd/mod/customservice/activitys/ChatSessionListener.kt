/*
 * Reacts to the outcome of starting a chat session for IMChatActivity. Both callbacks track an
 * im_chat_begin_session event timed from the shared startTime holder, hide the waiting indicator
 * and re-enable input. Failure reports errCode -1 and runs the leave-message check. Success
 * reports 0, marks the session ready, sends any preselected question, announces an online agent,
 * then stores the pending question message and may sync the consult id on the IO dispatcher.
 */
package com.fd.mod.customservice.activitys

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.fd.mod.customservice.api.ConsultService
import com.fd.mod.customservice.chat.SessionCallback
import com.fd.mod.customservice.chat.model.ChatItem
import com.fd.mod.customservice.models.EnqueueReq
import com.moor.imkf.IMMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * startTime is a mutable holder read when a callback fires, so it must be set before the session
 * attempt starts; syncConsult decides whether the session is reported to ConsultService.
 */
internal class ChatSessionListener(
    private val activity: IMChatActivity,
    private val startTime: Ref.LongRef,
    private val syncConsult: Boolean
) : SessionCallback {

    override fun onSessionFailed() {
        val obj = JSONObject()
        obj.put("duration", System.currentTimeMillis() - startTime.element)
        obj.put("errCode", -1)
        activity.trackEvent("im_chat_begin_session", obj.toJSONString())
        activity.hideWaiting()
        activity.onInputForbidden(false)
        activity.onLeaveMessageCheck()
    }

    override fun onSessionSuccess(data: String?) {
        activity.hideWaiting()
        val obj = JSONObject()
        obj.put("duration", System.currentTimeMillis() - startTime.element)
        obj.put("errCode", 0)
        activity.trackEvent("im_chat_begin_session", obj.toJSONString())
        Log.e(activity.TAG, "onSessionSuccess,$data")
        activity.onInputForbidden(false)
        // Once this flag is set, later agent-online broadcasts in StatusReceiver call
        // onConsultOnline directly instead of only recording hasConsult.
        activity.chatModelOf.setSessionReady(true)
        activity.selectedQuestion?.let { activity.messageHelper.sendMessage(ChatItem(IMMessage.createTxtMessage(it.title)), true) }
        // hasConsult is nullable, so null counts as offline; this covers an online notice that
        // arrived before the session was ready.
        if (activity.hasConsult == true) {
            activity.messageHelper.onConsultOnline(activity.chatSdk)
        }
        activity.lifecycleScope.b {
            withContext(Dispatchers.IO) {
                activity.questionMessage?.let { activity.chatSdk.saveMessage(it) }
                if (syncConsult) {
                    ConsultService.FACTORY.create().syncConsultId(
                        EnqueueReq().apply {
                            accountId = activity.chatModelOf.getAccountId()
                            thirdSid = activity.chatSdk.sessionId
                            supplier = activity.chatSdk.getSupplier()
                            entrance = activity.getFrom()
                        }
                    )
                }
            }
        }
    }
}
