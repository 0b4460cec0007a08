/*
 * Data binding for a sheet layout with close and coupon images, four text views and a blank view;
 * it binds no variables. mapBindings fills a 9-slot array from the id table. Slots 1 to 8 go to
 * SheetBindingBase in its constructor order, and slot 0 is kept as root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserSettingsSheetBinding extends SheetBindingBase {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block at class initialization, mapping ids to slots 1 to 8 before any
     * constructor passes it to mapBindings.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout root;

    /**
     * Starts with all bits set, so hasPendingBindings reports pending work until executeBindings
     * clears it; invalidateAll sets it back to 1.
     */
    public long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings and invalidateAll use when they write
            // it.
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable2 final Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    public UserSettingsSheetBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: index 0 plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(com.brimeto.android.R.id.cl_sheet, 1);
        sViewsWithIds.put(com.brimeto.android.R.id.iv_close, 2);
        sViewsWithIds.put(com.brimeto.android.R.id.tv_title, 3);
        sViewsWithIds.put(com.brimeto.android.R.id.tv_content, 4);
        sViewsWithIds.put(com.brimeto.android.R.id.iv_coupon, 5);
        sViewsWithIds.put(com.brimeto.android.R.id.tv_coupon_amount, 6);
        sViewsWithIds.put(com.brimeto.android.R.id.tv_action, 7);
        sViewsWithIds.put(com.brimeto.android.R.id.view_blank, 8);
    }

    public UserSettingsSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow SheetBindingBase's order, not slot order: slot 5 (iv_coupon) comes
        // right after slot 2, followed by slots 7, 4, 6 and 3. A layout change must update both
        // the table and these casts.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (View) bindings[8]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag tags it again; invalidateAll then marks the binding dirty.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
