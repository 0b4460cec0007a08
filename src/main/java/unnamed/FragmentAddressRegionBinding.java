/*
 * Abstract data-binding class for the fragment_address_region layout. It holds final references to
 * the layout's views and a ContentViewModel, and its static factories create instances through
 * androidx data binding. Each inflate and bind overload without a component supplies
 * DataBindingUtil's default component and forwards to a deprecated variant. That variant calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and casts the result
 * to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.lib.view.EmptyView;

public abstract class FragmentAddressRegionBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView regionList;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ContentViewModel contentViewModel;

  /**
   * The view arguments come in a different order from the field declarations: rootLayout is
   * second, and cityList and contentViewModel are last. Callers must follow this parameter list,
   * not the field order, or views of the same type such as the two RecyclerViews can end up
   * swapped.
   */
  public FragmentAddressRegionBinding(Object component, View root, int indices, View divider,
      ConstraintLayout rootLayout, EmptyView emptyView, EditText searchInput, ImageView backButton, ImageView clearButton,
      RecyclerView regionList, RecyclerView cityList, ContentViewModel contentViewModel) {
    super(component, root, indices);
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.regionList = regionList;
    this.cityList = cityList;
    this.contentViewModel = contentViewModel;
  }

  @NonNull
  public static FragmentAddressRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by going through inflateWithComponent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddressRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding created for fragment_address_region is this class or a
    // subclass; any other type fails here with a ClassCastException.
    return (FragmentAddressRegionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.fd.mod.customservice.AppResources.Layout.fragment_address_region, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddressRegionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAddressRegionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.fd.mod.customservice.AppResources.Layout.fragment_address_region, null, false, component);
  }

  public static FragmentAddressRegionBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressRegionBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one, using the same layout
    // id as both inflate paths.
    return (FragmentAddressRegionBinding) androidx.databinding.ViewDataBinding.bind(component, view,
        com.fd.mod.customservice.AppResources.Layout.fragment_address_region);
  }
}
