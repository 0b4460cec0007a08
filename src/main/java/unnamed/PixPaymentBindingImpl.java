/*
 * Data binding for a layout whose root and fourteen children with IDs go to the superclass, with
 * no variables or observed fields. The two-argument constructor has mapBindings fill a 15-slot
 * array using the slot numbers in sViewsWithIds. The three-argument constructor casts each slot to
 * its view type. invalidateAll sets the dirty flags and executeBindings clears them while binding
 * nothing, so hasPendingBindings turns false once a rebind has run.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fd.mod.trade.TradeResIds;
import com.brimeto.lib.view.EmptyView;

public class PixPaymentBindingImpl extends ActivityPixCodeBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout4;

  /**
   * All bits are set, so the binding stays dirty until executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    // Each ID maps to its slot in the bindings array. Slot 0 is kept for the root, so numbering
    // starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(TradeResIds.id.tv_title, 1);
    sViewsWithIds.put(TradeResIds.id.iv_back, 2);
    sViewsWithIds.put(TradeResIds.id.scroll_view, 3);
    sViewsWithIds.put(TradeResIds.id.iv_pix_logo, 4);
    sViewsWithIds.put(TradeResIds.id.tv_price, 5);
    sViewsWithIds.put(TradeResIds.id.tv_pix_code, 6);
    sViewsWithIds.put(TradeResIds.id.cl_copy_code, 7);
    sViewsWithIds.put(TradeResIds.id.tv_copy_code, 8);
    sViewsWithIds.put(TradeResIds.id.iv_copy_code, 9);
    sViewsWithIds.put(TradeResIds.id.tv_expire, 10);
    sViewsWithIds.put(TradeResIds.id.iv_qrcode, 11);
    sViewsWithIds.put(TradeResIds.id.tv_already_paid, 12);
    sViewsWithIds.put(TradeResIds.id.ll_flow, 13);
    sViewsWithIds.put(TradeResIds.id.empty_view, 14);
  }

  public PixPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public PixPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order. Each cast must match the
    // slot its ID was given: slot 7 is cl_copy_code, slot 14 is empty_view, and so on.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (EmptyView) bindings[14],
        (ImageView) bindings[2], (ImageView) bindings[9], (ImageView) bindings[4],
        (ImageView) bindings[11], (LinearLayout) bindings[13], (NestedScrollView) bindings[3],
        (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[10],
        (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[1]);
    this.rootLayout4 = (ConstraintLayout) bindings[0];
    this.rootLayout4.setTag(null);
    // Ties this binding to the root view after the root's own tag is cleared.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind right after construction.
    invalidateAll();
  }

  // This layout has no variables to bind.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports true for every id without storing the value.
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending while any dirty bit is set. This check uses the same lock that invalidateAll and executeBindings take.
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
      // Replaces any pending flags rather than adding to them, then calls requestRebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // No observable fields are tracked.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Nothing to bind; only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
