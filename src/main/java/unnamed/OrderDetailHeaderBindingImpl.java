/*
 * Binds order_detail_header by finding each child view through a fixed id-to-slot table and
 * handing the views to the superclass constructor in slot order. The layout has no variables or
 * observed fields, so the binding pass has nothing to evaluate and only clears mDirtyFlags. The
 * constructors run in a set order: mapping, then passing views up, clearing the root tag, tagging
 * the root with this binding and scheduling the first rebind.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of order_detail_header: slot 0 is the root, the views follow by id.
 */
public class OrderDetailHeaderBindingImpl extends OrderDetailHeaderBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets the index it will occupy in the array mapBindings returns. Slot 0 stays
        // reserved for the root view, so root_layout lands at 1 as a separate child.
        sViewsWithIds.put(com.fd.mod.orders.R.id.root_layout, 1);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tags_layout, 2);
        sViewsWithIds.put(com.fd.mod.orders.R.id.status_icon, 3);
        sViewsWithIds.put(com.fd.mod.orders.R.id.arrow_icon, 4);
        sViewsWithIds.put(com.fd.mod.orders.R.id.info_layout, 5);
        sViewsWithIds.put(com.fd.mod.orders.R.id.summary_view, 6);
        sViewsWithIds.put(com.fd.mod.orders.R.id.item_list, 7);
        sViewsWithIds.put(com.fd.mod.orders.R.id.barrier, 8);
        sViewsWithIds.put(com.fd.mod.orders.R.id.order_number, 9);
        sViewsWithIds.put(com.fd.mod.orders.R.id.order_date, 10);
        sViewsWithIds.put(com.fd.mod.orders.R.id.order_status, 11);
        sViewsWithIds.put(com.fd.mod.orders.R.id.total_price, 12);
        sViewsWithIds.put(com.fd.mod.orders.R.id.coupon_text, 13);
        sViewsWithIds.put(com.fd.mod.orders.R.id.contact_text, 14);
        sViewsWithIds.put(com.fd.mod.orders.R.id.payment_text, 15);
        sViewsWithIds.put(com.fd.mod.orders.R.id.shipping_text, 16);
        sViewsWithIds.put(com.fd.mod.orders.R.id.divider, 17);
    }

    /**
     * Starts at -1, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public OrderDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 18 slots: the root plus the 17 ids in sViewsWithIds. Adding an id needs
        // both a new entry in the table and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public OrderDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers from the static block. A mismatched index either
        // throws ClassCastException or hands the wrong view to the field of the same type.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (FlexboxLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (OrderSummaryView) bindings[6]
                , (RecyclerView) bindings[7]
                , (Barrier) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (View) bindings[17]
        );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings rather than running it
        // immediately.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2. Any nonzero value keeps hasPendingBindings true until
            // executeBindings resets it to 0.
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
        // No variables are declared for this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field exists to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
