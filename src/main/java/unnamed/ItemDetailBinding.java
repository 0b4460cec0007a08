/*
 * Binds an item-detail preview screen whose eight views have no expressions. The static table
 * gives them slots 1 to 8, but the array constructor passes only the root to the superclass and
 * keeps slot 0 as rootLayout. invalidateAll sets the dirty flag and requests a rebind, and
 * executeBindings clears the flag without touching any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.fd.mod.itemdetail.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;


public class ItemDetailBinding extends ActivityTextPostPreviewBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots here must agree with the array size passed to mapBindings; an index at or above
        // that size would not fit the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.ps_title_bar, 2);
        sViewsWithIds.put(R.id.ps_iv_left_back, 3);
        sViewsWithIds.put(R.id.ps_tv_title, 4);
        sViewsWithIds.put(R.id.cl_container, 5);
        sViewsWithIds.put(R.id.iv_big_preview, 6);
        sViewsWithIds.put(R.id.rv_preview, 7);
        sViewsWithIds.put(R.id.tv_next, 8);
    }

    @androidx.annotation.NonNull
    public final View rootLayout;
    public long mDirtyFlags = -1L;

    public ItemDetailBinding(@Nullable2 DataBindingComponent bindingComponent,
                             @androidx.annotation.NonNull View root) {
        // 9 slots: the root at 0 plus the eight mapped IDs, which mapBindings fills while walking
        // root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes,
                                                        sViewsWithIds));
    }

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass finds its own views in root.
        super(bindingComponent, root);
        this.rootLayout = (View) bindings[0];
        // Clears the tag that inflation left on the root view; setRootTag then attaches this
        // binding to root instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the rebind it requests runs only after rootLayout is set and the root is
        // tagged.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
