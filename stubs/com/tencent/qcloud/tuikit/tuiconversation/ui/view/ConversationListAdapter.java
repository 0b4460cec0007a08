// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so conversations stay on this device.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationCommonHolder> {
    private final List<ConversationInfo> data = new ArrayList<>();
    private ConversationListLayout.OnItemClickListener onItemClickListener;
    private boolean showNoteNotifications = true;
    private boolean loading;

    public void setShowNoteNotifications(boolean show) {
        showNoteNotifications = show;
    }

    public boolean isShowNoteNotifications() {
        return showNoteNotifications;
    }

    public void onLoadingStateChanged(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void onDataSourceChanged(List<ConversationInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public ConversationInfo getItem(int position) {
        return data.get(position);
    }

    void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ConversationCommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationCommonHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationCommonHolder holder, int position) {
        ConversationInfo info = data.get(position);
        holder.bind(info);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition(), info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
