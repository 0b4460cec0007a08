/*
 * Maps the ten views of a dialog layout into the base binding's fields by id. The layout has no
 * variables, so one dirty bit is all it tracks. The constructor sets that bit through
 * invalidateAll, and executeBindings just clears it, with nothing to update.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public class OrdersDialogBinding extends DialogStockPreparationBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mRoot;
    public long mDirtyFlags = -1;

    static {
        // Gives each layout id a fixed slot in the array that mapBindings fills; slot 0 is kept
        // for the root, so the ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.orders.R.id.cl_title, 1);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_title, 2);
        sViewsWithIds.put(com.fd.mod.orders.R.id.iv_close, 3);
        sViewsWithIds.put(com.fd.mod.orders.R.id.scroll_view, 4);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_pending_label, 5);
        sViewsWithIds.put(com.fd.mod.orders.R.id.rv_pending, 6);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_ready_label, 7);
        sViewsWithIds.put(com.fd.mod.orders.R.id.rv_ready, 8);
        sViewsWithIds.put(com.fd.mod.orders.R.id.ll_options, 9);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_confirm, 10);
    }

    public OrdersDialogBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root plus the ten ids above, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public OrdersDialogBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Each cast must match the slot in the table; for example, tv_confirm was given 10, so
        // bindings[10] is cast to TextView, and a slot holding another view type would fail the
        // cast.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[8]
                , (NestedScrollView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 keeps this true until the first executeBindings() pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings false until invalidateAll sets bit 0x1
            // again.
            mDirtyFlags = 0;
        }
    }
}
