/*
 * Holds typed references to the seven id-mapped views of the dialog_app_update layout and runs the
 * data-binding cycle for it, with no variables to bind. The public two-argument constructor has
 * mapBindings collect views into an eight-slot array using sViewsWithIds. The private constructor
 * then passes slots 1 to 7 to the field constructor, tags the root and invalidates. mDirtyFlags is
 * the only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it, each under the object's lock. The static bind and inflate helpers reach this binding through
 * ViewDataBinding with the layout id fixed.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brimeto.android.R;

public class DialogAppUpdateBinding extends androidx.databinding.ViewDataBinding {

  /*
   * Field definitions.
   */

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  /*
   * Initializer.
   */

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Slot numbers here must match the indexes the private constructor reads; slot 0 is not mapped
    // from an id and is not read below.
    sViewsWithIds.put(com.brimeto.android.R.id.view_background, 1);
    sViewsWithIds.put(com.brimeto.android.R.id.view_overlay, 2);
    sViewsWithIds.put(com.brimeto.android.R.id.i2, 3);
    sViewsWithIds.put(com.brimeto.android.R.id.t, 4);
    sViewsWithIds.put(com.brimeto.android.R.id.t2, 5);
    sViewsWithIds.put(com.brimeto.android.R.id.t3, 6);
    sViewsWithIds.put(com.brimeto.android.R.id.t4, 7);
  }

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  /** The binding that the mapper makes for an inflated dialog_app_update: its views found by id. */
  public DialogAppUpdateBinding(Object bindingComponent, View root) {
    // The count 8 sizes the array for indexes 0 to 7, the largest mapped slot being 7.
    this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 8, null, sViewsWithIds));
  }

  private DialogAppUpdateBinding(Object bindingComponent, View root, Object[] bindings) {
    // The 0 tells ViewDataBinding there are no observable local fields, which is why onFieldChange
    // has nothing to handle.
    this(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
    // Tags the root with this binding so DataBindingUtil can find it again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending, and 1 is the only flag used.
      mDirtyFlags = 1L;
    }
    // Schedules executeBindings through the library instead of running it inline.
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
    // No variables are declared, so every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag; with no expressions to evaluate, a rebind leaves every view as it
      // is.
      mDirtyFlags = 0L;
    }
  }

  public DialogAppUpdateBinding(
    Object component, View view, int i, View viewBackground, View viewOverlay, ImageView i2,
    TextView t, TextView t2, TextView t3, TextView t4) {

    super(component, view, i);
    this.backgroundView = viewBackground;
    this.overlayView = viewOverlay;
    this.iconImage = i2;
    this.titleText = t;
    this.contentText = t2;
    this.confirmButton = t3;
    this.cancelButton = t4;
  }

  /*
   * Binding entry points.
   */

  // bind view
  public static DialogAppUpdateBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  // bind view
  @Deprecated
  public static DialogAppUpdateBinding bindWithComponent(
    @NonNull View view, @Nullable2 Object component
  ) {

    return (DialogAppUpdateBinding)androidx.databinding.ViewDataBinding.bind(component, view,
      R.layout.dialog_app_update);
  }

  // inflate including LayoutInflater with null attachParent and false attachToParent
  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  // inflate including LayoutInflater with or without attachParent and attachToParent
  @NonNull
  public static DialogAppUpdateBinding inflateWithParent(
    @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent
  ) {

    return inflateWithParentAndComponent(inflater, parent, attachToParent,
      DataBindingUtil.getDefaultComponent());
  }

  // inflate including LayoutInflater with or without attachParent and attachToParent
  @Deprecated
  @NonNull
  public static DialogAppUpdateBinding inflateWithParentAndComponent(
    @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent,
    boolean attachToParent, @Nullable2 Object component
  ) {

    return (DialogAppUpdateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      R.layout.dialog_app_update, parent, attachToParent, component);
  }

  // inflate including LayoutInflater with null attachParent and false attachToParent
  @Deprecated
  @NonNull
  public static DialogAppUpdateBinding inflateWithComponent(
    @NonNull LayoutInflater inflater, @Nullable2 Object component
  ) {

    return (DialogAppUpdateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      R.layout.dialog_app_update, null, false, component);
  }
}
