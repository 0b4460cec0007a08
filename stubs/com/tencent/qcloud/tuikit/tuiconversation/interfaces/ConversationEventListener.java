// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so conversations stay on this device.
package com.tencent.qcloud.tuikit.tuiconversation.interfaces;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public interface ConversationEventListener {
    void onSyncServerFinish();

    void onFriendRemarkChanged(String id, String remark);

    void onConversationChanged(List<ConversationInfo> conversationList);

    void onNewConversation(List<ConversationInfo> conversationList);

    void clearConversationMessage(String chatId, boolean isGroup);

    void updateTotalUnreadMessageCount(long unreadCount);

    void deleteConversation(String chatId, boolean isGroup);

    void setConversationTop(String chatId, boolean isChecked, IUIKitCallback<Void> callback);

    long getUnreadTotal();

    boolean isTopConversation(String chatId);

    void deleteConversation(String conversationId);
}
