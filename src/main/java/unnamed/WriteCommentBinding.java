/*
 * Two-way data binding between a comment EditText and a view model's logistic comment.
 * setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings then pushes the
 * model's text into the field, and the 0x2 pass also installs the hint and a text watcher. The
 * watcher calls mCommentListener, which writes edits back to the model.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brimeto.android.ui.comment.ui.WriteSkuCommentUIHelper;
import com.brimeto.ordercomment.writecomment.model.WriteOrderCommentViewModel;
import com.google.android.flexbox.FlexboxLayout;

public class WriteCommentBinding extends WriteCommentBindingBase {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 the bound comment input, neither listed here, so
        // mapBindings is asked for 7 slots.
        sViewsWithIds.put(com.brimeto.android.R.id.red_mark,2);
        sViewsWithIds.put(com.brimeto.android.R.id.tv_review_question,3);
        sViewsWithIds.put(com.brimeto.android.R.id.comment_logistic_radio_group,4);
        sViewsWithIds.put(com.brimeto.android.R.id.logistic_extra_Info_container,5);
        sViewsWithIds.put(com.brimeto.android.R.id.comment_logistic_sub_tag,6);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    // writes the edited text back into the view model
    public InverseBindingListener mCommentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no view model set, the edited text is dropped rather than stored.
            String logisticComment = TextViewBindingAdapter.getTextString(WriteCommentBinding.this.commentInput);
            WriteOrderCommentViewModel viewModel = WriteCommentBinding.this.mViewModel;
            if (viewModel != null) {
                viewModel.setLogisticComment(logisticComment);
            }
        }
    };

    public WriteCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public WriteCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order; the two FlexboxLayouts
        // and two TextViews can be swapped without any cast failing.
        super(bindingComponent, root, 0, (FlexboxLayout) bindings[4]
                , (FlexboxLayout) bindings[6]
                , (EditText) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.commentInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone still satisfies the 0x3 text test, so a full invalidation refreshes
            // hint, watcher and text together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WriteOrderCommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WriteOrderCommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 makes the next binding pass reread the comment; notifyPropertyChanged tells
            // this binding's observers that viewModel changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means bits set during this pass stay for the
            // next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WriteOrderCommentViewModel viewModel = mViewModel;
        String logisticComment = null;

        // After setViewModel alone dirtyFlags is 0x1: the text is reread but the hint and watcher
        // steps are skipped; after invalidateAll it is 0x2, which passes both tests.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                logisticComment = viewModel.getLogisticComment();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.commentInput.setHint(WriteSkuCommentUIHelper.getLogisticHintText(getRoot().getContext()));
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, mCommentListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model yields null text; setText leaves the view alone when the text is
            // unchanged, so the watcher's write-back does not loop.
            TextViewBindingAdapter.setText(this.commentInput, logisticComment);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
