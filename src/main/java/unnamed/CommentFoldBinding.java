/*
 * Data-binding class for a row that shows a formatted fold message. setFoldText stores the text,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll replaces the flags with bit 0x2.
 * executeBindings takes and clears the flags under the instance lock. When either bit is set, it
 * formats the text into the comment view and shows or hides the whole root layout. The setters and
 * the binding pass share the flags, so each access holds the lock.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CommentFoldBinding extends ItemAllReviewsDefaultCommentFoldBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flags: 0x1 foldText, 0x2 invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
    public CommentFoldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout tracks two slots: slot 0 is the root and slot 1 is the comment text. With no
        // id map, both slots are filled from the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CommentFoldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags once the views are mapped.
        this.rootLayout.setTag(null);
        this.commentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them, so a pending 0x1 is dropped. Bit 0x2
                // alone still passes the 0b11 test in executeBindings, so everything is rebound.
                this.mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fold text variable is accepted; any other id returns false.
        if (BR.foldText == variableId) {
            setFoldText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFoldText(@Nullable String FoldText) {
        this.mFoldText = FoldText;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.foldText);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setFoldText call made during this
            // pass sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String _presenter = mFoldText;
        // the root is shown only when there is fold text
        final boolean commentTextVisibleGone = _presenter != null && _presenter.length() > 0;
        java.lang.String commentTextGetResourcesGetStringPresenter = null;
        if ((dirtyFlags & 0b11L) != 0) {
            // The text is formatted into the string resource even when it is null or empty; in
            // that case the root is hidden.
            commentTextGetResourcesGetStringPresenter = commentText.getResources().getString(com.fd.mod.itemdetail.R.string.comment_fold_comment_tip, _presenter);
        }
        if ((dirtyFlags & 0b11L) != 0) {
            BindingAdapters.bindVisibleGone(this.rootLayout, commentTextVisibleGone);
            TextViewBindingAdapter.setText(this.commentText, commentTextGetResourcesGetStringPresenter);
        }
    }
}
