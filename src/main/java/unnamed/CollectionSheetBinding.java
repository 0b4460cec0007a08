/*
 * Binds a layout with nine id-tagged views, among them a title row, a close icon, a content
 * column, two RecyclerViews, an empty view and a new-collection button, and it has no bound
 * variables. The two-argument constructor collects the views into a ten-slot array. The array
 * constructor then hands them to the parent, typed by role, and calls invalidateAll. Each later
 * rebind only resets the dirty flags, since executeBindings touches no view.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;

public class CollectionSheetBinding extends AddToCollectionContentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for the id-tagged views. Slot 0 is reserved for the root ConstraintLayout,
        // so the ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.cl_title, 1);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.tv_title, 2);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.iv_close, 3);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.ll_content, 4);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.tv_inspired_tips, 5);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.rv_words, 6);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.empty_view, 7);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.rv_collections, 8);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.btn_new_collection, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public CollectionSheetBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 is the array length: the root slot plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CollectionSheetBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so slots appear out of
        // sequence; for example slot 9, the new-collection button, comes first. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.brimeto.lib.view.EmptyView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag once the views have been mapped.
        this.rootLayout2.setTag(null);
        
        // Registers this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pending rebind; hasPendingBindings stays true until executeBindings
                // resets the flags to 0.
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
        // Accepts any variable id and reports it as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
