package unnamed;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.comment.CommentDetailInfo;

public abstract class CellCommentVoteBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView countText;

    @Bindable
    public View.OnClickListener mVoteClickListener;

    @Bindable
    public CommentDetailInfo mComment;

    public CellCommentVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, LottieAnimationView animationView, Space spacer,
        TextView countText) {
        // _localFieldCount is the number of observable fields the base class tracks for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.spacer = spacer;
        this.countText = countText;
    }

    /**
     * Null is accepted, per the annotation.
     */
    public abstract void setVoteClickListener(@Nullable2 View.OnClickListener voteClickListener);

    @Nullable2
    public View.OnClickListener getVoteClickListener() {
        return mVoteClickListener;
    }

    public abstract void setComment(@Nullable2 CommentDetailInfo comment);

    @Nullable2
    public CommentDetailInfo getComment() {
        return mComment;
    }

    @NonNull
    public static CellCommentVoteBinding inflate(@NonNull LayoutInflater inflater) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellCommentVoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellCommentVoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // Inflates cell_comment_vote. The cast fails if that layout produces a different binding
        // class.
        return (CellCommentVoteBinding) ViewDataBinding.inflateInternal(inflater,
            ItemDetailResources.layout.cell_comment_vote, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CellCommentVoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 Object component) {
        // With no parent and attachToRoot false, the view comes back detached and without parent
        // layout params.
        return (CellCommentVoteBinding) ViewDataBinding.inflateInternal(inflater,
            ItemDetailResources.layout.cell_comment_vote, null, false, component);
    }

    public static CellCommentVoteBinding bind(@NonNull View view) {
        // The view must already come from cell_comment_vote. This binds it and does not inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellCommentVoteBinding bind(@NonNull View view, @Nullable2 Object component) {
        // The component may be null.
        return (CellCommentVoteBinding) ViewDataBinding.bind(component, view, ItemDetailResources.layout.cell_comment_vote);
    }
}
