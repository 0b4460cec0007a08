/*
 * Binds a shipping row: a ConstraintLayout root holding a LinearLayout, two TextViews and a
 * ship-from title. The title's visibility follows whether the item's ship line1 text is non-empty.
 * setItem stores the item and sets flag 0x1, and invalidateAll sets flag 0x2; both then call
 * requestRebind. executeBindings takes and clears the flags under the lock, then recomputes
 * visibility if either bit is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.item.ItemDetail;

public class ItemWeightShipBinding extends ItemDetailShipFromDetailBinding {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only slot 2 (tv_weight) and slot 3 (ll_ship_type) are found by id. Slot 0 is the root
        // and slot 1 is filled by mapBindings without an id entry, giving the 4 slots requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.Id.tv_weight, 2);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.Id.ll_ship_type, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemWeightShipBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    public ItemWeightShipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and the title view after mapping, then tags the root with
        // this binding and requests a full first bind.
        this.rootLayout.setTag(null);
        this.shipFromTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ItemDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable2 ItemDetail Item) {
        // The item field is written outside the lock; only the dirty bit is set under it.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setItem arriving during binding sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemDetail item = this.mItem;
        ItemDetailInfo itemDetail = null;
        ItemDetailInfo.ShipText ship = null;
        java.lang.String shipLine1 = null;
        boolean shipLine1Size0 = false;
        int shipLine1Length = 0;

        // Each link of item.itemDetail.ship.line1 is null-checked, so any missing link leaves the
        // length at 0 and false is passed on. Example: line1 "Ships in 3 days" has length 15, and
        // 15 > 0 gives true; line1 "" gives false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.itemDetail
                    itemDetail = item.getItemDetail();
                }


                if (itemDetail != null) {
                    // read item.itemDetail.ship
                    ship = itemDetail.ship;
                }


                if (ship != null) {
                    // read item.itemDetail.ship.line1
                    shipLine1 = ship.line1;
                }


                if (shipLine1 != null) {
                    // read item.itemDetail.ship.line1.length()
                    shipLine1Length = shipLine1.length();
                }


            // read item.itemDetail.ship.line1.length() > 0
            shipLine1Size0 = (shipLine1Length) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindVisibleGone(this.shipFromTitle, shipLine1Size0);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
