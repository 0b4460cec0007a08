/*
 * Gives typed access to the itemm_address_guide_bottom_padding layout through the data-binding
 * library, with no view fields or variables of its own. Each plain bind or inflate entry point
 * passes DataBindingUtil's default component to a component-taking variant. That variant calls
 * ViewDataBinding.bind or inflateInternal with the layout id fixed. The class is abstract, so the
 * object these calls return is built by the library's mapper and cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingUtil;

import com.fd.mod.address.R;

public abstract class AddressGuideBottomPaddingBinding extends androidx.databinding.ViewDataBinding {

  /*
   * Initializer.
   */

  public AddressGuideBottomPaddingBinding(
    Object component, View view, int i) {

    super(component, view, i);
  }

  /*
   * Binding entry points.
   */

  // binds to view
  public static AddressGuideBottomPaddingBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  // binds to view
  @Deprecated
  public static AddressGuideBottomPaddingBinding bindWithComponent(
    @NonNull View view, @Nullable2 Object component
  ) {

    // The view must come from itemm_address_guide_bottom_padding, since the layout id is fixed
    // here and the result is cast to this type.
    return (AddressGuideBottomPaddingBinding)androidx.databinding.ViewDataBinding.bind(component, view,
      R.layout.itemm_address_guide_bottom_padding);
  }

  // inflate including LayoutInflater without attachParent and false attachToParent
  @NonNull
  public static AddressGuideBottomPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  // inflate including LayoutInflater with or without attachParent and attachToParent
  @NonNull
  public static AddressGuideBottomPaddingBinding inflateWithParent(
    @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent
  ) {

    return inflateWithParentAndComponent(inflater, parent, attachToParent,
      DataBindingUtil.getDefaultComponent());
  }

  // inflate including LayoutInflater with or without attachParent and attachToParent
  @Deprecated
  @NonNull
  public static AddressGuideBottomPaddingBinding inflateWithParentAndComponent(
    @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent,
    boolean attachToParent, @Nullable2 Object component
  ) {

    // With attachToParent true, LayoutInflater adds the new root to parent; with false, parent
    // only supplies layout params, and a null parent supplies none.
    return (AddressGuideBottomPaddingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      R.layout.itemm_address_guide_bottom_padding, parent, attachToParent,
      component);
  }

  // inflate including LayoutInflater without attachParent and false attachToParent
  @Deprecated
  @NonNull
  public static AddressGuideBottomPaddingBinding inflateWithComponent(
    @NonNull LayoutInflater inflater, @Nullable2 Object component
  ) {

    // A null parent and false leave the root unattached and without parent layout params, so the
    // caller must add it to a view tree.
    return (AddressGuideBottomPaddingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      R.layout.itemm_address_guide_bottom_padding, null, false, component);
  }
}
