/*
 * Wires the thirteen review-card views of a CommentHolder: the constructor resolves each id under
 * source through ButterKnife and assigns it to the holder, and unbind() nulls the same fields in
 * the same order. The two FlexboxLayout fields, the ConstraintLayout Group and the LinearLayout
 * are checked for their class. line, noReviews and commentCtn are taken as plain View, so those
 * three accept any view type. Any missing id throws during construction, before the holder can
 * bind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.google.android.flexbox.FlexboxLayout;

public class ItemDetailLikeAdapter$CommentHolder_ViewBinding implements Unbinder {
    private ItemDetailLikeAdapter.CommentHolder target;

    @UiThread
    public ItemDetailLikeAdapter$CommentHolder_ViewBinding(ItemDetailLikeAdapter.CommentHolder target, View source) {
        this.target = target;
        target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
        target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
        target.flContainerTag = Utils.findRequiredViewAsType(source, R.id.fl_container_tag, "field 'flContainerTag'", FlexboxLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
        target.flCommentSelectTag = Utils.findRequiredViewAsType(source, R.id.fl_comment_select_tag, "field 'flCommentSelectTag'", FlexboxLayout.class);
        target.tvCommentMsg = Utils.findRequiredViewAsType(source, R.id.tv_comment_msg, "field 'tvCommentMsg'", TextView.class);
        target.mSkuLayout = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'mSkuLayout'", LinearLayout.class);
        // commentGroup is a ConstraintLayout Group, which switches the visibility of the views it
        // references, so the layout must declare group_comment with that class.
        target.commentGroup = Utils.findRequiredViewAsType(source, R.id.group_comment, "field 'commentGroup'", Group.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // tv_no_reviews is read as a generic View because the adapter only changes its visibility.
        target.noReviews = Utils.findRequiredView(source, R.id.tv_no_reviews, "field 'noReviews'");
        target.commentCtn = Utils.findRequiredView(source, R.id.comment_container, "field 'commentCtn'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemDetailLikeAdapter.CommentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first; a repeat call finds it null and throws.
        this.target = null;
        target.tvReview = null;
        target.tvViewAll = null;
        target.flContainerTag = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvCommentDate = null;
        target.flCommentSelectTag = null;
        target.tvCommentMsg = null;
        target.mSkuLayout = null;
        target.commentGroup = null;
        target.line = null;
        target.noReviews = null;
        target.commentCtn = null;
    }
}
