// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.nio.charset.StandardCharsets;

public class ChatMessageParser {
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        TUIMessageBean bean = new TUIMessageBean();
        bean.setV2TIMMessage(message);
        bean.setSelf(message.isSelf());
        if (message.getText() != null) {
            bean.setExtra(message.getText());
        } else if (message.getCustomData() != null) {
            bean.setExtra(new String(message.getCustomData(), StandardCharsets.UTF_8));
        }
        return bean;
    }

    /** The label a quote shows in front of the quoted message's text. */
    public static String getMsgTypeStr(int messageType) {
        switch (messageType) {
            case MessageInfo.MSG_TYPE_IMAGE:
                return "[Image]";
            case MessageInfo.MSG_TYPE_VIDEO:
                return "[Video]";
            default:
                return "";
        }
    }

    public static boolean isFileType(int messageType) {
        return messageType == MessageInfo.MSG_TYPE_IMAGE || messageType == MessageInfo.MSG_TYPE_VIDEO;
    }
}
