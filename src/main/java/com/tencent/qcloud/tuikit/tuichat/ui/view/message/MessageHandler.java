package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

/**
 * Actions a message view can trigger: sending a message or opening the item-list and order-list
 * dialogs.
 */
public interface MessageHandler {

    void sendMessage(MessageInfo message);

    void showItemListDialog(String title);

    void showOrderListDialog();
}
