package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.trade.TradeResIds;

public class ArrowIconBindingImpl extends ItemAddPaymentCardBinding {

  @Nullable
  public static final androidx.databinding.k.i sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * All bits are set, so the binding stays dirty until o() clears it.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    // iv_arrow takes slot 1; slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(TradeResIds.id.iv_arrow, 1);
  }

  public ArrowIconBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        androidx.databinding.k.h0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ArrowIconBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[1] must be the ImageView mapped to slot 1 above.
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    S0(root);
    d0();
  }

  // This layout has no variables to bind.
  @Override
  public boolean B1(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean b0() {
    // Shares the lock with d0 and o, so it sees their latest flag.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void d0() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    A0();
  }

  // No observable fields are tracked.
  @Override
  public boolean l0(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Nothing to bind; only clears the dirty flags.
  @Override
  public void o() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
