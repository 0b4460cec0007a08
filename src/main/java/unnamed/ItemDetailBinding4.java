/*
 * Concrete binding that maps a five-slot layout, a root ConstraintLayout plus four child views,
 * into ViewBindingBase3 and uses its single dirty bit to apply a full-span setting to the root.
 * The constructor maps the views, tags the root and calls invalidateAll, which sets the bit and
 * requests a rebind. executeBindings later takes and clears the flags under the object lock before
 * running the adapter. It observes no fields and holds no variables.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;

public class ItemDetailBinding4 extends ViewBindingBase3 {

  /**
   * Starts at -1, with all bits set, so bindings read as pending until the constructor's
   * invalidateAll narrows the value to 1.
   */
  public long dirtyFlags = -1;

  // No included layouts.
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is left to the root layout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ItemDetailResources.id.iv_bg, 1);
    sViewsWithIds.put(ItemDetailResources.id.ll_fold, 2);
    sViewsWithIds.put(ItemDetailResources.id.tv, 3);
    sViewsWithIds.put(ItemDetailResources.id.iv_fold, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,
        root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
        sIncludes, sViewsWithIds));
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object observedObj, int fieldId) {
    return false;
  }

  public ItemDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the superclass parameter order, not slot order: slots 1, 4, 2, 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]);

    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal;
    // Copy and reset under the lock so that an invalidateAll arriving mid-binding sets the flag
    // again and is not lost.
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    // For example, right after construction dirtyFlags is 1, so the first pass applies full span
    // and later passes do nothing until invalidateAll runs again.
    if ((dirtyFlagsLocal & 1) != 0) {
      BindingAdapters.bindFullSpan(rootLayout, true);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    //noinspection SimplifiableIfStatement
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing, since the class keeps no variable fields.
    return true;
  }
}
