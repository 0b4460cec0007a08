/*
 * Concrete binding for a checkout price-summary layout. The static block maps 29 view ids to array
 * slots, mapBindings fills those slots from the root view, and the constructor casts each slot and
 * passes it to CheckoutBinding. The layout declares no variables, so setVariable stores nothing
 * and executeBindings only clears the dirty flag. Views are reached through the inherited fields
 * and are not set here.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.kyleduo.switchbutton.SwitchButton;

public class PriceSummaryBinding extends CheckoutBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so a new binding reports pending work before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the ids
        // take slots 1 to 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.gl_e, 1);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.gl_s, 2);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_product_total_pre, 3);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_product_total, 4);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_ship_cost_pre, 5);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_ship_cost, 6);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_ship_cost_original, 7);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_coupon_pre, 8);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_coupon_select, 9);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.ll_promotion, 10);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.vip_icon, 11);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_vip_title, 12);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_vip_save, 13);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.cl_vip, 14);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_vip_tips, 15);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_voucher_pre, 16);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.sb_voucher, 17);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_voucher, 18);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.group_voucher, 19);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_balance_pre, 20);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.sb_balance, 21);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_balance, 22);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.group_balance, 23);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_order_total_pre, 24);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_order_total, 25);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.rebate_group, 26);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.divider, 27);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.iv_rebate, 28);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.id.tv_rebate, 29);
    }

    public PriceSummaryBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 30 slots: the root plus 29 ids. Adding an id above without raising this count
        // leaves its slot outside the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public PriceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the CheckoutBinding parameter order, not slot order. The first is slot
        // 14, cl_vip, and the last is slot 11, vip_icon. The casts check only the type, so
        // swapping two TextView slots compiles and binds the wrong views.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[14]
            , (View) bindings[27]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (Group) bindings[23]
            , (Group) bindings[19]
            , (ImageView) bindings[28]
            , (LinearLayout) bindings[10]
            , (Group) bindings[26]
            , (SwitchButton) bindings[21]
            , (SwitchButton) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[29]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (ImageView) bindings[11]
            );
        // Slot 0 is the root view, and this subclass keeps its own field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a pass, so the first executeBindings() runs even though it has
        // nothing to set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Returns true for any id even though nothing is stored. RefundDetailBinding, by contrast,
        // returns false for ids it does not know.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Dirty until executeBindings() clears the flags, including the -1 set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so the -1 from construction becomes 1. Any nonzero value
            // still counts as pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock that hasPendingBindings uses makes it report false
            // after this pass, until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
