/*
 * Data-binding class for a form layout with three string variables: title, message and subtitle.
 * Each setter stores its value, marks a bit in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings snapshots and clears those bits, then writes the stored strings into
 * three text views, updating only the views whose mask matches.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.refund.R;

public class RefundFormBinding extends DialogAddressConfirmBinding  {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with IDs land in slots 4, 5 and 6 of the seven-entry array built by mapBindings;
        // the constructor reads slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_address, 4);
        sViewsWithIds.put(R.id.btn_wait, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public RefundFormBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RefundFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 6, 5, 4, 3, 2 and 1 to the parent constructor in that order, so the parent
        // decides which view becomes cancelButton, confirmButton and closeButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing tags removes the layout's binding tags from the bound views; setRootTag then
        // tags the root with this binding, and invalidateAll forces a first full rebind.
        this.mboundView0.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
        if (BR2.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR2.message == variableId) {
            setMessage((String) variable);
        }
        else if (BR2.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable2 String Title) {
        // Stores the value in the subtitle field, which executeBindings writes to cancelButton;
        // setSubtitle likewise stores into the title field.
        this.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable2 String Subtitle) {
        this.title = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.subtitle);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable2 String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.message);
        super.requestRebind();
    }



    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter racing with this method sets
        // bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String message = this.message;
        java.lang.String title = this.title;

        // Each mask pairs one variable bit with 0x8: 0x9 for title, 0xc for subtitle and 0xa for
        // message. After only setMessage, the flags are 0x2, so only the 0xa test passes and only
        // closeButton changes.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.closeButton, message);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): message
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): null
    flag mapping end*/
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets only flag 3, which every mask in executeBindings includes, so the next pass
            // rewrites all three views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }


}
