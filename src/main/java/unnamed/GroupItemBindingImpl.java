/*
 * Binds a GroupItemDTO and a click listener to a row layout. Setters record what changed as bits
 * in mDirtyFlags and request a rebind, and executeBindings later reads those bits to update only
 * the affected views. The bits are 0x1 for the item's selected observable, 0x2 for the item, 0x4
 * for the click handler and 0x8 for a full rebind. The selected ObservableBoolean is registered as
 * local field 0, so its change callbacks arrive through onFieldChange.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.GroupItemDTO;
import com.brimeto.android.model.SkuInfo;

public class GroupItemBindingImpl extends ItemDetailOverviewGroupItemBinding {

    @Nullable2
    public static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final  SparseIntArray sViewsWithIds = new  SparseIntArray();
    static {
        // tv_out_stock maps to slot 3 of the bindings array that mapBindings fills, and the
        // constructor reads that slot as the text view.
        sViewsWithIds.put(ItemDetailResources.id.tv_out_stock, 3);
    }
    // views
    @NonNull
    public final  ConstraintLayout mboundView0;
    @NonNull
    public final  View mboundView1;

    /**
     * Starts with every bit set, so nothing counts as bound until invalidateAll runs.
     */
    public  long mDirtyFlags = -1L ;

    public GroupItemBindingImpl(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are collected from the view tree: 0 is the root layout, 1 a plain view, 2 the
        // image and 3 the out-of-stock text.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GroupItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 1 is the local field count, matching the single observable tracked through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1, (ImageView) bindings[2], (AppCompatTextView) bindings[3]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared after lookup, so the bound views no longer carry their layout tags.
        mboundView0.setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings(), so this one bit forces a full rebind.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        // An unknown variable id returns false, so the caller can tell the layout does not declare
        // it.
        if (BR.item == variableId) {
            setItem((GroupItemDTO) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable2 GroupItemDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable2 View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is item.selected, which executeBindings() registers through updateRegistration(0, selected).
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        // Only a BR._all notification marks the selected flag; notifications for any other field
        // id are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDataBindingAdaptersBindingAdaptersBindImageImageUrlImageItemFirstSkuImage = null;
        SkuInfo androidDataBindingAdaptersBindingAdaptersBindImageImageUrlImageItemFirstSku = null;
        boolean androidDataBindingAdaptersBindingAdaptersBindImageImageUrlImageItemFirstSkuNull = false;
        com.brimeto.android.model.GroupItemDTO item=mItem;
        androidx.databinding.ObservableBoolean selected=null;
        android.view.View.OnClickListener clickHandler=mClickHandler;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;

        // 0xb covers selected, item and full rebind, the only causes that can change the image url
        // or the selected state. Example: after only setClickHandler the flags are 0x4, so this
        // block, the image block and setSelected are skipped and only the listener is reassigned.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read Item.firstSku()
                    androidDataBindingAdaptersBindingAdaptersBindImageImageUrlImageItemFirstSku = item.firstSku();
                }


                    // read Item.firstSku() == null
                    androidDataBindingAdaptersBindingAdaptersBindImageImageUrlImageItemFirstSkuNull = (androidDataBindingAdaptersBindingAdaptersBindImageImageUrlImageItemFirstSku) == (null);
                // A missing item or first SKU leaves the image url null, and that null is still
                // passed to bindImage.
                if (androidDataBindingAdaptersBindingAdaptersBindImageImageUrlImageItemFirstSkuNull) {
                }
                else {

                        // read Item.firstSku().image
                        androidDataBindingAdaptersBindingAdaptersBindImageImageUrlImageItemFirstSkuImage = androidDataBindingAdaptersBindingAdaptersBindImageImageUrlImageItemFirstSku.image;
                }
            }
            if (item != null) {
                // read Item.selected
                selected = item.selected;
            }
                // Runs even when selected is null, so replacing the item drops the old
                // observable's registration.
                updateRegistration(0, selected);


                if (selected != null) {
                    // read Item.selected.get()
                    androidxDatabindingViewDataBindingSafeUnboxSelected = selected.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.bindImage(this.imageView, androidDataBindingAdaptersBindingAdaptersBindImageImageUrlImageItemFirstSkuImage, null, null, null, null, null, null, 2, null, null, null, null, null);
        }
        // 0xc is the click handler or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind, after construction or invalidateAll.
            BindingAdapters.bindActive(this.mboundView1, true);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setSelected(androidxDatabindingViewDataBindingSafeUnboxSelected);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.selected
        flag 1 (0x2L): item
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
