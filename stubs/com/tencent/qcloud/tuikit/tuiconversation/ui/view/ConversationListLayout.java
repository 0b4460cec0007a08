// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so conversations stay on this device.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

/** The conversation list; asks for more when scrolled to its end. */
public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnLoadMoreListener {
        boolean isLoadCompleted();

        void onLoadMore();
    }

    private ConversationListAdapter conversationAdapter;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private int itemAvatarRadius;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(1) && onLoadMoreListener != null
                        && !onLoadMoreListener.isLoadCompleted() && conversationAdapter != null && !conversationAdapter.isLoading()) {
                    conversationAdapter.onLoadingStateChanged(true);
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setAdapter(ConversationListAdapter adapter, Object presenter) {
        conversationAdapter = adapter;
        adapter.setOnItemClickListener(onItemClickListener);
        super.setAdapter(adapter);
    }

    public void setItemAvatarRadius(int radius) {
        itemAvatarRadius = radius;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        if (conversationAdapter != null) {
            conversationAdapter.setOnItemClickListener(listener);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }
}
