/*
 * Binds the order select card layout. The constructor pulls the root, title and list views from a
 * three-slot array, passes the two children to the superclass and schedules a first rebind. With
 * no variables or observed fields, the only state is the dirty flag, which invalidateAll sets to 1
 * and executeBindings clears to 0.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.customservice.AppResources;

public class CustomServiceOrderSelectBinding extends MessageOrderSelectListCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts EMPTY_BINDING_INFO = null;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Slot 0 holds the root, so the title id takes slot 1 and the list id slot 2, matching the
     * size 3 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(AppResources.Id.tv_title, 1);
        VIEW_ID_MAP.put(AppResources.Id.rv_order_select_list, 2);
    }

    /**
     * Starts with all bits set (-1), so the binding counts as pending before invalidateAll or executeBindings runs.
     */
    public long dirtyFlags = -1;

    public CustomServiceOrderSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, EMPTY_BINDING_INFO, VIEW_ID_MAP));
    }

    public CustomServiceOrderSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list from slot 2 comes before the title from slot 1, following the superclass's
        // parameter order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * No observable fields are tracked, so a field change never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
