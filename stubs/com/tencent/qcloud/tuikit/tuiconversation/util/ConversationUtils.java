// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so conversations stay on this device.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class ConversationUtils {
    public static boolean isStrangerConversation(ConversationInfo conversationInfo) {
        return conversationInfo != null && conversationInfo.isStranger();
    }
}
