// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/** The presenter of a chat page, for one-to-one and group conversations alike. */
public class GroupChatPresenter extends ChatPresenter {
    public void setGroupInfo(ChatInfo chatInfo) {
        setChatInfo(chatInfo);
    }
}
