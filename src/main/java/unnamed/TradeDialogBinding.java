/*
 * Data binding for a trade dialog layout that binds no variables and observes no LiveData. It maps
 * the root and five id-tagged views and passes them to the base class. Its executeBindings only
 * clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

public class TradeDialogBinding extends TradeDialogBindingBase {

  @Nullable2
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable2
  public static final SparseIntArray sViewsWithIds;

  @
          NonNull
  public final ConstraintLayout root;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings is
    // sized 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(TradeResIds.id.box,1);
    sViewsWithIds.put(TradeResIds.id.tv_title,2);
    sViewsWithIds.put(TradeResIds.id.tv_tip,3);
    sViewsWithIds.put(TradeResIds.id.tv_ok,4);
    sViewsWithIds.put(TradeResIds.id.bottom,5);
  }

  /**
   * Every bit starts set, so hasPendingBindings reports pending bindings until the first executeBindings clears them.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public TradeDialogBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @
          NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public TradeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange never reports a change. Slots 5, 1,
    // 4, 3 and 2 are passed in that order.
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (View) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
    );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);

    setRootTag(root);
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
        // Resets to a single pending bit, then requestRebind requests a rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int lastFlag, Object status, int bindingState) {
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable2 Object setter) {
    // Every variable id, known or not, returns true, and nothing is stored.
    switch(variableId) {
      default:
      return true;
    }
  }

  @Override
  protected void executeBindings(){
    // Nothing is bound, so a pass only clears the flags. This makes hasPendingBindings false until
    // invalidateAll runs again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
