/*
 * Shows one feedback tag's detail in the root TextView and marks it selected while a shared
 * ObservableField holds an equal tag. setItem and setSelectedTag store their value, set a dirty
 * bit and request a rebind. setSelectedTag also registers the field in slot 0, so a later change
 * of the shared value reaches onFieldChange, which sets bit 0x1 and asks for a rebind. Whichever
 * bit is set, executeBindings rewrites both the text and the selected state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.feedback.Tag;

/**
 * Binding of item_feedback_tag: one feedback type, its detail in the root TextView, selected while the shared
 * selectedTag holds it (field 0 follows selectedTag, so every tag redraws when the choice changes).
 */
public class ItemFeedbackTagBinding extends ViewDataBinding {

    @NonNull public final TextView tvTag;

    @Nullable private Tag mItem;
    @Nullable private ObservableField<Tag> mSelectedTag;
    private long mDirtyFlags = -1L;

    public ItemFeedbackTagBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // A local field count of 1 reserves the one observable slot that selectedTag uses.
        super(component, root, 1);
        // The layout is the TextView alone, so the root is the tag view itself.
        this.tvTag = (TextView) root;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemFeedbackTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, com.brimeto.android.R.layout.item_feedback_tag, parent, attachToParent);
    }

    @NonNull
    public static ItemFeedbackTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Nullable
    public Tag getItem() {
        return mItem;
    }

    public void setItem(@Nullable Tag item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setSelectedTag(@Nullable ObservableField<Tag> selectedTag) {
        // Registers the field before storing it. Passing null drops the listener on the previous
        // field, so an old selection stops triggering rebinds of this row.
        updateRegistration(0, selectedTag);
        this.mSelectedTag = selectedTag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared but never read, because every pass rewrites both properties.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        tvTag.setText(mItem == null ? null : mItem.getDetail());
        // Selection needs a non-null item, a non-null field and an equal value; a null item, a
        // null field or an empty field leaves the tag unselected. For example, with item A and a
        // field holding A the tag is selected; when the field changes to B, onFieldChange leads to
        // a rebind and this line sets false.
        tvTag.setSelected(mItem != null && mSelectedTag != null && mItem.equals(mSelectedTag.get()));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    /** The page sets the item and the shared selection through their setters. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for slot 0 tells the framework that the change matters, which triggers a
        // rebind; other slots are ignored.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
