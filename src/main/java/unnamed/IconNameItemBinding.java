/*
 * Data binding for a row with an icon, a name text and a selection image under a ConstraintLayout
 * root. mapBindings uses sViewsWithIds to place views into the slot indices the first constructor
 * casts. No variables are declared, so mDirtyFlags only tracks one rebind-pending bit that
 * executeBindings clears without touching any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

public class IconNameItemBinding extends ItemSelBankBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the constructor's casts: 1 the icon ImageView, 2 the name
        // TextView, 3 the selection ImageView; slot 0 is the root.
        sViewsWithIds.put(TradeResIds.id.icon, 1);
        sViewsWithIds.put(TradeResIds.id.tv_name, 2);
        sViewsWithIds.put(TradeResIds.id.iv_select, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public IconNameItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        // Nonzero from the start; invalidateAll below sets the single bit and requests a rebind.
        mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still pending.
            return mDirtyFlags == 0 ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Any variable id is reported as handled, and the value is ignored.
        return true;
    }


    public IconNameItemBinding(@Nullable2 DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: the root plus the three mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

}
