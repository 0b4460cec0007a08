/*
 * Holds the six views of the refund module's activity_refund_progress_list layout. The constructor
 * has the library map the ids into an array, keeps each view, tags the root and marks the binding
 * dirty. The layout has no variables, so the pending pass only clears the dirty flag, and after it
 * runs hasPendingBindings reports false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.brimeto.android.view.SmartTabLayout;
import com.brimeto.android.view.component.policy.AfterSalePolicyView;

/**
 * Binding of activity_refund_progress_list (RefundProgressListActivity: the refund tabs and pages, the after-sales policy and the empty state): its views by id.
 */
public class ActivityRefundProgressListBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;
    public final AfterSalePolicyView afterSalesView;
    public final LinearLayout emptyLayout;
    public final TextView applyRefundButton;
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not in this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fd.mod.refund.R.id.back_button, 1);
        sViewsWithIds.put(com.fd.mod.refund.R.id.tab_layout, 2);
        sViewsWithIds.put(com.fd.mod.refund.R.id.view_pager, 3);
        sViewsWithIds.put(com.fd.mod.refund.R.id.after_sales_view, 4);
        sViewsWithIds.put(com.fd.mod.refund.R.id.empty_layout, 5);
        sViewsWithIds.put(com.fd.mod.refund.R.id.apply_refund_button, 6);
    }

    /**
     * Starts with all bits set, so the binding is pending from the moment it is built.
     */
    private long mDirtyFlags = -1L;

    public ActivityRefundProgressListBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots because the largest slot used is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityRefundProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each slot is cast to its field's type; a view of another kind throws ClassCastException
        // here.
        this.backButton = (ImageView) bindings[1];
        this.tabLayout = (SmartTabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.afterSalesView = (AfterSalePolicyView) bindings[4];
        this.emptyLayout = (LinearLayout) bindings[5];
        this.applyRefundButton = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the library to schedule a pass, even though that pass
        // writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the pass's only effect, since no views are bound to data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
