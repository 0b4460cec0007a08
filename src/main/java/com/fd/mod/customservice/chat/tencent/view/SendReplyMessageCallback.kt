/*
 * Handles the result of sending a reply message. On success it scrolls the chat to the end and,
 * for a reply bean, adds reply info to the root message. Failures are shown as a toast.
 */
package com.fd.mod.customservice.chat.tencent.view

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.lifecycleScope

class SendReplyMessageCallback(val fragment: TxChatFragment, val messageInfo: MessageInfo) :
    IUIKitCallback<MessageInfo> {
    override fun onSuccess(data: MessageInfo) {
        // withContext(Dispatchers.Main) keeps the scroll on the main thread whatever dispatcher
        // the scope uses.
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                fragment.getChatView()?.scrollToEnd()
            }
        }

        // This reads the messageInfo given at construction, not the data passed to onSuccess; with
        // no group presenter, the root message is left unchanged.
        val replyMessage = messageInfo.messageBean
        if (replyMessage is ReplyMessageBean) {
            fragment.getGroupPresenter()?.modifyRootMessageToAddReplyInfo(replyMessage, object : IUIKitCallback<Void?> {
                    override fun onSuccess(data: Void?) {}

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        TUIChatLog.e(TxChatFragment.className, "modify message failed code = $errCode message = $errMsg")
                    }
                })
        }
    }

    override fun onError(module: String?, errCode: Int, errMsg: String) {
        // The raw code and message are shown, so errCode 80001 with errMsg "x" displays "80001,
        // x".
        ToastUtil.toastLongMessage("$errCode, $errMsg")
    }
}
