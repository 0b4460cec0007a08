/*
 * Binds the views of the cart item layout to typed fields for data binding. mapBindings fills a
 * 13-slot array with the root in slot 0 and twelve child views in slots 1 to 12, as viewsById
 * assigns them. The second constructor casts those slots into the base class fields. With no
 * variables or observed fields, dirtyFlags only marks a pending rebind, which invalidateAll sets
 * and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.R;

public class CartItemBinding extends CartItemBindingBase {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable2
    public static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // Values are array slots, not view order: the barrier sits in slot 11, but the constructor
        // passes it to the base first.
        viewsById.put(R.id.iv_display, 1);
        viewsById.put(R.id.ll_gift_tag, 2);
        viewsById.put(R.id.tv_title, 3);
        viewsById.put(R.id.tv_color, 4);
        viewsById.put(R.id.ll_tag, 5);
        viewsById.put(R.id.tv_price, 6);
        viewsById.put(R.id.tv_activity_tip, 7);
        viewsById.put(R.id.tv_num, 8);
        viewsById.put(R.id.tv_activity_reduce, 9);
        viewsById.put(R.id.v_cover, 10);
        viewsById.put(R.id.barrier, 11);
        viewsById.put(R.id.tv_sold_out, 12);
    }
    @NonNull
    public final ConstraintLayout root;

    /**
     * All bits are set at creation, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public CartItemBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must exceed the highest slot in viewsById (12); a smaller array would leave
        // no room for tv_sold_out.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsById));
    }

    public CartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Barrier) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[10]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override

    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and then schedules a rebind through the base class.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        // Accepts any variable id and value, stores nothing and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no expressions bind to these views.
            this.dirtyFlags = 0;
        }
    }
}
