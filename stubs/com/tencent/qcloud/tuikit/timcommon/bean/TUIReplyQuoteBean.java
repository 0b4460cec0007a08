// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

/** What a reply quotes: the original message's type and a short text of it. */
public class TUIReplyQuoteBean<T extends TUIMessageBean> implements Serializable {
    private T messageBean;
    private int messageType;
    private String defaultAbstract = "";

    public T getMessageBean() {
        return messageBean;
    }

    public void setMessageBean(T messageBean) {
        this.messageBean = messageBean;
        if (messageBean != null && messageBean.getExtra() != null) {
            defaultAbstract = messageBean.getExtra();
        }
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getDefaultAbstract() {
        return defaultAbstract;
    }

    public void setDefaultAbstract(String defaultAbstract) {
        this.defaultAbstract = defaultAbstract;
    }
}
