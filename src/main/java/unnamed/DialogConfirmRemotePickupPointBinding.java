/*
 * Data-binding class for the dialog_confirm_remote_pickup_point layout that exposes ten views as
 * final fields and binds no variables. The public two-argument constructor runs mapBindings over
 * the root with the id table from the static block, and the private constructor casts slots 1 to
 * 10 of the result into the public fields. The static bind and inflate overloads fill in the
 * default component when none is given and pass the layout id to the ViewDataBinding helpers. The
 * dirty flags are read and written under synchronized (this), and executeBindings only clears
 * them, so a rebind writes nothing to the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.trade.TradeResIds;

public class DialogConfirmRemotePickupPointBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivAddressLine;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvName;

    /**
     * Argument order differs from field declaration order. The views map as root, ivAddressLine,
     * ivClose, then tvName, tvAddress, tvTime, tvPhone, tvEmail, tvChange, tvTips, so callers
     * must pass them in exactly that sequence.
     */
      private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Each value is the slot in the mapBindings result that the private constructor reads, so
    // changing a number here means changing the matching cast there; constraint_layout lands in
    // slot 1 and becomes root.
    sViewsWithIds.put(com.brimeto.android.R.id.constraint_layout, 1);
    sViewsWithIds.put(com.brimeto.android.R.id.image_view, 2);
    sViewsWithIds.put(com.brimeto.android.R.id.image_view2, 3);
    sViewsWithIds.put(com.brimeto.android.R.id.text_view, 4);
    sViewsWithIds.put(com.brimeto.android.R.id.text_view2, 5);
    sViewsWithIds.put(com.brimeto.android.R.id.text_view3, 6);
    sViewsWithIds.put(com.brimeto.android.R.id.text_view4, 7);
    sViewsWithIds.put(com.brimeto.android.R.id.text_view5, 8);
    sViewsWithIds.put(com.brimeto.android.R.id.text_view6, 9);
    sViewsWithIds.put(com.brimeto.android.R.id.text_view7, 10);
  }

  /**
   * Starts at -1 so every bit counts as dirty until invalidateAll replaces it; any non-zero value
   * makes hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;

  /** The binding that the mapper makes for an inflated dialog_confirm_remote_pickup_point: its views found by id. */
  public DialogConfirmRemotePickupPointBinding(Object bindingComponent, View root) {
    // An array length of 11 covers slots 0 through 10, the highest value in sViewsWithIds; this
    // class never reads slot 0.
    this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 11, null, sViewsWithIds));
  }

  private DialogConfirmRemotePickupPointBinding(Object bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
    // setRootTag marks the root view with this binding so that later lookups from the view can
    // find it, and it runs before the rebind is requested.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, whose executeBindings only resets the flags
    // to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 1 in place of the initial -1; the lock keeps this write consistent with the
      // read in hasPendingBindings and the clear in executeBindings.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are held, so every id is rejected with false and the value is ignored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The private constructor passes a localFieldCount of 0, so no observed field exists and a
    // change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the dirty flags, so a pending rebind ends without writing any view property.
      mDirtyFlags = 0L;
    }
  }

  /**
   * Stores the views in the order given; localFieldCount goes to the superclass, and the private
   * constructor passes 0.
   */
  public DialogConfirmRemotePickupPointBinding(Object bindingComponent, View view, int localFieldCount,
            ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2,
            TextView textView, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6, TextView textView7) {
        super(bindingComponent, view, localFieldCount);
        this.root = constraintLayout;
        this.ivAddressLine = imageView;
        this.ivClose = imageView2;
        this.tvName = textView;
        this.tvAddress = textView2;
        this.tvTime = textView3;
        this.tvPhone = textView4;
        this.tvEmail = textView5;
        this.tvChange = textView6;
        this.tvTips = textView7;
    }

    /**
     * Uses androidx.databinding.DataBindingUtil.getDefaultComponent() as the component; the two-argument overload takes it explicitly.
     */
    public static DialogConfirmRemotePickupPointBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConfirmRemotePickupPointBinding bind(@NonNull View view,
            @Nullable2 Object bindingComponent) {
        // The cast expects the helper to return this class for the
        // dialog_confirm_remote_pickup_point layout id; any other binding type would throw
        // ClassCastException here.
        return (DialogConfirmRemotePickupPointBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view,
                TradeResIds.LayoutRes.dialog_confirm_remote_pickup_point);
    }

    @NonNull
    public static DialogConfirmRemotePickupPointBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component, so the result has no parent and is not attached.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogConfirmRemotePickupPointBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable2 Object bindingComponent) {
        // A null parent with attachToParent false means the root is returned detached and its
        // layout params are not resolved against any container.
        return (DialogConfirmRemotePickupPointBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                layoutInflater, TradeResIds.LayoutRes.dialog_confirm_remote_pickup_point, null, false, bindingComponent);
    }

    @NonNull
    public static DialogConfirmRemotePickupPointBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is passed through unchanged along with viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogConfirmRemotePickupPointBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable2 ViewGroup viewGroup, boolean attachToParent, @Nullable2 Object bindingComponent) {
        // Follows the same path as the parentless overload, but passes viewGroup and
        // attachToParent to inflateInternal, which decides the attachment.
        return (DialogConfirmRemotePickupPointBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                layoutInflater, TradeResIds.LayoutRes.dialog_confirm_remote_pickup_point, viewGroup, attachToParent, bindingComponent);
    }
}
