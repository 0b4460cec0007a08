/*
 * Data binding for a row laid out in a ConstraintLayout. mapBindings fills thirteen slots: the
 * root plus the twelve ids in sViewsWithIds. The constructor casts them and passes them to
 * InvalidItemBinding in that superclass's parameter order. No variables are declared, so
 * mDirtyFlags only tracks one rebind-pending bit that executeBindings clears without updating any
 * view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

public class SkuPickItemBinding extends InvalidItemBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the constructor's casts: for example slot 11 is cast to Barrier,
        // 8 to ConstraintLayout, and 1, 2 and 10 to ImageView.
        sViewsWithIds.put(TradeResIds.id.iv_check, 1);
        sViewsWithIds.put(TradeResIds.id.iv_display, 2);
        sViewsWithIds.put(TradeResIds.id.tv_num_tip, 3);
        sViewsWithIds.put(TradeResIds.id.tv_title, 4);
        sViewsWithIds.put(TradeResIds.id.view_cover, 5);
        sViewsWithIds.put(TradeResIds.id.tv_similar, 6);
        sViewsWithIds.put(TradeResIds.id.tv_invalid_tip, 7);
        sViewsWithIds.put(TradeResIds.id.cl_sku_pick, 8);
        sViewsWithIds.put(TradeResIds.id.tv_choose_color, 9);
        sViewsWithIds.put(TradeResIds.id.iv_arrow, 10);
        sViewsWithIds.put(TradeResIds.id.barrier_bottom, 11);
        sViewsWithIds.put(TradeResIds.id.bottom_view, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public SkuPickItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order: slots 11, 12, 8, 10, 1, 2, 9,
        // 7, 3, 6, 4, 5.
        super(dataBindingComponent, view, 0, (Barrier) bindings[11], (View) bindings[12], (ConstraintLayout) bindings[8], (ImageView) bindings[10], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (View) bindings[5]);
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


    public SkuPickItemBinding(@Nullable2 DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Thirteen slots: root slot 0 plus the twelve mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

}
