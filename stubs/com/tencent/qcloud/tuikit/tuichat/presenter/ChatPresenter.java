// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one conversation's messages for its list. There is no chat server: a message sent while the user
 * is logged in stays on this device as sent (and its conversation comes first in the conversation list);
 * signed out it is marked as failed. Loading returns what this device holds.
 */
public class ChatPresenter {
    public interface MessageReadReportGate {
        boolean shouldDeferReadReport();

        void onIncomingMessageBeforeInsert(MessageInfo messageInfo);

        void onMessageIdRemoved(String messageId);
    }

    /**
     * Messages live only in this static map, one list per chat id, for the life of the process;
     * the TUIKit presenter loads history from the IM SDK instead.
     */
    private static final Map<String, List<MessageInfo>> LOCAL_MESSAGES = new HashMap<>();
    private static final Map<String, String> DRAFTS = new HashMap<>();
    private static final String MODULE = "TUIChat";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected ChatInfo chatInfo;
    private MessageAdapter adapter;
    private MessageReadReportGate readReportGate;
    private boolean chatFragmentShow;
    private boolean firstPageFromLocal;

    public void setMessageListAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setMessageReadReportGate(MessageReadReportGate gate) {
        readReportGate = gate;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        refresh();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    private String key() {
        return chatInfo == null || chatInfo.getId() == null ? "" : chatInfo.getId();
    }

    private List<MessageInfo> messages() {
        List<MessageInfo> list = LOCAL_MESSAGES.get(key());
        if (list == null) {
            list = new ArrayList<>();
            LOCAL_MESSAGES.put(key(), list);
        }
        return list;
    }

    public List<MessageInfo> getLoadedMessageList() {
        return new ArrayList<>(messages());
    }

    public boolean getFirstPageFromLocal() {
        return firstPageFromLocal;
    }

    private void refresh() {
        if (adapter != null) {
            List<MessageInfo> list = messages();
            mainHandler.post(() -> adapter.setDataSource(list));
        }
    }

    /**
     * Ignores loadType and lastMessage and hands back every held message as one page, unlike
     * TUIKit, which pages history in from the SDK.
     */
    public void loadMessage(int loadType, MessageInfo lastMessage, IUIKitCallback<List<MessageInfo>> callback) {
        firstPageFromLocal = true;
        refresh();
        TUIChatUtils.callbackOnSuccess(callback, getLoadedMessageList());
    }

    /**
     * Sends a message: logged in, it is kept on this device as sent and its conversation is updated; else it is
     * shown, marked as failed, and the callback hears the error.
     */
    public void sendMessage(MessageInfo message, boolean reSend, IUIKitCallback<MessageInfo> callback) {
        if (message == null) {
            TUIChatUtils.callbackOnError(callback, MODULE, -1, "message is null");
            return;
        }
        if (!reSend) {
            message.setSelf(true);
            message.setMsgTime(System.currentTimeMillis() / 1000);
            messages().add(message);
        }
        if (!TUILogin.isUserLogined() || chatInfo == null) {
            message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
            refresh();
            mainHandler.post(() -> TUIChatUtils.callbackOnError(callback, MODULE,
                    V2TIMManager.ERR_SDK_NOT_LOGGED_IN, V2TIMManager.ERR_SDK_NOT_LOGGED_IN_DESC));
            return;
        }
        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        V2TIMMessage timMessage = message.getTimMessage() != null ? message.getTimMessage()
                : V2TIMManager.getMessageManager().createTextMessage(String.valueOf(message.getExtra()));
        timMessage.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        ConversationProvider.onMessageSent(chatInfo.getId(), chatInfo.getChatName(),
                chatInfo.getType() == ChatInfo.TYPE_GROUP, timMessage);
        refresh();
        mainHandler.post(() -> TUIChatUtils.callbackOnSuccess(callback, message));
    }

    public void insertLocalMessage(MessageInfo message) {
        insertLocalUiMessage(message);
    }

    public void insertLocalUiMessage(MessageInfo message) {
        if (message == null) {
            return;
        }
        if (readReportGate != null) {
            readReportGate.onIncomingMessageBeforeInsert(message);
        }
        messages().add(message);
        refresh();
    }

    public void removeLocalUiMessage(MessageInfo message) {
        if (message != null && messages().remove(message)) {
            if (readReportGate != null) {
                readReportGate.onMessageIdRemoved(message.getId());
            }
            refresh();
        }
    }

    public void deleteMessage(int position, MessageInfo message) {
        removeLocalUiMessage(message);
    }

    public void deleteMessageInfos(List<MessageInfo> list) {
        if (list == null) {
            return;
        }
        for (MessageInfo info : new ArrayList<>(list)) {
            removeLocalUiMessage(info);
        }
    }

    /** Revoking needs the chat server, so the message stays as it is. */
    public void revokeMessage(int position, MessageInfo message) {
    }

    /**
     * Always reports the not-logged-in error, even when a user is logged in, where TUIKit updates
     * the root message through the SDK.
     */
    public void modifyRootMessageToAddReplyInfo(ReplyMessageBean reply, IUIKitCallback<Void> callback) {
        TUIChatUtils.callbackOnError(callback, MODULE, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, V2TIMManager.ERR_SDK_NOT_LOGGED_IN_DESC);
    }

    public void getConversationLastMessage(String id, IUIKitCallback<MessageInfo> callback) {
        List<MessageInfo> list = messages();
        TUIChatUtils.callbackOnSuccess(callback, list.isEmpty() ? null : list.get(list.size() - 1));
    }

    /**
     * Only sets the local read flags and tells the IM SDK nothing, unlike TUIKit, which marks the
     * conversation read through it.
     */
    public void markMessageAsRead(ChatInfo info) {
        for (MessageInfo message : messages()) {
            message.setRead(true);
        }
    }

    public void requestReadReport(ChatInfo info) {
        if (readReportGate != null && readReportGate.shouldDeferReadReport()) {
            return;
        }
        markMessageAsRead(info);
    }

    public void setChatFragmentShow(boolean show) {
        chatFragmentShow = show;
    }

    public boolean isChatFragmentShow() {
        return chatFragmentShow;
    }

    public void setDraft(String draft) {
        DRAFTS.put(key(), draft);
    }

    public String getDraft() {
        return DRAFTS.get(key());
    }

    /**
     * Reloads without clearing the held list, unlike the TUIKit method, which empties its loaded
     * messages before loading again.
     */
    public void clearMessageAndReLoad() {
        loadMessage(0, null, null);
    }

    public void reloadAfterHistoryCleared() {
        messages().clear();
        refresh();
    }

    public void unregisterListener() {
        readReportGate = null;
        adapter = null;
    }
}
