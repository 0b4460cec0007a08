/*
 * Gives typed access to the five views of the item_address_type5_map_step2_bottom_btn layout: two
 * ConstraintLayouts, a ProgressBar, a TickView and a TextView. It creates that access by inflating
 * the layout or by binding a view that already exists. The overloads without a component fill in
 * the default binding component and then call the variants that take one. Those variants pass this
 * layout's ID to the inherited inflateInternal or bind methods. Once built, the binding only
 * exposes final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.address.R;
import com.fd.mod.address.view.TickView;

public abstract class AddressType5MapStep2BottomBtnBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TickView tickView;

  @NonNull
  public final TextView textView;

  /**
   * The five views are assigned once and never change afterwards. The binding component, root and
   * local field count go straight to ViewDataBinding.
   */
  public AddressType5MapStep2BottomBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      ProgressBar progressBar, TickView tickView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.tickView = tickView;
    this.textView = textView;
  }

  @NonNull
  public static AddressType5MapStep2BottomBtnBinding inflateView(
      @NonNull LayoutInflater layoutInflater) {
    // Delegates with the default component, which gives a tree that is neither parented nor
    // attached.
    return inflateView(layoutInflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static AddressType5MapStep2BottomBtnBinding inflateViewWithParent(
      @NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParent(layoutInflater, parent, attachToParent,
        DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressType5MapStep2BottomBtnBinding inflateViewWithParent(
      @NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup parent, boolean attachToParent,
      @Nullable2 Object component) {
    // Every inflating path ends here or in the no-parent variant below, so both use the same
    // layout resource.
    return inflateInternal(layoutInflater, R.layout.item_address_type5_map_step2_bottom_btn, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AddressType5MapStep2BottomBtnBinding inflateView(
      @NonNull LayoutInflater layoutInflater, @Nullable2 Object component) {
    // The null parent together with false keeps the new tree detached, and the caller must add it
    // to a container itself.
    return inflateInternal(layoutInflater, R.layout.item_address_type5_map_step2_bottom_btn, null, false, component);
  }

  public static AddressType5MapStep2BottomBtnBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static AddressType5MapStep2BottomBtnBinding bindView(@NonNull View view,
      @Nullable2 Object component) {
    // The downcast is valid only because bind is asked for this exact layout ID.
    return (AddressType5MapStep2BottomBtnBinding)bind(component, view, R.layout.item_address_type5_map_step2_bottom_btn);
  }
}
