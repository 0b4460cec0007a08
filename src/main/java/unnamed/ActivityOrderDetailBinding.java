/*
 * Builds the order-detail binding from one library pass over the layout into a ten-slot array,
 * then hands nine views to the OrderDetailBinding superclass. The views are a top bar background,
 * back button and title, the detail list, a state cover, the cash-on-delivery confirm block and
 * its button, a footer control and a service entry frame. Slot 0 is the root, whose tag is cleared
 * before the binding is stored on it. The rest is the standard dirty-flag cycle, and
 * executeBindings has nothing to bind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.EmptyView;
import com.fd.mod.orders.views.FooterControlView;

/**
 * Binding of activity_order_detail; its views are found by id.
 */
public class ActivityOrderDetailBinding extends OrderDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 set the positions read by the bindings-array constructor; adding a view
        // means adding an entry, raising the size passed to mapBindings and extending the argument
        // list.
        sViewsWithIds.put(com.fd.mod.orders.R.id.top_bar_background, 1);
        sViewsWithIds.put(com.fd.mod.orders.R.id.iv_back, 2);
        sViewsWithIds.put(com.fd.mod.orders.R.id.top_bar_title, 3);
        sViewsWithIds.put(com.fd.mod.orders.R.id.rv, 4);
        sViewsWithIds.put(com.fd.mod.orders.R.id.empty_view, 5);
        sViewsWithIds.put(com.fd.mod.orders.R.id.self_cod_confirm_layout, 6);
        sViewsWithIds.put(com.fd.mod.orders.R.id.btn_self_cod_confirm, 7);
        sViewsWithIds.put(com.fd.mod.orders.R.id.footer_view, 8);
        sViewsWithIds.put(com.fd.mod.orders.R.id.service_entry_view, 9);
    }

    public long mDirtyFlags = -1L;

    public ActivityOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the nine registered ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed by position, so this order must stay in step with the
        // OrderDetailBinding constructor's parameters.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[4]
                , (EmptyView) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (FooterControlView) bindings[8]
                , (FrameLayout) bindings[9]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value reports pending work through hasPendingBindings.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to zero is all the rebind does, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
}
