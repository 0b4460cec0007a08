/*
 * Concrete data binding for a layout whose views are mapped through sViewsWithIds. The
 * two-argument constructor fills an 11-slot array from the root's view tree. The three-argument
 * constructor passes slots 1 to 10 to the base class and keeps slot 0 as the root
 * ConstraintLayout. No binding variables are declared: setVariable stores nothing, onFieldChange
 * ignores changes, and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ProfileBirthdayBinding extends ProfileBirthdayBindingBase {
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Each view ID maps to its slot in the bindings array, and slot 0 is left for the root.
        // Every slot number here must stay below the 11 passed to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.cl_public_on_profile, 4);
        sViewsWithIds.put(R.id.tv_public_on_profile, 5);
        sViewsWithIds.put(R.id.switch_public_on_profile, 6);
        sViewsWithIds.put(R.id.cl_birthday, 7);
        sViewsWithIds.put(R.id.tv_birthday, 8);
        sViewsWithIds.put(R.id.arrow_birthday, 9);
        sViewsWithIds.put(R.id.tv_current_birthday, 10);

    }

    public ProfileBirthdayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot numbers. For
        // example, bindings[9] (arrow_birthday) comes first and bindings[1] (tv_title) comes last.
        super(bindingComponent, root, 0, (ImageView) bindings[9],
                (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[4],
                (ImageView) bindings[2], (SwitchButton) bindings[6],
                (TextView) bindings[8], (TextView) bindings[10],
                (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[1]);
        // All bits are set at first; invalidateAll below then replaces them with 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ProfileBirthdayBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one more than the largest index (10) in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a rebind is still pending.
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, while requestRebind runs outside it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is all that happens, and
            // hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Returns true for any variableId without storing the value.
        return true;
    }

}
