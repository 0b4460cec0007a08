/*
 * Data binding for a checklist row: a ConstraintLayout root holding a label text and a check
 * indicator, driven by one nullable Boolean, checked. setChecked sets bit 0x1, and invalidateAll
 * replaces the flags with 0x2. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it bolds the label and shows or hides the indicator according to checked.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ChecklistItemBinding extends CheckableBinding  {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public ChecklistItemBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's three views: index 0 is the root, 1 the label text and 2 the check
        // indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ChecklistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.checkIndicator.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first binding pass.
        invalidateAll();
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
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }

    requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable2 Object variable)  {
    boolean variableSet = true;
    if (BR.checked == variableId) {
        setChecked((Boolean) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setChecked(@Nullable2 Boolean checked) {

    this.mChecked = checked;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.checked);
    super.requestRebind();
}

    @Override
    public void executeBindings() {
        long mDirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setChecked that runs during this
            // pass sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean checked = mChecked;
        // bit 0: checked changed, bit 1: full invalidation
        long checked_android_databinding_publicFieldDirtyFlag = mDirtyFlags & 0x3L;
        boolean checkedinvisible = false;
        if (checked_android_databinding_publicFieldDirtyFlag != 0) {
                // safeUnbox turns a null checked into false, so null gives an unbolded label. For
                // example, setChecked(true) leaves flags at 0x1, the 0x3 mask keeps that bit, and
                // the label is bolded.
                checkedinvisible = ViewDataBinding.safeUnbox(checked);
        }
        if (checked_android_databinding_publicFieldDirtyFlag != 0) {
            BindingAdapters.bindBold(this.labelText, checkedinvisible);
            BindingAdapters.bindVisibleInvisible(this.checkIndicator, checked);
        }
    }
}
