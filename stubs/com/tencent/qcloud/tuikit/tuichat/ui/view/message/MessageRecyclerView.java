// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;

import java.util.LinkedHashSet;

/**
 * The chat's message list. Messages that arrive while the list is scrolled up count as new until
 * the user reaches the bottom; read reports wait for them.
 */
public class MessageRecyclerView extends RecyclerView {
    private final MessageProperties properties = MessageProperties.getInstance();
    private final LinkedHashSet<String> pendingMessageIds = new LinkedHashSet<>();
    private MessageAdapter messageAdapter;
    private boolean messageJumpTipsEnabled = true;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (isNearBottom()) {
                    clearNewMessageState();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof MessageAdapter) {
            messageAdapter = (MessageAdapter) adapter;
        }
    }

    public void setMessageHandler(MessageHandler handler) {
        if (messageAdapter != null) {
            messageAdapter.setMessageHandler(handler);
        }
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        if (messageAdapter != null) {
            messageAdapter.setOnItemClickListener(listener);
        }
    }

    public void setMessageJumpTipsEnabled(boolean enabled) {
        messageJumpTipsEnabled = enabled;
    }

    public boolean isMessageJumpTipsEnabled() {
        return messageJumpTipsEnabled;
    }

    public boolean isNearBottom() {
        return !canScrollVertically(1);
    }

    public boolean hasPendingNewMessages() {
        return !pendingMessageIds.isEmpty();
    }

    public boolean shouldDeferReadReport() {
        return hasPendingNewMessages();
    }

    /** A message arriving while the user reads older ones is held as new. */
    public void onIncomingMessageBeforeInsert(MessageInfo messageInfo) {
        if (messageInfo != null && !messageInfo.isSelf() && !isNearBottom()) {
            pendingMessageIds.add(messageInfo.getId());
        }
    }

    public void removePendingMessage(String messageId) {
        pendingMessageIds.remove(messageId);
    }

    public void clearNewMessageState() {
        pendingMessageIds.clear();
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
        clearNewMessageState();
    }

    public void setAvatar(int resId) { properties.setAvatar(resId); }
    public void setAvatarRadius(int radius) { properties.setAvatarRadius(radius); }
    public void setAvatarSize(int[] size) { properties.setAvatarSize(size); }
    public void setLeftNameVisibility(int visibility) { properties.setLeftNameVisibility(visibility); }
    public void setLeftBubble(Drawable bubble) { properties.setLeftBubble(bubble); }
    public void setRightBubble(Drawable bubble) { properties.setRightBubble(bubble); }
    public void setChatContextFontSize(int size) { properties.setChatContextFontSize(size); }
    public void setLeftChatContentFontColor(int color) { properties.setLeftChatContentFontColor(color); }
    public void setRightChatContentFontColor(int color) { properties.setRightChatContentFontColor(color); }
    public void setChatTimeBubble(Drawable bubble) { properties.setChatTimeBubble(bubble); }
    public void setChatTimeFontSize(int size) { properties.setChatTimeFontSize(size); }
    public void setChatTimeFontColor(int color) { properties.setChatTimeFontColor(color); }
    public void setTipsMessageBubble(Drawable bubble) { properties.setTipsMessageBubble(bubble); }
    public void setTipsMessageFontSize(int size) { properties.setTipsMessageFontSize(size); }
    public void setTipsMessageFontColor(int color) { properties.setTipsMessageFontColor(color); }
}
