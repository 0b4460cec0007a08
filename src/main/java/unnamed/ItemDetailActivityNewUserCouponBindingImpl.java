/*
 * Concrete binding for the coupon layout: ViewDataBinding.mapBindings walks the root view once to
 * collect the root and the seven views with ids into an array, and each slot is cast into a base
 * class field. The variable setters only store their values, and executeBindings only clears the
 * dirty flags, so no binding expression is evaluated and the views keep whatever the layout set.
 * mDirtyFlags, which this class reads and writes under synchronized(this), tells the framework
 * whether a rebind is pending.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;

public class ItemDetailActivityNewUserCouponBindingImpl extends ItemDetailActivityNewUserCouponBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so these seven fill
        // slots 1 to 7 and mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_coupon, 2);
        sViewsWithIds.put(R.id.tv_coupon, 3);
        sViewsWithIds.put(R.id.tv_coupon_desc, 4);
        sViewsWithIds.put(R.id.tv_coupon_expiration, 5);
        sViewsWithIds.put(R.id.tv_follow_and_shop, 6);
        sViewsWithIds.put(R.id.space, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemDetailActivityNewUserCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemDetailActivityNewUserCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Layout id 0 is passed to the base constructor, and each cast relies on the slot numbers
        // in sViewsWithIds; for example, slot 7 is R.id.space and becomes the Space field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones value of mDirtyFlags is replaced
        // by 0x1 and one rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public void setItemDetail(@Nullable ItemDetailInfo itemDetail) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.itemDetail = itemDetail;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setViewModel(@Nullable ItemDetailActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
