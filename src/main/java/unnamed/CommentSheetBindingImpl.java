/*
 * Data binding for a reviews sheet layout that has no variables and no observed data; it only
 * gives typed access to a title, a close icon, two RecyclerViews and an empty view. The
 * constructor maps six views and passes zero observable slots to the super class. It then tags the
 * root and calls invalidateAll, whose single dirty bit executeBindings only clears.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.lib.view.EmptyView;

public class CommentSheetBindingImpl extends AllReviewsSheetBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The five child views are found by id at indices 1–5; index 0 is the root.
        sViewsWithIds.put(ItemDetailResources.id.tv_title, 1);
        sViewsWithIds.put(ItemDetailResources.id.iv_close, 2);
        sViewsWithIds.put(ItemDetailResources.id.content_view, 3);
        sViewsWithIds.put(ItemDetailResources.id.sticky_tag_bar, 4);
        sViewsWithIds.put(ItemDetailResources.id.empty_view, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public CommentSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the root plus the five child views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CommentSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (EmptyView) bindings[5]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store; the value is ignored and every id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    // nothing is bound, only the dirty flag is cleared
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
