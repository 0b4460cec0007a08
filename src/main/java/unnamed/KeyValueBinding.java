/*
 * Binds a KeyValue to two text views, writing its key and value whenever the bound object changes.
 * The constructor maps three views from root, clears their tags and marks everything dirty. The
 * setter sets a bit in mDirtyFlags and requests a rebind, and executeBindings reads and clears the
 * flags under the object lock before it updates the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.models.KeyValue;

public class KeyValueBinding extends ItemDetailSpecBinding {

  @MaybeNull public static final ViewDataBinding.IncludedLayouts includes = null;

  @MaybeNull public static final SparseIntArray viewsWithIds = null;

  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so every bit reads as dirty until invalidateAll runs in the constructor.
   */
  public long mDirtyFlags = -1;

  public KeyValueBinding(@MaybeNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  public KeyValueBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 , ((TextView) bindings[2]), ((TextView) bindings[1]));

    this.keyText.setTag(null);
    this.valueText.setTag(null);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind. executeBindings tests the mask 0x3, so either this bit or the
      // key-value bit 0x1 updates the texts.
      mDirtyFlags = 2;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @MaybeNull Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, telling the caller the variable was not handled here.
    if (BR.keyValue == variableId) {
      setKeyValue((KeyValue) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKeyValue(@MaybeNull KeyValue KeyValue) {
    this.mKeyValue = KeyValue;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.keyValue);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a change made during binding sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    String valueString = null;
    String keyString = null;
      KeyValue KeyValue = mKeyValue;

      // With a null KeyValue both strings stay null, so a dirty pass clears the two text views.
      if (((dirtyFlags & 0x3L) != 0) && KeyValue != null) {
        valueString = KeyValue.value;
        keyString = KeyValue.key;
      }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(keyText, keyString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(valueText, valueString);
    }
  }
}
