/*
 * Binds a shipping detail model to a layout whose only data-driven view is the ship-from-to text.
 * setShipDetail stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets
 * 0x2. When either bit is set, executeBindings clears the flags under the lock and writes the
 * model's text, or null when no model is set. The list, divider and confirm text are located but
 * never bound.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.R;

public class ShipDetailV2BindingImpl extends DetailBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three views are found by id into slots 2, 3 and 4. Slot 1 holds the text view and
        // slot 0 the root, five slots in all.
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ShipDetailV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ShipDetailV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes its views in list, divider, confirm text, ship text order, which
        // differs from slot order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shipFromTo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1, but both bits lead to the same
                // full refresh.
                mDirtyFlags = 0x2L;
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
        // A model of the wrong type throws ClassCastException, and any other id returns false.
        if (BR.model == variableId) {
            setShipDetail((com.brimeto.android.model.ShipDetailV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShipDetail(@Nullable com.brimeto.android.model.ShipDetailV2 ShipDetail) {
        this.shipDetail = ShipDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made during binding sets them
        // again and causes a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shipDetailShipFromTo = null;
        com.brimeto.android.model.ShipDetailV2 shipDetail = this.shipDetail;

        if ((dirtyFlags & 0x3L) != 0) {



                if (shipDetail != null) {
                    // read shipDetail.shipFromTo
                    shipDetailShipFromTo = shipDetail.getShipFromTo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.shipFromTo, shipDetailShipFromTo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shipDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
