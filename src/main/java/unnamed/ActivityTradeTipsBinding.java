/*
 * Concrete data binding for a layout with a FrameLayout root, five child views and no bound
 * variables. The public constructor finds the views through mapBindings using the
 * resource-to-index table. It hands indices 1 to 5 to the superclass and keeps index 0 as the
 * root. It then marks itself dirty so a bind gets scheduled, and executeBindings only clears the
 * dirty flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityTradeTipsBinding extends ActivityLevelPromtionBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable2
    public static final SparseIntArray viewIdsByResource = new SparseIntArray();

    static {
        viewIdsByResource.put(com.brimeto.android.R.id.bg, 1);
        viewIdsByResource.put(com.brimeto.android.R.id.tv_activity_name, 2);
        viewIdsByResource.put(com.brimeto.android.R.id.tv_tip, 3);
        viewIdsByResource.put(com.brimeto.android.R.id.rv, 4);
        viewIdsByResource.put(com.brimeto.android.R.id.iv_arrow, 5);
    }

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * All bits are set until invalidateAll runs in the constructor.
     */
    public long dirtyFlags = -1;

    public ActivityTradeTipsBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includedLayouts, viewIdsByResource));
    }

    public ActivityTradeTipsBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Local field count is 0 because nothing is observed. The casts rely on the slot numbers
        // in viewIdsByResource, so changing one without the other throws ClassCastException or
        // passes the wrong view.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs after the views and root tag are set, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, and requestRebind then requests a rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // There is no variable field, so any id is reported as set while nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
