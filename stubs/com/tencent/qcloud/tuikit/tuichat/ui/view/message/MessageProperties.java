// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.graphics.drawable.Drawable;

/** The chat list's look that the page sets once and every message row reads; 0 or null means the layout's own. */
public class MessageProperties {
    private static final MessageProperties INSTANCE = new MessageProperties();

    private int avatar;
    private int avatarRadius;
    private int[] avatarSize;
    private int leftNameVisibility = android.view.View.VISIBLE;
    private Drawable leftBubble;
    private Drawable rightBubble;
    private int chatContextFontSize;
    private int leftChatContentFontColor;
    private int rightChatContentFontColor;
    private Drawable chatTimeBubble;
    private int chatTimeFontSize;
    private int chatTimeFontColor;
    private Drawable tipsMessageBubble;
    private int tipsMessageFontSize;
    private int tipsMessageFontColor;

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    public int getAvatar() { return avatar; }
    public void setAvatar(int avatar) { this.avatar = avatar; }
    public int getAvatarRadius() { return avatarRadius; }
    public void setAvatarRadius(int avatarRadius) { this.avatarRadius = avatarRadius; }
    public int[] getAvatarSize() { return avatarSize; }
    public void setAvatarSize(int[] avatarSize) { this.avatarSize = avatarSize; }
    public int getLeftNameVisibility() { return leftNameVisibility; }
    public void setLeftNameVisibility(int leftNameVisibility) { this.leftNameVisibility = leftNameVisibility; }
    public Drawable getLeftBubble() { return leftBubble; }
    public void setLeftBubble(Drawable leftBubble) { this.leftBubble = leftBubble; }
    public Drawable getRightBubble() { return rightBubble; }
    public void setRightBubble(Drawable rightBubble) { this.rightBubble = rightBubble; }
    public int getChatContextFontSize() { return chatContextFontSize; }
    public void setChatContextFontSize(int chatContextFontSize) { this.chatContextFontSize = chatContextFontSize; }
    public int getLeftChatContentFontColor() { return leftChatContentFontColor; }
    public void setLeftChatContentFontColor(int color) { this.leftChatContentFontColor = color; }
    public int getRightChatContentFontColor() { return rightChatContentFontColor; }
    public void setRightChatContentFontColor(int color) { this.rightChatContentFontColor = color; }
    public Drawable getChatTimeBubble() { return chatTimeBubble; }
    public void setChatTimeBubble(Drawable chatTimeBubble) { this.chatTimeBubble = chatTimeBubble; }
    public int getChatTimeFontSize() { return chatTimeFontSize; }
    public void setChatTimeFontSize(int chatTimeFontSize) { this.chatTimeFontSize = chatTimeFontSize; }
    public int getChatTimeFontColor() { return chatTimeFontColor; }
    public void setChatTimeFontColor(int chatTimeFontColor) { this.chatTimeFontColor = chatTimeFontColor; }
    public Drawable getTipsMessageBubble() { return tipsMessageBubble; }
    public void setTipsMessageBubble(Drawable tipsMessageBubble) { this.tipsMessageBubble = tipsMessageBubble; }
    public int getTipsMessageFontSize() { return tipsMessageFontSize; }
    public void setTipsMessageFontSize(int tipsMessageFontSize) { this.tipsMessageFontSize = tipsMessageFontSize; }
    public int getTipsMessageFontColor() { return tipsMessageFontColor; }
    public void setTipsMessageFontColor(int tipsMessageFontColor) { this.tipsMessageFontColor = tipsMessageFontColor; }
}
