/*
 * Data binding for a layout with title, cancel, list and pay-now views and no binding variables.
 * mapBindings fills five slots, the constructor hands four typed views to the base class, and one
 * dirty bit marks a pending rebind that executeBindings clears without binding anything.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class TradeSheetBinding extends DialogSelectCardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4; slot 0 is the root ConstraintLayout, so mapBindings is asked for 5 slots.
        sViewsWithIds.put(com.brimeto.android.R.id.tv_title, 1);
        sViewsWithIds.put(com.brimeto.android.R.id.iv_cancel, 2);
        sViewsWithIds.put(com.brimeto.android.R.id.rv, 3);
        sViewsWithIds.put(com.brimeto.android.R.id.pay_now, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public TradeSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TradeSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 2 ImageView, slot 4 TextView, slot 3
        // RecyclerView, slot 1 TextView; swapping the two TextView slots would not throw, it would
        // silently mix up title and pay-now.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; hasPendingBindings reports true while it is set, and
                // executeBindings resets it to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
