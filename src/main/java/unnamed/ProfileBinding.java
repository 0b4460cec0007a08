/*
 * Data binding for a layout whose root is a ConstraintLayout. Its nine id-tagged children are a
 * ConstraintLayout, a ParentRecyclerView, an EmptyView, a ShapeableImageView, two ImageViews, a
 * RefreshHeaderView, a RefreshLayout and a TextView. The constructors map the view tree into a
 * ten-slot array using the static id table and pass the children to the superclass in the order
 * its constructor expects. No variables or observable fields are bound, so executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;
import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.nestedrv.ParentRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

public class ProfileBinding extends ViewDataBindingBase4 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 pair view ids with array indices, and slot 0 is the root. The casts in the
        // three-argument constructor depend on these exact numbers, e.g. slot 7 is cast to
        // ParentRecyclerView.
        sViewsWithIds.put(R.id.iv_share, 1);
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.refresh_header_view, 6);
        sViewsWithIds.put(R.id.content_view, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine id entries.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slots 2, 7, 8, 3, 9, 1,
        // 6, 5, 4. A wrong index either throws ClassCastException or swaps views of the same type,
        // such as the ImageViews in slots 9 and 1.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2], (ParentRecyclerView) bindings[7], (EmptyView) bindings[8], (ShapeableImageView) bindings[3],
                (ImageView) bindings[9], (ImageView) bindings[1], (RefreshHeaderView) bindings[6], (RefreshLayout) bindings[5], (TextView) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so executeBindings runs once for the new
        // view tree.
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id even though nothing is stored.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
