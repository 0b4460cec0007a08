/*
 * Connects a comment row's child views to the holder's fields and later releases them. The
 * constructor looks up seven views by id inside the row view and stores each one, cast to its
 * widget type, in a field of the holder. The quoted string names that field for the error raised
 * when a required id is not found. unbind nulls the holder reference and every field so the row's
 * views can be released. A second unbind finds the reference already null and throws.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.google.android.flexbox.FlexboxLayout;

public class ProductCommentAdapter$CommentHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. The constructor sets it and unbind clears it, and unbind uses the null
     * value to detect that it was called twice.
     */
    private ProductCommentAdapter.CommentHolder target;

    @UiThread
    public ProductCommentAdapter$CommentHolder_ViewBinding(ProductCommentAdapter.CommentHolder commentHolder, View view) {
        this.target = commentHolder;
        commentHolder.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        commentHolder.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        commentHolder.tvCommentDate = Utils.findRequiredViewAsType(view, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
        commentHolder.tvCommentMsg = Utils.findRequiredViewAsType(view, R.id.tv_comment_msg, "field 'tvCommentMsg'", TextView.class);
        commentHolder.flContainerTag = Utils.findRequiredViewAsType(view, R.id.fl_container_tag, "field 'flContainerTag'", FlexboxLayout.class);
        commentHolder.containerImage = Utils.findRequiredViewAsType(view, R.id.container_image, "field 'containerImage'", FlexboxLayout.class);
        commentHolder.mSkuLayout = Utils.findRequiredViewAsType(view, R.id.ll_sku, "field 'mSkuLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, so the reference can be cleared before the fields are nulled.
        ProductCommentAdapter.CommentHolder commentHolder = this.target;
        if (commentHolder != null) {
            this.target = null;
            commentHolder.ivAvatar = null;
            commentHolder.tvUserName = null;
            commentHolder.tvCommentDate = null;
            commentHolder.tvCommentMsg = null;
            commentHolder.flContainerTag = null;
            commentHolder.containerImage = null;
            commentHolder.mSkuLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
