/*
 * Handles the result of sending a chat message for a TxChatFragment. A failure becomes either a
 * system message inside the chat or a toast, chosen by error code. In survey mode, a success
 * counts the user's messages, broadcasts a notice and swaps the clarifier card for a loading
 * placeholder. Outside survey mode, the success is handed to SendMessageOnSuccess through the
 * fragment's lifecycleScope.
 */
package com.fd.mod.customservice.chat.tencent.view

import android.content.Intent

import com.fd.mod.customservice.AppResources
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil

import unnamed.LocalBroadcaster
import unnamed.lifecycleScope

class SendMessageCallback(val fragment: TxChatFragment) : IUIKitCallback<Any?> {

    // Errors in this range carry a message that is shown in the chat as a system message
    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        // A code in this range with a null or empty message is not shown in the chat; for example,
        // 120005 with an empty errMsg fails both branches below and gets the common error toast.
        if (errCode in 120001..130000 && !errMsg.isNullOrEmpty()) {
            val info = ChatMessageInfoUtil.buildCustomSystemMessage(errMsg)
            fragment.getGroupPresenter()?.insertLocalMessage(info)
            return
        } else if (errCode in 9501..9525) {
            ToastUtil.toastLongMessage(
                fragment.mContext.resources.getString(AppResources.StringRes.tim_send_message_network_error)
            )
        } else {
            ToastUtil.toastLongMessage(
                fragment.mContext.resources.getString(AppResources.StringRes.tim_send_message_common_error)
            )
        }
    }

    override fun onSuccess(data: Any?) {
        // The count rises once for each successful send, so reportFirstReply fires only when it
        // goes from 0 to 1.
        if (fragment.isSurveyMode) {
            fragment.surveyUserMsgCount += 1
            if (fragment.surveyUserMsgCount == 1) fragment.reportFirstReply()
        }
        if (fragment.isSurveyMode) {
            LocalBroadcaster.instance.send(Intent("com.fd.mod.customservice.SURVEY_USER_SENT"))
            // The card stored in the fragment is removed before the loading message replaces it in
            // that field, so the next success removes the placeholder in turn.
            val old = fragment.surveyClarifierCardMsg
            if (old != null) {
                fragment.getGroupPresenter()?.removeLocalUiMessage(old)
            }
            val loading = ChatMessageInfoUtil.buildSurveyLoadingMessage(fragment.faceUrl)
            fragment.surveyClarifierCardMsg = loading
            fragment.getGroupPresenter()?.insertLocalUiMessage(loading)
            fragment.scrollToEndForSurvey()
        } else {
            fragment.lifecycleScope.e(SendMessageOnSuccess(fragment))
        }
    }
}
