// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fd.mod.customservice.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;

import java.util.List;

/**
 * The chat page: a title bar, the message list, hot buttons, the "guess you want to send" panel and
 * the input bar. What it does with messages goes to the EventHandler that the page sets.
 */
public class ChatView extends LinearLayout {
    public interface EventHandler {
        void deleteMessage(int position, MessageInfo messageInfo);

        void deleteMessageInfos(List<MessageInfo> messageInfos);

        void getConversationLastMessage(String id);

        void jumpToShop();

        void loadMessages(MessageInfo lastMessage, int nextLoadWay);

        void openChatSetting();

        void requestReadReport();

        void revokeMessage(int position, MessageInfo messageInfo);

        void sendMessage(MessageInfo messageInfo, boolean reSend);

        void sendReplyMessage(MessageInfo messageInfo, boolean reSend);
    }

    private MessageRecyclerView messageLayout;
    private final MessageAdapter messageAdapter = new MessageAdapter();
    private InputView inputLayout;
    private TextView titleView;
    private ImageView titleFaceView;
    private TextView chatRankTipsView;
    private View hotButtonSection;
    private LinearLayout hotButtonContainer;
    private View guessSendMessageLayout;
    private LinearLayout guessSendMessageContainer;
    private View guessSendMessageClose;
    private View guessSendMessageSendBtn;
    private View stateLayout;
    private ProgressBar stateProgress;
    private TextView stateText;
    private EventHandler eventHandler;
    private ChatInfo chatInfo;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Builds the page's views; call once before using the getters. */
    public void initDefault() {
        if (messageLayout != null) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.tuichat_chat_view, this, true);
        messageLayout = findViewById(R.id.chat_message_layout);
        messageLayout.setAdapter(messageAdapter);
        inputLayout = findViewById(R.id.chat_input_layout);
        titleView = findViewById(R.id.tv_chat_title);
        titleFaceView = findViewById(R.id.user_icon_view);
        chatRankTipsView = findViewById(R.id.chat_rank_tips);
        hotButtonSection = findViewById(R.id.hot_button_section);
        hotButtonContainer = findViewById(R.id.hot_button_container);
        guessSendMessageLayout = findViewById(R.id.guess_send_message_layout);
        guessSendMessageContainer = findViewById(R.id.guess_send_message_container);
        guessSendMessageClose = findViewById(R.id.guess_send_message_close);
        guessSendMessageSendBtn = findViewById(R.id.guess_send_message_send);
        stateLayout = findViewById(R.id.chat_state_layout);
        stateProgress = findViewById(R.id.chat_state_progress);
        stateText = findViewById(R.id.chat_state_text);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        findViewById(R.id.iv_shop).setOnClickListener(v -> {
            if (eventHandler != null) {
                eventHandler.jumpToShop();
            }
        });
        findViewById(R.id.iv_chat_setting).setOnClickListener(v -> {
            if (eventHandler != null) {
                eventHandler.openChatSetting();
            }
        });
        inputLayout.setOnSendListener(text -> sendMessage(ChatMessageInfoUtil.buildTextMessage(text), false));
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public MessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public TextView getChatRankTipsView() {
        return chatRankTipsView;
    }

    public LinearLayout getHotButtonContainer() {
        return hotButtonContainer;
    }

    public LinearLayout getGuessSendMessageContainer() {
        return guessSendMessageContainer;
    }

    public View getGuessSendMessageClose() {
        return guessSendMessageClose;
    }

    public View getGuessSendMessageSendBtn() {
        return guessSendMessageSendBtn;
    }

    public void setEventHandler(EventHandler handler) {
        eventHandler = handler;
    }

    /** Shows the conversation's title and loads its messages; the waiting view gives way to them. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        hideWaitingView();
        if (info != null && !TextUtils.isEmpty(info.getChatName())) {
            setChatTitle(info.getChatName());
        }
        if (eventHandler != null) {
            eventHandler.loadMessages(null, 0);
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatTitle(String title) {
        titleView.setText(title);
    }

    public void showChatTitleFace(String url) {
        if (TextUtils.isEmpty(url)) {
            titleFaceView.setVisibility(GONE);
            return;
        }
        titleFaceView.setVisibility(VISIBLE);
        Glide.with(titleFaceView).load(url).placeholder(R.drawable.tuichat_avatar_default).circleCrop().into(titleFaceView);
    }

    public void setChatMuteIconVisible(boolean visible) {
        findViewById(R.id.iv_chat_mute).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setChatSettingEntryVisibility(int visibility) {
        findViewById(R.id.iv_chat_setting).setVisibility(visibility);
    }

    public void showHotButtonSection() {
        hotButtonSection.setVisibility(VISIBLE);
    }

    public void hideHotButtonSection() {
        hotButtonSection.setVisibility(GONE);
    }

    public void showGuessSendMessageContainer() {
        guessSendMessageLayout.setVisibility(VISIBLE);
    }

    public void hideGuessSendMessageContainer() {
        guessSendMessageContainer.removeAllViews();
        guessSendMessageLayout.setVisibility(GONE);
    }

    public void showWaitingView() {
        showState(true, getContext().getString(R.string.tuichat_waiting), null);
    }

    public void showLoadingView() {
        showState(true, getContext().getString(R.string.tuichat_loading), null);
    }

    public void hideWaitingView() {
        stateLayout.setVisibility(GONE);
    }

    public void showErrorView(OnClickListener retry) {
        showState(false, getContext().getString(R.string.tuichat_error_retry), retry);
    }

    private void showState(boolean progress, String text, OnClickListener click) {
        stateLayout.setVisibility(VISIBLE);
        stateProgress.setVisibility(progress ? VISIBLE : GONE);
        stateText.setText(text);
        stateLayout.setOnClickListener(click);
        stateLayout.setClickable(click != null);
    }

    /** Keeps the list at its bottom when the views around it change size. */
    public void syncBottomAfterChromeChange(boolean scrollToBottom) {
        if (scrollToBottom) {
            post(this::scrollToEnd);
        }
    }

    public void sendMessage(MessageInfo messageInfo, boolean reSend) {
        if (eventHandler != null) {
            eventHandler.sendMessage(messageInfo, reSend);
        }
        post(this::scrollToEnd);
    }

    /** The long-press menu of a message: copy its text or delete it. */
    public void showItemPopMenu(MessageInfo messageInfo, View anchor, int position) {
        // TUIKit's own chat view opens a fuller pop-up that also offers actions such as revoke and
        // reply. This one offers only copy and delete, and this view never calls revokeMessage or
        // sendReplyMessage on the handler.
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        final int copy = 1;
        final int delete = 2;
        if (messageInfo.getExtra() instanceof CharSequence) {
            menu.getMenu().add(Menu.NONE, copy, Menu.NONE, R.string.tuichat_copy);
        }
        menu.getMenu().add(Menu.NONE, delete, Menu.NONE, R.string.tuichat_delete);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == copy) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                String text = messageInfo.getSelectText() != null ? messageInfo.getSelectText() : String.valueOf(messageInfo.getExtra());
                clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
            } else if (item.getItemId() == delete && eventHandler != null) {
                eventHandler.deleteMessage(position, messageInfo);
            }
            return true;
        });
        menu.show();
    }

    public void scrollToEnd() {
        if (messageLayout != null) {
            messageLayout.scrollToEnd();
        }
    }

    public void exitChat() {
        if (inputLayout != null) {
            inputLayout.hideSoftInput();
        }
        eventHandler = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
