// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fd.mod.customservice.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

/**
 * A message with an avatar, a bubble and a send state: own messages on the end side, the peer's on
 * the start side. Subclasses fill the bubble in layoutVariableViews.
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {
    public ImageView leftUserIcon;
    public ImageView rightUserIcon;
    public TextView usernameText;
    public LinearLayout msgContentLinear;
    public ProgressBar sendingProgress;
    public ImageView statusImage;
    /**
     * Nothing in this holder reads isForwardMode or isReplyDetailMode, so setting them does not
     * change the layout, unlike TUIKit, where these modes hide parts of the row such as the send
     * state.
     */
    public boolean isForwardMode;
    public boolean isReplyDetailMode;
    private boolean extraViewHidden;

    public MessageContentHolder(View itemView) {
        super(itemView);
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        usernameText = itemView.findViewById(R.id.user_name_tv);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        sendingProgress = itemView.findViewById(R.id.message_sending_pb);
        statusImage = itemView.findViewById(R.id.message_status_iv);
    }

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    /** Shows the bubble alone: no avatars, name or send state. */
    public void hideMessageContentExtraView() {
        extraViewHidden = true;
        leftUserIcon.setVisibility(View.GONE);
        rightUserIcon.setVisibility(View.GONE);
        usernameText.setVisibility(View.GONE);
        sendingProgress.setVisibility(View.GONE);
        statusImage.setVisibility(View.GONE);
        chatTimeText.setVisibility(View.GONE);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) msgContentLinear.getLayoutParams();
        RelativeLayout.LayoutParams stateParams = (RelativeLayout.LayoutParams) rightGroupLayout.getLayoutParams();
        contentParams.removeRule(RelativeLayout.END_OF);
        contentParams.removeRule(RelativeLayout.START_OF);
        stateParams.removeRule(RelativeLayout.END_OF);
        stateParams.removeRule(RelativeLayout.START_OF);
        if (self) {
            contentParams.addRule(RelativeLayout.START_OF, R.id.right_user_icon_view);
            stateParams.addRule(RelativeLayout.START_OF, R.id.msg_content_ll);
            msgContentLinear.setGravity(android.view.Gravity.END);
        } else {
            contentParams.addRule(RelativeLayout.END_OF, R.id.left_user_icon_view);
            stateParams.addRule(RelativeLayout.END_OF, R.id.msg_content_ll);
            msgContentLinear.setGravity(android.view.Gravity.START);
        }
        msgContentLinear.setLayoutParams(contentParams);
        rightGroupLayout.setLayoutParams(stateParams);

        if (!extraViewHidden) {
            ImageView shown = self ? rightUserIcon : leftUserIcon;
            leftUserIcon.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
            rightUserIcon.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
            int[] size = properties.getAvatarSize();
            if (size != null && size.length == 2) {
                float density = shown.getResources().getDisplayMetrics().density;
                shown.getLayoutParams().width = (int) (size[0] * density);
                shown.getLayoutParams().height = (int) (size[1] * density);
            }
            int placeholder = properties.getAvatar() != 0 ? properties.getAvatar() : R.drawable.tuichat_avatar_default;
            // Own messages always show the placeholder and never load msg.getFaceUrl(), unlike
            // TUIKit, which loads the sender's avatar URL on both sides.
            if (!self && !TextUtils.isEmpty(msg.getFaceUrl())) {
                Glide.with(shown).load(msg.getFaceUrl()).placeholder(placeholder).circleCrop().into(shown);
            } else {
                shown.setImageResource(placeholder);
            }
            shown.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, position, msg);
                }
            });
            usernameText.setVisibility(!self && properties.getLeftNameVisibility() == View.VISIBLE
                    && !TextUtils.isEmpty(msg.getFromUser()) ? View.VISIBLE : View.GONE);
            usernameText.setText(msg.getFromUser());
            sendingProgress.setVisibility(msg.getStatus() == MessageInfo.MSG_STATUS_SENDING ? View.VISIBLE : View.GONE);
            statusImage.setVisibility(msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
            statusImage.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onStatusIconClick(v, position, msg);
                }
            });
        }

        msgContentFrame.setBackground(self ? copy(properties.getRightBubble()) : copy(properties.getLeftBubble()));
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
        layoutVariableViews(msg, position);
    }

    private static android.graphics.drawable.Drawable copy(android.graphics.drawable.Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) {
            return drawable;
        }
        return drawable.getConstantState().newDrawable().mutate();
    }
}
