package com.brimeto.android.ui.comment;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.fd.models.coment.Tag;
import com.brimeto.android.model.comment.CommentDetailInfo;
import com.brimeto.android.model.comment.CommentDetailPageInfo;
import com.brimeto.android.view.Toaster;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.LifecycleCallback;

/**
 * Handles one page of reviews for ProductCommentActivity and updates the shared view model and
 * list sections. A first-page response (mode 1) clears the old comments and adopts the tag the
 * server selected. An empty page sets loadState 1, which stops paging; a full page appends its
 * reviews, advances the page and sets the next load-more position. onFinish always clears the
 * loading flag and ends the pull-to-refresh.
 */
public class ReviewPageCallback extends LifecycleCallback<CommentDetailPageInfo> {
    public final int mode;
    public final ProductCommentActivity activity;

    public ReviewPageCallback(ProductCommentActivity activity, Lifecycle lifecycle, int mode) {
        super(lifecycle);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onError(int code, Object args) {
        // loadState 2 marks a failed load. Only the last row, where the load-state section sits,
        // is redrawn, and the error args are shown as a toast.
        activity.getViewModel().loadState = 2;
        activity.getSummarySection().setState(activity.getViewModel().loadState);
        activity.getAdapter().notifyItemChanged(activity.getAdapter().getItemCount() - 1);
        Toaster.show(String.valueOf(args));
    }

    @Override
    public void onSuccess(CommentDetailPageInfo data) {
        // The deep page id is stored on every success so the next request can send it back.
        activity.getViewModel().deepPageId = data.deepPageId;
        if (mode == 1) {
            activity.getViewModel().comments.clear();
            // The server's chosen tag replaces the local one by name, and its id is then looked up
            // among the known tags.
            activity.getViewModel().selectedTagName = data.selectTag;

            Tag tag = CollectionUtils.find(activity.getViewModel().tags, tag2 -> tag2 != null && tag2.enName != null && tag2.enName.equals(activity.getViewModel().selectedTagName));
            if (tag != null) {
                activity.setSelectedTag(tag.enName, tag.getCommentTagId());
            }
            activity.getAdapter().notifyDataSetChanged();
        }

        if (CollectionUtils.isEmpty(data.details)) {
            activity.getViewModel().loadState = 1;
            // When the server sends default count text, it goes in the footer and the empty hint
            // is hidden; otherwise the empty hint is shown.
            if (!TextUtils.isEmpty(data.defaultCount)) {
                activity.getFooterSection().setText(data.defaultCount);
                activity.getSummarySection().setShowEmptyHint(false);
                activity.getAdapter().notifyDataSetChanged();
            } else {
                activity.getSummarySection().setShowEmptyHint(true);
            }
        } else {
            activity.getViewModel().loadState = 0;
            activity.getViewModel().page++;
            // This is read before the new details are added, so it is the position where they are
            // inserted. For example, with 15 rows it is 14, and 20 new reviews fill positions 14
            // to 33.
            activity.getViewModel().loadMoreStart = (activity.getAdapter().getItemCount() - 1);
            // Null entries are dropped, so the inserted count matches what was added.
            List<CommentDetailInfo> details = CollectionUtils.filterNotNull(data.details);
            if (details != null) {
                activity.getViewModel().comments.addAll(details);
            }
            activity.getViewModel().shareInfo = data.shareInfo;
            activity.getAdapter().notifyItemRangeInserted(activity.getViewModel().loadMoreStart, details != null ? details.size() : 0);
        }

        activity.getSummarySection().setState(activity.getViewModel().loadState);
        activity.getAdapter().notifyItemChanged(activity.getAdapter().getItemCount() - 1);

        // The first page came back with more to load, so fetch the next one at once
        if (mode == 1 && activity.getViewModel().loadState == 0) {
            activity.loadNextPage();
        }
    }

    @Override
    public void onFinish() {
        // This runs after either result, so the refresh indicator stops and the scroll listener
        // can request again.
        activity.getBinding().refreshLayout.completeRefresh();
        activity.getViewModel().loading = false;
    }
}
