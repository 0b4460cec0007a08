/*
 * Finds the history item's four views by id and fills the title and description views from the
 * bound HistoryInfo. Setting the item or the read flag sets dirty bit 0x1, invalidateAll sets 0x2,
 * and each of them schedules a rebind. executeBindings takes and clears the mask under the
 * instance lock, then redraws when either bit was set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.refund.model.HistoryInfo;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of item_refund_history; its views are found by id.
 */
public class RefundHistoryItemBindingImpl extends RefundHistoryItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 hold views kept as private fields here instead of being passed to the base
        // class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.refund.R.id.info_text, 1);
        sViewsWithIds.put(com.fd.mod.refund.R.id.image_container, 2);
        sViewsWithIds.put(com.fd.mod.refund.R.id.title_text, 3);
        sViewsWithIds.put(com.fd.mod.refund.R.id.desc_text, 4);
    }

    /** Who posted the step, and what it says: bound from the item. */
    @NonNull
    private final TextView titleText, descText;

    public long mDirtyFlags = -1L;

    public RefundHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 and the four mapped views at indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RefundHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (FlexboxLayout) bindings[2]
        );
        this.titleText = (TextView) bindings[3];
        this.descText = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x2 so the next executeBindings redraws even if no setter
            // ran; the constructor relies on this for the first bind.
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
        if (BR.item == variableId) {
            setItem((HistoryInfo) variable);
            return true;
        }
        // Any id other than item and read falls through and returns false.
        if (BR.read == variableId) {
            setRead((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable HistoryInfo item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setRead(@Nullable Boolean read) {
        this.mRead = read;
        synchronized (this) {
            // Shares bit 0x1 with setItem, so a change to either variable triggers the same
            // redraw.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.read);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one synchronized block means a setter that runs after this
            // point sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryInfo item = mItem;
        // The mask 0x3 covers both bits: after setItem the mask is 0x1, and 0x1 & 0x3 = 0x1, so
        // both texts are rewritten. A null item sets both texts to null, clearing them.
        if ((dirtyFlags & 0x3L) != 0) {
            titleText.setText(item == null ? null : item.getTitle());
            descText.setText(item == null ? null : item.getDesc());
        }
    }
}
