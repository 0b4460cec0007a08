// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

/** A message that quotes another: the reply's own content, the original and how to show it. */
public class QuoteMessageBean extends TUIMessageBean {
    private TUIMessageBean contentMessageBean;
    private TUIMessageBean originMessageBean;
    private TUIReplyQuoteBean<?> replyQuoteBean;
    private String originMsgSender;

    public TUIMessageBean getContentMessageBean() {
        return contentMessageBean;
    }

    public void setContentMessageBean(TUIMessageBean contentMessageBean) {
        this.contentMessageBean = contentMessageBean;
    }

    public TUIMessageBean getOriginMessageBean() {
        return originMessageBean;
    }

    public void setOriginMessageBean(TUIMessageBean originMessageBean) {
        this.originMessageBean = originMessageBean;
    }

    public TUIReplyQuoteBean<?> getReplyQuoteBean() {
        return replyQuoteBean;
    }

    public void setReplyQuoteBean(TUIReplyQuoteBean<?> replyQuoteBean) {
        this.replyQuoteBean = replyQuoteBean;
    }

    public String getOriginMsgSender() {
        return originMsgSender;
    }

    public void setOriginMsgSender(String originMsgSender) {
        this.originMsgSender = originMsgSender;
    }
}
