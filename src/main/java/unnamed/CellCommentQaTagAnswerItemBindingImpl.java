/*
 * Implements the binding for one answer cell in the comment questions. The radio button is mapped
 * into slot 1 and handed to the base class. The item (a Tag2) and the view model are stored when
 * they are set. Each setter sets dirty bit 0x1, notifies observers and schedules a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings writes nothing into the views and only
 * clears the flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of cell_comment_qa_tag_answer_item: slot 0 is the root, the views follow by id.
 */
public class CellCommentQaTagAnswerItemBindingImpl extends CellCommentQaTagAnswerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The radio button is the only view mapped by id, in slot 1.
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.radio_button, 1);
    }

    public long mDirtyFlags = -1L;

    public CellCommentQaTagAnswerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the root plus the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CellCommentQaTagAnswerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, kept apart from bit 0x1 that the variable setters
            // set.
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
        // Dispatches on the BR id. A value of the wrong type for that id throws ClassCastException
        // at the cast.
        if (BR.item == variableId) {
            setItem((Tag2) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((BaseItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable Tag2 item) {
        this.mItem = item;
        synchronized (this) {
            // The item and the view model share this one bit, so a pass cannot tell which of them
            // changed.
            mDirtyFlags |= 0x1L;
        }
        // Tells any listener registered on this binding that the item property changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BaseItemModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Uses the same bit as setItem.
            mDirtyFlags |= 0x1L;
        }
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
            // Clears every bit at once, whatever was set, without touching any view.
            mDirtyFlags = 0;
        }
    }
}
