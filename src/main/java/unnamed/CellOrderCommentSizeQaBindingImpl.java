/*
 * Implements the binding for the size question cell of an order comment. It maps two edit texts, a
 * flexbox and two linear layouts by id. Together with the ConstraintLayout root, it passes them to
 * the base class as fields. Its one variable, a SizedItemModel view model, is stored, flagged with
 * bit 0x1 and announced to observers. executeBindings writes nothing into the views and only
 * clears the flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of cell_order_comment_size_qa: slot 0 is the root, the views follow by id.
 */
public class CellOrderCommentSizeQaBindingImpl extends CellOrderCommentSizeQaBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The five ids take slots 2 to 6. No id is assigned slot 1, so that slot stays unused.
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.first_edit_text, 2);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.second_edit_text, 3);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.flexbox_layout, 4);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.first_linear_layout, 5);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.second_linear_layout, 6);
    }

    public long mDirtyFlags = -1L;

    public CellOrderCommentSizeQaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers slot 0 for the root, the unused slot 1, and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CellOrderCommentSizeQaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (FlexboxLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, kept apart from the 0x1 bit that setViewModel sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than viewModel is refused, and a value of the wrong type throws at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((SizedItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SizedItemModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the change before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets both bits, but the stored view model is never applied to any view.
            mDirtyFlags = 0;
        }
    }
}
