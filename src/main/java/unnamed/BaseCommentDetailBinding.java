/*
 * Holds the views and the one bindable variable of a comment detail layout as a ViewDataBinding
 * subclass. The concrete binding passes the views into the constructor and implements setInfo, the
 * setter this class leaves abstract.
 */
package unnamed;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.comment.CommentDetailInfo;

/**
 * The views of CommentDetailBinding's layout, in the order its constructor hands them on.
 */
public abstract class BaseCommentDetailBinding extends ViewDataBinding {
    /**
     * A nested binding of an included layout rather than a plain view, so that layout's own views
     * are reached through it.
     */
    @NonNull
    public final CommentHeaderBinding userInfo;

    @NonNull
    public final TextView tvTags;

    @NonNull
    public final TextView tvContent;

    @Bindable
    @Nullable
    protected CommentDetailInfo info;

    protected BaseCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommentHeaderBinding userInfo,
            TextView tvTags,
            TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTags = tvTags;
        this.userInfo = userInfo;
    }

    public abstract void setInfo(CommentDetailInfo value);
}
