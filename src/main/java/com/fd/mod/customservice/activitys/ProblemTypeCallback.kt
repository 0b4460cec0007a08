/*
 * Handles the response of a question-list request for IMChatActivity. Errors only show a toast
 * with the result message. On success, earlier question-selection and investigation messages are
 * removed, and a non-empty list becomes a CUSTOM_SELECT_CONSULT message added to the chat before
 * the first page is reloaded.
 */
package com.fd.mod.customservice.activitys

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drabebex.android.base.netclient.util.FdGson
import com.fd.lib.utils.ApiCallback
import com.fd.lib.utils.ApiResult
import com.fd.mod.customservice.chat.model.ChatItem
import com.fd.mod.customservice.models.QuestionRes
import com.brimeto.android.view.Toaster
import com.moor.imkf.IMChat
import com.moor.imkf.model.entity.FromToMessage

class ProblemTypeCallback(
    private val activity: IMChatActivity,
    owner: LifecycleOwner
) : ApiCallback<QuestionRes>(owner) {

    override fun onError(e: ApiResult<QuestionRes>) {
        Toaster.show(e.message)
    }

    override fun onSuccess(data: QuestionRes) {
        activity.lifecycleScope.b {
            Log.e(activity.TAG, data.toString())
            // The old prompts are removed even when the new list is empty, so an empty response
            // leaves no question prompt on screen.
            activity.removeLastSelectQuestionMessage()
            activity.removeLastInvestigateMessage()
            val list = data.list
            if (!list.isNullOrEmpty()) {
                val message = FromToMessage().apply {
                    // The whole response, not only its list, is stored as JSON in the message
                    // body.
                    this.message = FdGson.getInstance().toJson(data)
                    msgType = "CUSTOM_SELECT_CONSULT"
                    userType = "0"
                    `when` = System.currentTimeMillis()
                    sessionId = IMChat.getInstance().sessionId
                    tonotify = IMChat.getInstance()._id
                    type = "User"
                    from = IMChat.getInstance()._id
                }
                activity.chatSdk.addMessage(ChatItem(message))
                activity.loadPage(1)
            }
        }
    }
}
