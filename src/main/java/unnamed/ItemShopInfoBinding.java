/*
 * Shows a shop's logo, name and description from a ShopInfo, hiding pieces whose text is empty.
 * setShopInfo stores the model, marks flag 0x1 dirty and asks for a rebind, while invalidateAll
 * sets flag 0x2. executeBindings later takes and clears the flags under the object's lock. When
 * either flag is set, it recomputes every view from the stored model. mDirtyFlags is the state
 * shared by the setters and the binding pass, and each access to it here is synchronized on this.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.ShopInfo;

public class ItemShopInfoBinding extends ShopLayoutDescBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The flow view is found by its id and placed in slot 4 of the five-slot bindings array.
        // Slots 0 to 3 come from the layout's binding tags.
        sViewsWithIds.put(com.fd.mod.itemdetail.R.id.flow, 4);
    }

    public ItemShopInfoBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    public ItemShopInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tagged views have their lookup tag cleared once mapped. The flow, found by id, is left
        // alone.
        this.logo.setTag(null);
        this.layout.setTag(null);
        this.name.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the views even if setShopInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. executeBindings treats 0x2 like 0x1
                // because it tests the mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        if (BR.shopInfo == variableId) {
            setShopInfo((ShopInfo) variable);
        }
        else {
            // Any id other than BR.shopInfo returns false and the variable is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopInfo(@Nullable2 ShopInfo ShopInfo) {
        this.mShopInfo = ShopInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shopInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // shopInfo
        com.brimeto.android.model.ShopInfo shopInfo = this.mShopInfo;
        // shopInfo.extInfo
        com.brimeto.android.model.ShopInfo.ShopExtInfo shopInfoExtInfo = null;
        // shopInfo.description
        java.lang.String shopInfoDescription = null;
        // shopInfo.extInfo.domain
        java.lang.String shopInfoExtInfoDomain = null;
        // shopInfo.description.length() > 0
        boolean shopInfoDescriptionBooleanLengthOverZeroBooleanFalse = false;
        // shopInfo.extInfo.domain.length() > 0
        boolean shopInfoExtInfoDomainBooleanLengthOverZeroBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null shopInfo or extInfo leaves the strings null, and null counts as length 0. A
            // null model therefore passes false to bindVisibleGone for logo, name and description,
            // and sets both texts to null.
            if (shopInfo != null) {
                shopInfoExtInfo = shopInfo.extInfo;
                shopInfoDescription = shopInfo.description;
            }
            if (shopInfoExtInfo != null) {
                shopInfoExtInfoDomain = shopInfoExtInfo.domain;
            }
            int shopInfoDescriptionLength = shopInfoDescription != null ? shopInfoDescription.length() : 0;
            int shopInfoExtInfoDomainLength = shopInfoExtInfoDomain != null ? shopInfoExtInfoDomain.length() : 0;
            shopInfoDescriptionBooleanLengthOverZeroBooleanFalse = shopInfoDescriptionLength > 0;
            // Example: description "" and domain "abc" give lengths 0 and 3, so description gets
            // false while logo and name get true.
            shopInfoExtInfoDomainBooleanLengthOverZeroBooleanFalse = shopInfoExtInfoDomainLength > 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Logo and name visibility both follow the extInfo domain, and the name view displays
            // the domain text.
            BindingAdapters.bindVisibleGone(this.logo, shopInfoExtInfoDomainBooleanLengthOverZeroBooleanFalse);
            BindingAdapters.bindVisibleGone(this.name, shopInfoExtInfoDomainBooleanLengthOverZeroBooleanFalse);
            TextViewBindingAdapter.setText(this.name, shopInfoExtInfoDomain);
            BindingAdapters.bindVisibleGone(this.description, shopInfoDescriptionBooleanLengthOverZeroBooleanFalse);
            TextViewBindingAdapter.setText(this.description, shopInfoDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
