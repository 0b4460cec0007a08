// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.tuichat.bean.QuoteMessageBean;

public class ReplyMessageBean extends QuoteMessageBean {
    private String msgRootId;

    public String getMsgRootId() {
        return msgRootId;
    }

    public void setMsgRootId(String msgRootId) {
        this.msgRootId = msgRootId;
    }
}
