package unnamed;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CommentDetailBinding's layout, in the order its constructor hands them on.
 */
public abstract class BaseCommentDetailBinding extends ViewDataBinding {
    @NonNull
    public final CommentHeaderBinding tvContent;

    @NonNull
    public final TextView tvTags;

    @NonNull
    public final TextView userInfo;

    protected BaseCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommentHeaderBinding tvContent,
            TextView tvTags,
            TextView userInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTags = tvTags;
        this.userInfo = userInfo;
    }

    public abstract void setInfo(CommentDetailInfo value);
}
