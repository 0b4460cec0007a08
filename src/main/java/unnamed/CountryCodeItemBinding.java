/*
 * Data-binding class for a list item that hands its flag, selection, calling-code and title views
 * to the superclass as typed fields. It has no variables or expressions, so a rebind only clears
 * the dirty flag.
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

public class CountryCodeItemBinding extends ItemBindingBase {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout mRootView;

    public long mDirtyFlags = -1L;


    static {
        sViewsWithIds.put(R.id.iv_flag,  1);
        sViewsWithIds.put(R.id.iv_selected,  3);
        sViewsWithIds.put(R.id.tv_calling_code,  4);
        sViewsWithIds.put(R.id.tv_title,  2);
    }


    public CountryCodeItemBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must exceed the highest slot index, 4; adding a view in slot 5 needs a count
        // of 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CountryCodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order the superclass constructor takes them, not in index order: 1, 3,
        // 4, 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on the root view.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is all a rebind does.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings runs.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingIndex) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable2 Object variable) {
        // Reports every variable as handled without storing it.
        return true;
    }
}
