/*
 * Data-binding class for a coupon dialog layout that has no bound variables and only exposes its
 * views. The constructor maps the root into eleven slots. It hands slots 1 to 10 to the superclass
 * as typed view fields and keeps slot 0 as the root layout. No expressions are bound, so
 * executeBindings only clears the dirty flags. hasPendingBindings reports true until the first
 * pass after construction or after invalidateAll.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.trade.TradeResIds;
import com.brimeto.lib.view.EmptyView;

public class CouponRedeemBinding extends DialogCheckoutCouponBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id gets a fixed slot index in the array returned by mapBindings. The
        // constructor reads the views back by these indexes, so changing a number here means
        // changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TradeResIds.IdResources.v_box, 1);
        sViewsWithIds.put(TradeResIds.IdResources.tv_coupon, 2);
        sViewsWithIds.put(TradeResIds.IdResources.iv_close, 3);
        sViewsWithIds.put(TradeResIds.IdResources.cl_code, 4);
        sViewsWithIds.put(TradeResIds.IdResources.et_code, 5);
        sViewsWithIds.put(TradeResIds.IdResources.iv_delete, 6);
        sViewsWithIds.put(TradeResIds.IdResources.tv_redeem, 7);
        sViewsWithIds.put(TradeResIds.IdResources.rv, 8);
        sViewsWithIds.put(TradeResIds.IdResources.empty_view, 9);
        sViewsWithIds.put(TradeResIds.IdResources.tv_confirm, 10);
    }
    @NonNull
    public final ConstraintLayout rootLayout5;
    public CouponRedeemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CouponRedeemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 4 comes first
        // and slot 1 comes last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (EmptyView) bindings[9]
            , (EditText) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[1]
            );
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping; setRootTag then ties the root view to this
        // binding.
        this.rootLayout5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0b1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply, a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
