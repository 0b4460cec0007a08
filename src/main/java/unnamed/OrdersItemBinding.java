/*
 * Data binding for an order row layout with a logo image and two text views; it binds no
 * variables. mapBindings fills a 4-slot array from the id table. Slots 1 to 3 go to
 * OrderBindingBase, and slot 0 is kept as root before the tag reset and invalidateAll.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class OrdersItemBinding extends OrderBindingBase {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout root;

    /**
     * Starts at -1 so the binding reports pending work until executeBindings sets it to zero.
     */
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable2 final Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    public OrdersItemBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(com.brimeto.android.R.id.iv_logo, 1);
        sViewsWithIds.put(com.brimeto.android.R.id.tv_status, 2);
        sViewsWithIds.put(com.brimeto.android.R.id.tv_img_tip, 3);
    }

    public OrdersItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are passed as slot 3 (tv_img_tip) and then slot 2 (tv_status), so this
        // order follows the base constructor rather than the table.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
