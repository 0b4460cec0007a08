/*
 * Data binding class for the item_pay_success layout, holding four views and declaring no
 * variables or observed fields. The public constructor maps the inflated hierarchy into an array
 * of views by id and hands the entries to the field constructor. A single dirty-flag word, guarded
 * by the instance lock, tracks whether a rebind is pending: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it. The inflate and bind helpers all go through the data
 * binding library using this layout's id.
 */
package unnamed;


import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ItemPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView actionView;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 4 become
     * image, titleView, descView and actionView, and slot 0 is not read by this class.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(com.brimeto.android.R.id.image, 1);
    sViewsWithIds.put(com.brimeto.android.R.id.title_view, 2);
    sViewsWithIds.put(com.brimeto.android.R.id.desc_view, 3);
    sViewsWithIds.put(com.brimeto.android.R.id.action_view, 4);
  }

  /**
   * Starting at -1, with every bit set, makes hasPendingBindings true even before the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  /** The binding that the mapper makes for an inflated item_pay_success: its views found by id. */
  public ItemPaySuccessBinding(Object bindingComponent, View root) {
    this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemPaySuccessBinding(Object bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because the class observes no fields. The root is tagged before
    // invalidateAll so the view can be traced back to this binding.
    this(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only one flag bit is used, so invalidating sets the word to 1 rather than merging bits.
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
    // With no variables declared, every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no field change ever calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to apply to the views, so a rebind only clears the pending flag.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  public ItemPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView titleView, TextView descView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleView = titleView;
    this.descView = descView;
    this.actionView = actionView;
  }

  @Deprecated
  @NonNull
  public static ItemPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object dataBindingComponent) {
    return (ItemPaySuccessBinding) inflateInternal(inflater, com.fd.mod.trade.R.layout.item_pay_success, null, false, dataBindingComponent);
  }

  @NonNull
  public static ItemPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component and forwards to the deprecated overload that
    // takes an explicit component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return ItemPaySuccessBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object dataBindingComponent) {
    return (ItemPaySuccessBinding) inflateInternal(inflater, com.fd.mod.trade.R.layout.item_pay_success,
                  root, attachToRoot, dataBindingComponent);
  }

  /**
   * Attaches a binding to a view that is already inflated, passing this layout's id to the library
   * so it can match the view to this layout.
   */
  public static ItemPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaySuccessBinding bind(@NonNull View view, @Nullable2 Object bindingComponent) {
    return (ItemPaySuccessBinding)bind(bindingComponent, view, com.fd.mod.trade.R.layout.item_pay_success);
  }
}
