/*
 * Binding for a quantity stepper with decrease and increase images around an edit text. View ids
 * map to slots 1 to 3, mapBindings fills 4 slots with the root in slot 0, and the constructor
 * passes the cast views to QuantityInputBaseBinding. With no variables, executeBindings only
 * clears the dirty flag.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

public class QuantityInputBinding extends QuantityInputBaseBinding {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so a new binding reports pending work before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.iv_sub, 1);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.et_input, 2);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.iv_add, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public QuantityInputBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one root slot plus the three ids above. It must grow with any id added there.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public QuantityInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base-constructor order is et_input (slot 2), then iv_add (slot 3) and iv_sub (slot 1).
        // Swapping the two ImageView slots would still compile.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Reports any id as set, though nothing is stored.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 1, leaving one pass pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This is the only work of a pass; no views are updated.
            mDirtyFlags = 0;
        }
    }

}
