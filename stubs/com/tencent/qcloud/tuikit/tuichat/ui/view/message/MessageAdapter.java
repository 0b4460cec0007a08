// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;

import java.util.ArrayList;
import java.util.List;

/** The chat list's messages, oldest first; each row's holder comes from the message type. */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MessageInfo> data = new ArrayList<>();
    private OnItemLongClickListener onItemClickListener;
    private MessageHandler messageHandler;

    public void setDataSource(List<MessageInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<MessageInfo> getDataSource() {
        return data;
    }

    public MessageInfo getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemLongClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MessageBaseHolder.Factory.getInstance(parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageBaseHolder baseHolder = (MessageBaseHolder) holder;
        baseHolder.setAdapter(this);
        baseHolder.setOnItemClickListener(onItemClickListener);
        baseHolder.setMessageHandler(messageHandler);
        baseHolder.layoutViews(data.get(position), position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ((MessageBaseHolder) holder).onRecycled();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
