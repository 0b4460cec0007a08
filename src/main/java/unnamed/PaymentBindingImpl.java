/*
 * Binds a layout whose typed view fields are held by the superclass. The static map gives each
 * view with an id a slot, mapBindings fills a twelve-slot array from the inflated tree with the
 * root in slot 0, and the second constructor casts the slots in the superclass constructor's
 * parameter order. No variables or observable fields are bound, so a rebind only clears the dirty
 * flags, which are read and written under this object's lock.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fd.mod.trade.TradeResIds;
import com.brimeto.android.view.CountdownView;
import com.brimeto.lib.view.EmptyView;
import com.githang.statusbar.StatusBarView;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;

public class PaymentBindingImpl extends KlarnaPayBinding {

    /**
     * No included layouts are mapped.
     */
    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its index in the bindings array; indexes 1 to 11 are used
     * and 0 is reserved for the root, hence the size 12 passed to mapBindings.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(TradeResIds.id.status_bar, 1);
        sViewsWithIds.put(TradeResIds.id.tv_title, 2);
        sViewsWithIds.put(TradeResIds.id.iv_back, 3);
        sViewsWithIds.put(TradeResIds.id.klarnaPaymentView, 4);
        sViewsWithIds.put(TradeResIds.id.group_loading, 5);
        sViewsWithIds.put(TradeResIds.id.tv_loading_tip, 6);
        sViewsWithIds.put(TradeResIds.id.empty_view, 7);
        sViewsWithIds.put(TradeResIds.id.group_countdown, 8);
        sViewsWithIds.put(TradeResIds.id.tv_expired_title, 9);
        sViewsWithIds.put(TradeResIds.id.countdown_view, 10);
        sViewsWithIds.put(TradeResIds.id.pay_now, 11);
    }
    /**
     * The layout root taken from slot 0; unlike the other views, it is held here rather than in
     * the superclass.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public PaymentBindingImpl(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array in which each view it finds sits at the
        // index that sViewsWithIds gives its id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the count of observable local fields, zero here; the casts follow
        // the superclass parameter order rather than slot order, so slot 10 comes first and slot
        // 11 seventh.
        super(bindingComponent, root, 0
            , (CountdownView) bindings[10]
            , (EmptyView) bindings[7]
            , (Group) bindings[8]
            , (Group) bindings[5]
            , (ImageView) bindings[3]
            , (KlarnaPaymentView) bindings[4]
            , (TextView) bindings[11]
            , (StatusBarView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 =  (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with a single bit; any non-zero value
                // makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag has been set.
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
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    /**
     * With no bound expressions, a rebind only clears the flags, after which hasPendingBindings
     * returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    /**
     * No observable fields are registered (the constructor passes a count of zero), so no field
     * change ever requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
