/*
 * Data-binding class handing the tab strip, pager and back image to the superclass as typed
 * fields; it binds nothing, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brimeto.android.R;
import com.google.android.material.tabs.TabLayout;

public class TabPagerBinding extends TabBindingBase2 {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout mRootView;

    public long mDirtyFlags = -1L;


    static {
        // Slot indexes for the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.tab_layout,  1);
        sViewsWithIds.put(R.id.vp,  2);
        sViewsWithIds.put(R.id.iv_back,  3);
    }


    public TabPagerBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one more than the highest slot, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass parameter order: slot 3, 1, 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate; clearing the flags ends the pending state.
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
        // No observed fields, so nothing triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable2 Object variable) {
        // Reports every variable as handled without storing it.
        return true;
    }
}
