/*
 * Concrete data binding for the five-row rate layout. mapBindings walks the root and fills an
 * 11-slot array, with slot 0 the root ConstraintLayout and slots 1 to 10 the LinearLayout rows and
 * TextViews registered in sViewsWithIds. The second constructor hands those views to
 * RateBaseBinding. The layout has no variables, so setVariable accepts anything and
 * executeBindings only clears the dirty flags.
 */
package unnamed;


import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.lib.common.CommonResources;

public class RateBinding extends RateBaseBinding {

    /**
     * Null, as the layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit dirty, until the constructor's invalidateAll sets it to 0x1.
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array: odd slots hold the rows and even slots
        // their texts, e.g. ll_rate3 goes to 5 and tv_rate3 to 6.
        sViewsWithIds.put(CommonResources.id.ll_rate1, 1);
        sViewsWithIds.put(CommonResources.id.tv_rate1, 2);
        sViewsWithIds.put(CommonResources.id.ll_rate2, 3);
        sViewsWithIds.put(CommonResources.id.tv_rate2, 4);
        sViewsWithIds.put(CommonResources.id.ll_rate3, 5);
        sViewsWithIds.put(CommonResources.id.tv_rate3, 6);
        sViewsWithIds.put(CommonResources.id.ll_rate4, 7);
        sViewsWithIds.put(CommonResources.id.tv_rate4, 8);
        sViewsWithIds.put(CommonResources.id.ll_rate5, 9);
        sViewsWithIds.put(CommonResources.id.tv_rate5, 10);
    }

    public RateBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids registered above.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    public RateBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the plain tag drops the layout marker that mapBindings used. setRootTag then
        // attaches this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variable id, including ids this layout doesn't declare.
     */
    @Override
    public boolean setVariable(int variable, @Nullable Object var) {
        // Nothing to do
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
