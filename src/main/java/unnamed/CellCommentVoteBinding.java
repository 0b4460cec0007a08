/*
 * Data binding for a vote row made of a ConstraintLayout root, a Lottie animation view, a spacer
 * and a count text. Two variables, the comment and a click listener, are stored by their setters,
 * and each setter then calls requestRebind. executeBindings copies the like count into the text,
 * the liked flag into the root's selected state and the listener onto the root. No dirty flags are
 * kept, so every pass rewrites all three. The static inflate and bind overloads fill in the
 * default binding component and resolve the cell_comment_vote layout through ViewDataBinding.
 */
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

public class CellCommentVoteBinding extends ViewDataBinding {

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
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.spacer = spacer;
        this.countText = countText;
    }

    /**
     * The mapper's constructor: the root is the row, its views found by id.
     */
    public CellCommentVoteBinding(@Nullable2 Object _bindingComponent, @NonNull View _root) {
        // The root view is cast to ConstraintLayout, so the layout's root must be one or the cast
        // throws ClassCastException.
        this(_bindingComponent, _root, 0, (ConstraintLayout) _root, _root.findViewById(com.fd.mod.itemdetail.R.id.animation_view),
            _root.findViewById(com.fd.mod.itemdetail.R.id.spacer), _root.findViewById(com.fd.mod.itemdetail.R.id.tv_count));
        // Clears any plain tag on the root, then setRootTag associates this binding with the view.
        _root.setTag(null);
        setRootTag(_root);
    }

    public void setVoteClickListener(@Nullable2 View.OnClickListener voteClickListener) {
        mVoteClickListener = voteClickListener;
        requestRebind();
    }

    public void setComment(@Nullable2 CommentDetailInfo comment) {
        mComment = comment;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Returns true only for the comment and voteClickListener ids. An argument of the wrong
        // type fails its cast with ClassCastException.
        if (BR.comment == variableId) {
            setComment((CommentDetailInfo) variable);
        } else if (BR.voteClickListener == variableId) {
            setVoteClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /** The like count of the review, the row selected when the shopper liked it, the tap to the listener. */
    @Override
    protected void executeBindings() {
        CommentDetailInfo comment = mComment;
        // A null comment clears the count text and leaves the row unselected.
        countText.setText(comment != null ? comment.likeCount : null);
        rootLayout.setSelected(comment != null && comment.liked);
        // A null listener removes the row's click handler.
        rootLayout.setOnClickListener(mVoteClickListener);
    }

    @Override
    public void invalidateAll() {
        // Nothing is tracked per variable, so invalidating only schedules a full rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Nullable2
    public View.OnClickListener getVoteClickListener() {
        return mVoteClickListener;
    }

    @Nullable2
    public CommentDetailInfo getComment() {
        return mComment;
    }

    @NonNull
    public static CellCommentVoteBinding inflate(@NonNull LayoutInflater inflater) {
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
        // With a non-null root and attachToRoot false, the root only supplies layout parameters.
        return (CellCommentVoteBinding) ViewDataBinding.inflateInternal(inflater,
            ItemDetailResources.layout.cell_comment_vote, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CellCommentVoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 Object component) {
        return (CellCommentVoteBinding) ViewDataBinding.inflateInternal(inflater,
            ItemDetailResources.layout.cell_comment_vote, null, false, component);
    }

    public static CellCommentVoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellCommentVoteBinding bind(@NonNull View view, @Nullable2 Object component) {
        // Wraps an already inflated cell_comment_vote view rather than inflating a new one.
        return (CellCommentVoteBinding) ViewDataBinding.bind(component, view, ItemDetailResources.layout.cell_comment_vote);
    }
}
