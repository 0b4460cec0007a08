/*
 * Locates the status item's views by id and copies two values from the bound RefundDetail into
 * them. A 64-bit dirty mask tracks pending work: bit 0x1 is set by setItem and 0x2 by
 * invalidateAll, and hasPendingBindings reports any set bit. Each setter or invalidate call
 * schedules a rebind, after which executeBindings clears the mask and redraws from mItem.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.refund.model.RefundDetail;

/**
 * Binding of item_refund_detail_status; its views are found by id.
 */
public class RefundDetailItem2BindingImpl extends RefundDetailItem2Binding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // slots 1 to 13 follow the constructor's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.refund.R.id.header_container, 1);
        sViewsWithIds.put(com.fd.mod.refund.R.id.cl_status, 2);
        sViewsWithIds.put(com.fd.mod.refund.R.id.tv_finished_result, 3);
        sViewsWithIds.put(com.fd.mod.refund.R.id.tv_finished_desc, 4);
        sViewsWithIds.put(com.fd.mod.refund.R.id.ll_progress_dot, 5);
        sViewsWithIds.put(com.fd.mod.refund.R.id.ll_progress_desc, 6);
        sViewsWithIds.put(com.fd.mod.refund.R.id.ll_desc, 7);
        sViewsWithIds.put(com.fd.mod.refund.R.id.tv_history, 8);
        sViewsWithIds.put(com.fd.mod.refund.R.id.tv_history_node_desc, 9);
        sViewsWithIds.put(com.fd.mod.refund.R.id.cl_quick_refund, 10);
        sViewsWithIds.put(com.fd.mod.refund.R.id.ic_icon, 11);
        sViewsWithIds.put(com.fd.mod.refund.R.id.iv_return_condition_link, 12);
        sViewsWithIds.put(com.fd.mod.refund.R.id.btn_pickup, 13);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x2 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public RefundDetailItem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 sizes the array as the root plus the thirteen mapped views; no layouts are
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public RefundDetailItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (TextView) bindings[13]
        );
        ((View) bindings[0]).setTag(null);
        // With the layout tag cleared from the root just above, the root is tagged with this
        // binding so later bind calls find it; invalidateAll then queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from setItem is absorbed: a mask of 0x1
            // becomes 0x2, still nonzero and still pending.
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
        // Only the item variable is handled here; any other id returns false so the caller can
        // treat it as unknown.
        if (BR.item == variableId) {
            setItem((RefundDetail) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable RefundDetail item) {
        // The field is written before the flag is set, so the rebind that the flag triggers reads
        // the new item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first; the views themselves change only when executeBindings
        // runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (a count of 0 goes to the base constructor), so
        // there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared without being read, so every rebind redraws both views no matter
            // which bit caused it.
            mDirtyFlags = 0;
        }
        // the state's own text while it is in progress, and the pickup address to confirm while a pickup waits for it
        RefundDetail item = mItem;
        // A null item leaves both views as they were. For a non-null item, btnPickup is visible
        // when getReturnTopInfo() is non-null and GONE, taking no space, when it is null.
        if (item != null) {
            tvFinishedDesc.setText(item.getReverseStatus().getMoreDesc());
            btnPickup.setVisibility(item.getReturnTopInfo() != null ? View.VISIBLE : View.GONE);
        }
    }
}
