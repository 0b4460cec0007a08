/*
 * Concrete binding for a title layout that has no variables. Its static table maps the tv_title
 * and ll_content ids to slots 1 and 2 of the bindings array, and slot 0 is the root
 * ConstraintLayout. The constructor passes those views to TipBinding, clears the root's tag, sets
 * the root tag and marks everything dirty. setVariable stores nothing and executeBindings only
 * clears dirtyFlags, so a rebind changes no views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.CommonResources;

public class ItemDetailTitleBinding extends TipBinding {

  @Nullable2
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable2
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(CommonResources.id.tv_title, 1);
    viewsWithIds.put(CommonResources.id.ll_content, 2);
  }

  public long dirtyFlags;
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemDetailTitleBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings finds 3 views under root, namely the root plus the two mapped ids, and passes
    // them to the array constructor.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  public ItemDetailTitleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);
    // -1 sets every bit, so bindings count as pending. invalidateAll then sets the value to 1
    // until executeBindings clears it.
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable2 Object variable) {
    // Returns true for any variable id even though no value is kept.
    boolean variableSet = true;
    return variableSet;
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
      // Setting the flag before requestRebind makes hasPendingBindings report true until the
      // scheduled executeBindings runs.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
