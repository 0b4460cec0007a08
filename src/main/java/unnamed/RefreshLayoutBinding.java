/*
 * Binding for a pull-to-refresh list page that has no bound variables. It maps the root plus five
 * id-tagged children and passes the children to the base class. The dirty flag only records that a
 * pass is pending, and executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 下拉刷新列表页的布局绑定
 */
public class RefreshLayoutBinding  extends WishListEmptyBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 5 are found by id, slot 0 is
     * the root, and so mapBindings is asked for 6 slots.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.usersettings.R.id.refresh_layout, 1);
        sViewsWithIds.put(com.fd.mod.usersettings.R.id.refresh_header_view, 2);
        sViewsWithIds.put(com.fd.mod.usersettings.R.id.content_view, 3);
        sViewsWithIds.put(com.fd.mod.usersettings.R.id.iv_return_top, 4);
        sViewsWithIds.put(com.fd.mod.usersettings.R.id.empty_view, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a pending pass. The initial -1 counts as dirty until invalidateAll resets it.
     */
    public long mDirtyFlags = -1;

    public RefreshLayoutBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)  {
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RefreshLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in the order the base constructor expects, which differs from slot
        // order: 3, 5, 4, 2, 1.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.brimeto.android.view.EmptyView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (com.brimeto.android.view.RefreshHeaderView) bindings[2]
                , (com.brimeto.android.view.RefreshLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's lookup tag is cleared now that the root is held in a field.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no bound expression reads any other flag.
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
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (zero local fields), so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bound expressions here, so a pass only clears the flags and hasPendingBindings then returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
