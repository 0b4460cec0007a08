/*
 * Concrete binding for the create-collection layout. mapBindings gathers the root and ten
 * identified views into an 11-slot array, and the constructor passes them to
 * CreateCollectionBinding in its parameter order. The layout has no variables or observables, so
 * the dirty-flag cycle is the only state kept. The constructor's invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings clears the flags without touching any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CollectionEditBinding extends CreateCollectionBinding {
  @MayBeNull
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 has no entry because it holds the
   * root layout.
   */
  @MayBeNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.Ids.tv_title, 1);
    sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.Ids.iv_close, 2);
    sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.Ids.fl_mosaic, 3);
    sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.Ids.iv_mosaic_large, 4);
    sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.Ids.iv_mosaic_top_right, 5);
    sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.Ids.iv_mosaic_bottom_right, 6);
    sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.Ids.et_collection_name, 7);
    sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.Ids.tv_private_label, 8);
    sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.Ids.switch_private, 9);
    sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.Ids.btn_save, 10);
  }
  /**
   * Starts with every bit set (-1), so hasPendingBindings reports true even before invalidateAll
   * runs.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;

  public CollectionEditBinding(@MayBeNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count: root at 0 plus ids 1 to 10 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public CollectionEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass constructor's parameter order, not slot order. For example,
    // the first argument is bindings[10], the btn_save view, and the last is bindings[1],
    // tv_title.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[7]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root layout's tag before setRootTag(root) tags the root with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @MayBeNull Object variable) {
    // Returns true for every variableId even though nothing is stored, so any variable counts as
    // accepted.
    return true;
  }

  @Override
  public void invalidateAll() {
    // Writes the flags under the same lock that hasPendingBindings and executeBindings take.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a field change never marks the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so clearing the flags is all that runs. After this,
      // hasPendingBindings returns false until the next invalidateAll.
      dirtyFlags = 0x0L;
    }
  }
}
