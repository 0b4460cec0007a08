/*
 * Binds a cart item layout that includes a trade_cart_num_view sub-layout and has no data
 * variables. The constructor maps 27 slots, passes them to TradeCartBindingBase, and registers the
 * included TradeCartNumViewBinding as a child. From then on, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to that child too. dirtyFlags, guarded by the
 * instance lock, uses bit 0x1 for a change reported by the child and bit 0x2 for a full
 * invalidation.
 */
package unnamed;


import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

public class TradeCartItemBinding extends TradeCartBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Slot 0, the root, holds one include tagged trade_cart_num_view, and its binding goes
        // into slot 1 of the 27-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[] { "trade_cart_num_view" }, new int[] { 1 }, new int[] { TradeResIds.LayoutRes.trade_cart_num_view });
        // Slots 2 to 26 are found by view id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TradeResIds.Id.iv_check, 2);
        sViewsWithIds.put(TradeResIds.Id.iv_display, 3);
        sViewsWithIds.put(TradeResIds.Id.tv_num_tip, 4);
        sViewsWithIds.put(TradeResIds.Id.cl_yep_shop, 5);
        sViewsWithIds.put(TradeResIds.Id.iv_yep_shop_logo, 6);
        sViewsWithIds.put(TradeResIds.Id.tv_yep_shop_name, 7);
        sViewsWithIds.put(TradeResIds.Id.tv_title, 8);
        sViewsWithIds.put(TradeResIds.Id.tv_cod_tip, 9);
        sViewsWithIds.put(TradeResIds.Id.ll_activity_tag, 10);
        sViewsWithIds.put(TradeResIds.Id.tv_vip_save, 11);
        sViewsWithIds.put(TradeResIds.Id.tv_activity_countdown, 12);
        sViewsWithIds.put(TradeResIds.Id.flow_count_down, 13);
        sViewsWithIds.put(TradeResIds.Id.anchor, 14);
        sViewsWithIds.put(TradeResIds.Id.price_barrier, 15);
        sViewsWithIds.put(TradeResIds.Id.tv_price, 16);
        sViewsWithIds.put(TradeResIds.Id.tv_cut_price, 17);
        sViewsWithIds.put(TradeResIds.Id.tv_warning, 18);
        sViewsWithIds.put(TradeResIds.Id.iv_delete_cart, 19);
        sViewsWithIds.put(TradeResIds.Id.tv_rate, 20);
        sViewsWithIds.put(TradeResIds.Id.cl_sku_pick, 21);
        sViewsWithIds.put(TradeResIds.Id.tv_choose_color, 22);
        sViewsWithIds.put(TradeResIds.Id.iv_arrow, 23);
        sViewsWithIds.put(TradeResIds.Id.barrier_color, 24);
        sViewsWithIds.put(TradeResIds.Id.barrier_bottom, 25);
        sViewsWithIds.put(TradeResIds.Id.bottom_view, 26);
    }


    public TradeCartItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public TradeCartItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the included binding, which
        // onFieldChange handles; slot 1 already holds a TradeCartNumViewBinding, not a View.
        super(bindingComponent, root, 1
                , (View) bindings[14], (Barrier) bindings[25], (Barrier) bindings[24], (View) bindings[26], (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[5], (Flow) bindings[13], (ImageView) bindings[23]
                , (ImageView) bindings[2], (ImageView) bindings[19], (ImageView) bindings[3], (ImageView) bindings[6], (LinearLayout) bindings[10]
                , (TradeCartNumViewBinding) bindings[1], (Barrier) bindings[15], (TextView) bindings[12], (TextView) bindings[22]
                , (TextView) bindings[9], (TextView) bindings[17], (TextView) bindings[4], (TextView) bindings[16], (TextView) bindings[20]
                , (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[18], (TextView) bindings[7]
        );
        // -1L sets every bit until invalidateAll below resets it to 2.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Makes this binding the parent of cartNumView before invalidateAll forwards to it.
        setContainedBinding(cartNumView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The child keeps its own flags, so it is invalidated separately rather than through the
        // bit set above.
        cartNumView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (cartNumView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included binding.
        cartNumView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBinding((TradeCartNumViewBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludedBinding(TradeCartNumViewBinding IncludedBinding, int fieldId) {
        // Only the BindingIds.all notice marks this binding dirty; for other field ids it returns
        // false and nothing changes.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        // Own flags are cleared first, then the child is executed through executeBindingsOn.
        executeBindingsOn(cartNumView);

    }

}
