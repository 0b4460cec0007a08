/*
 * Maps an inflated view tree into typed fields and keeps two text views in step with a
 * BindCheckRes model by way of a bit mask of pending work. setBindCheckRes, directly or through
 * setVariable, sets bit 0x1, and invalidateAll sets 0x2; both ask the framework for a rebind.
 * executeBindings later takes the mask and resets it to zero under the object's lock. If either
 * bit was set, it reads tips and phone number from the current model and writes them out.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Data binding for the bind-check layout. messageText and titleText show the tips and phone number of
 * bindCheckRes.
 */
public class BindCheckBindingImpl extends BindPhoneSuccessBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array: iv_icon to 3, tv_submit to 4, tv_cancel to
        // 5; the second constructor reads slots 0 to 5 from that array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.login.R.id.iv_icon, 3);
        sViewsWithIds.put(com.fd.mod.login.R.id.tv_submit, 4);
        sViewsWithIds.put(com.fd.mod.login.R.id.tv_cancel, 5);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public BindCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array that mapBindings fills, matching slots 0 to 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings
                (bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BindCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes both texts even before any
        // model is set; with no model both are written as null.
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
            // Plain assignment rather than OR is enough: 0x2 lies inside the 0x3 mask that
            // executeBindings tests, so a full update follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (AccountVariableIds.bindCheckRes == variableId) {
            setBindCheckRes((com.fd.mod.login.model.BindCheckRes) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBindCheckRes(@Nullable com.fd.mod.login.model.BindCheckRes BindCheckRes) {
        this.mBindCheckRes = BindCheckRes;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AccountVariableIds.bindCheckRes);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot then reset under the lock, so a setter that runs after this block sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fd.mod.login.model.BindCheckRes bindCheckRes = this.mBindCheckRes;
        java.lang.String tipsBindCheckResPhoneNum = null;
        java.lang.String bindCheckResTips = null;

        // Worked case: right after construction the mask is 0x2, and 0x2 & 0x3 = 2, so the texts
        // are written; with a mask of 0 both steps are skipped and the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bindCheckRes != null) {
                    // read BindCheckRes.tips
                    bindCheckResTips = bindCheckRes.getTips();
                    // read BindCheckRes.phoneNum
                    tipsBindCheckResPhoneNum = bindCheckRes.getPhoneNum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, bindCheckResTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tipsBindCheckResPhoneNum);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bindCheckRes
        flag 1 (0x2L): null
    flag mapping end*/
}
