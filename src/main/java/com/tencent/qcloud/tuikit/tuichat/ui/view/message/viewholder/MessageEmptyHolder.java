package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.mod.customservice.AppResources;
import com.fd.mod.customservice.R;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.util.Date;

/**
 * 空消息内容界面
 */
public abstract class MessageEmptyHolder extends MessageBaseHolder {
    public RelativeLayout mContentLayout;
    public CheckBox mMutiSelectCheckBox;
    public TextView chatTimeText;
    public FrameLayout msgContentFrame;
    public FrameLayout quoteFrameLayout;
    public RelativeLayout rightGroupLayout;
    public Drawable newMessageHighlightDrawable;
    public ValueAnimator newMessageFadeAnimator;
    public Runnable newMessageFadeRunnable;
    public int newMessageHighlightToken;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        chatTimeText = rootView.findViewById(AppResources.Id.chat_time_tv);
        msgContentFrame = rootView.findViewById(AppResources.Id.msg_content_fl);
        quoteFrameLayout = rootView.findViewById(AppResources.Id.quote_msg_content_fl);
        mMutiSelectCheckBox = rootView.findViewById(AppResources.Id.select_checkbox);
        rightGroupLayout = rootView.findViewById(AppResources.Id.right_group_layout);
        mContentLayout = rootView.findViewById(AppResources.Id.messsage_content_layout);
        // This runs the subclass hooks during base construction, before subclass field
        // initializers, so fields set in initVariableViews must not have initializers.
        initVariableLayout();
    }

    // 设置可变内容布局
    private void setVariableLayout(int layoutId) {
        // Inflates only into an empty frame so repeated calls add no duplicate layout;
        // initVariableViews still runs each time.
        if (msgContentFrame.getChildCount() == 0) {
            View.inflate(rootView.getContext(), layoutId, msgContentFrame);
        }
        initVariableViews();
    }

    public void initVariableLayout() {
        // A layout id of 0 means no variable content: nothing is inflated and initVariableViews is
        // not called.
        if (getVariableLayout() != 0) {
            setVariableLayout(getVariableLayout());
        }
    }

    // 在此处初始化自定义消息界面
    public abstract void initVariableViews();

    // 在此处设置自定义消息界面布局
    public abstract int getVariableLayout();


    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        chatTimeText.setBackground(rootView.getContext().getDrawable(R.drawable.shape_time_header_bg));

        // Zero means unset, so the layout's own color and size are kept.
        if (properties.getChatTimeFontColor() != 0) {
            chatTimeText.setTextColor(properties.getChatTimeFontColor());
        }

        if (properties.getChatTimeFontSize() != 0) {
            chatTimeText.setTextSize(properties.getChatTimeFontSize());
        }
        // Positions 0 and 1 always show the time. Later rows hide it when the gap from the
        // previous message is under 300 seconds, e.g. 100 and 399 hides, 100 and 400 shows. A null
        // previous item leaves visibility as last bound.
        if (position > 1) {
            MessageInfo msgPre = mAdapter.getItem(position - 1);
            if (msgPre != null) {
                long lastTime = (msg.getMsgTime() - msgPre.getMsgTime());
                if (lastTime < 300) {
                    chatTimeText.setVisibility(View.GONE);
                } else {
                    chatTimeText.setVisibility(View.VISIBLE);
                    // msgTime is in seconds; Date expects milliseconds.
                    chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000)));
                }
            }
        } else {
            chatTimeText.setVisibility(View.VISIBLE);
            chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000)));
        }
    }
}
