package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

/**
 * 聊天界面，点击弹窗事件接口
 */

public abstract class OnChatPopActionClickListener {

    /**
     * All handlers are empty by default, so subclasses override only the popup actions they
     * handle.
     */
    public void onReplyMessageClick(MessageInfo msgId) {
    }

    public void onDownloadClick(MessageInfo msgId) {
    }

    public void onCopyClick(MessageInfo msgId) {
    }

    public void onRevokeClick(MessageInfo msgId) {
    }
}
