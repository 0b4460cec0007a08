/*
 * Binds an address-item layout whose views carry no binding expressions. A static table gives
 * eleven view IDs slots 1 to 11 of a 12-slot array that mapBindings fills from the root's view
 * tree. The constructor passes those slots to the superclass as typed views and keeps slot 0 as
 * the root layout. One dirty flag tracks pending work: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it, so this class never writes to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

public class AddressItemBinding extends BaseAddressBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each put pairs a view resource ID with its index in the bindings array, and the
        // constructor's casts read the same indices. Changing one side without the other puts the
        // wrong view in a field or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TradeResIds.id.iv_arrow, 1);
        sViewsWithIds.put(TradeResIds.id.tv_name, 2);
        sViewsWithIds.put(TradeResIds.id.tv_mobile, 3);
        sViewsWithIds.put(TradeResIds.id.tv_default, 4);
        sViewsWithIds.put(TradeResIds.id.tv_address, 5);
        sViewsWithIds.put(TradeResIds.id.tv_wrong, 6);
        sViewsWithIds.put(TradeResIds.id.tv_sold_out, 7);
        sViewsWithIds.put(TradeResIds.id.address_bottom, 8);
        sViewsWithIds.put(TradeResIds.id.cl_ship_tip, 9);
        sViewsWithIds.put(TradeResIds.id.iv_ship_tip, 10);
        sViewsWithIds.put(TradeResIds.id.layout_ship_tip, 11);
    }

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings reports work from construction on, since any nonzero
     * value counts as pending.
     */
    public long mDirtyFlags = -1L;

    public AddressItemBinding(@Nullable2 DataBindingComponent bindingComponent,
                              @androidx.annotation.NonNull View root) {
        // 12 is the array size: slot 0 for the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes,
                                                        sViewsWithIds));
    }

    public AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 0 is the local field count given to ViewDataBinding, meaning no observable fields
        // are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (com.fd.mod.trade.views.AutoScrollTextLayout) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // Clearing the root's tag removes the marker left by inflation, and setRootTag then
        // records this binding on the root. invalidateAll comes last so the rebind it requests
        // sees every field assigned.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}
