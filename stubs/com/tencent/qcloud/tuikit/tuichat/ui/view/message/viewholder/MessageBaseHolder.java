// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.customservice.R;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageHandler;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * One message row. Rows are made by Factory from the holder class registered for the message type; a picture
 * or a video that the page registers nothing for is a MediaMessageHolder, TUIKit's own.
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    public MessageProperties properties = MessageProperties.getInstance();
    public MessageAdapter mAdapter;
    public View rootView;
    protected OnItemLongClickListener onItemClickListener;
    public MessageHandler messageHandler;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public void setAdapter(MessageAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        onItemClickListener = listener;
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public abstract void layoutViews(MessageInfo msg, int position);

    /** The row left the screen: a holder stops what it runs for its message (timers, players). */
    public void onRecycled() {
    }

    public static class Factory {
        private static final SparseArray<Class<? extends MessageBaseHolder>> HOLDERS = new SparseArray<>();
        private static final Map<Class<?>, Class<? extends TUIReplyQuoteView>> REPLY_VIEWS = new HashMap<>();

        public static void registerViewHolder(int msgType, Class<? extends MessageBaseHolder> holderClass) {
            HOLDERS.put(msgType, holderClass);
        }

        public static void addReplyMessage(Class<?> quoteBeanClass, Class<? extends TUIReplyQuoteView> viewClass) {
            REPLY_VIEWS.put(quoteBeanClass, viewClass);
        }

        public static Class<? extends TUIReplyQuoteView> getReplyMessageViewClass(Class<?> quoteBeanClass) {
            return REPLY_VIEWS.get(quoteBeanClass);
        }

        /** Builds the row for a message type; a type with no registered holder shows as text. */
        public static RecyclerView.ViewHolder getInstance(ViewGroup parent, RecyclerView.Adapter<?> adapter, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuichat_message_item, parent, false);
            Class<? extends MessageBaseHolder> holderClass = HOLDERS.get(viewType);
            if (holderClass == null && (viewType == MessageInfo.MSG_TYPE_IMAGE || viewType == MessageInfo.MSG_TYPE_VIDEO)) {
                holderClass = MediaMessageHolder.class;
            }
            if (holderClass == null) {
                holderClass = HOLDERS.get(MessageInfo.MSG_TYPE_TEXT);
            }
            MessageBaseHolder holder;
            try {
                holder = holderClass == null ? new PlainTextHolder(view) : holderClass.getConstructor(View.class).newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + holderClass, e);
            }
            if (adapter instanceof MessageAdapter) {
                holder.setAdapter((MessageAdapter) adapter);
            }
            return holder;
        }
    }

    /** The row of a type that nothing registered: the message's text. */
    static class PlainTextHolder extends MessageContentHolder {
        private TextView textView;

        PlainTextHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getVariableLayout() {
            return 0;
        }

        @Override
        public void initVariableViews() {
        }

        @Override
        public void layoutVariableViews(MessageInfo msg, int position) {
            if (textView == null) {
                textView = new TextView(rootView.getContext());
                msgContentFrame.addView(textView);
            }
            textView.setText(msg.getExtra() == null ? "" : String.valueOf(msg.getExtra()));
        }
    }
}
