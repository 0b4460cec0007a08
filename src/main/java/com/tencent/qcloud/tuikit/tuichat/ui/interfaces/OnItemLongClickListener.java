package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

/**
 * 聊天界面，监听列表点击长按头像、点击状态图标接口
 */

public interface OnItemLongClickListener {

    /**
     * Each callback gets the clicked view, its list position and the message at that position.
     */
    void onMessageLongClick(View view, int position, MessageInfo info);

    void onUserIconClick(View view, int position, MessageInfo info);

    void onStatusIconClick(View view, int position, MessageInfo info);

    void onTextSelected(View view, int position, MessageInfo info);
}
