/*
 * Binds a layout holding a key text view and a value text view, with no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.wallet.WalletResources;

public class WalletKeyValueBinding extends WalletBaseBinding {

  @Nullable
  public static final SparseIntArray idViewMap = new SparseIntArray();
  public long dirtyFlags;
  @Nullable
  public static final ViewDataBinding.IncludedLayouts null_sentinel_info = null;
  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    idViewMap.put(WalletResources.id.tv_key, 1);
    idViewMap.put(WalletResources.id.tv_value, 2);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit marks a pending rebind.
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing, since this binding holds no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  public WalletKeyValueBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null_sentinel_info, idViewMap));
  }

  public WalletKeyValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields, matching the empty switch in onFieldChange.
    super(bindingComponent, root, 0
        ,(TextView) bindings[1]
        ,(TextView) bindings[2]
        );
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
