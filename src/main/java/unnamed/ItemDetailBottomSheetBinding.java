/*
 * Data-binding class for the item_detail_bottom_sheet layout, holding five view references and one
 * bindable ItemDetailActivityViewModel. The views come either from the caller or from findViewById
 * lookups on the root. The view model is set through setViewModel, or through setVariable with
 * BR.viewModel. The binding hooks are empty or return fixed values, so setting the view model
 * stores it but updates no view. The static inflate and bind overloads use the default component
 * when none is given.
 */
package unnamed;



import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;

public class ItemDetailBottomSheetBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView skuList;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ItemDetailActivityViewModel viewModel;

  public ItemDetailBottomSheetBinding(Object component, View root, int indices, ImageView coverImage,
      CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout, RecyclerView skuList, TextView titleText) {
    super(component, root, indices);
    this.coverImage = coverImage;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.skuList = skuList;
    this.titleText = titleText;
  }

  /**
   * The mapper's constructor: the sheet's views found by id (ItemDetailFragment2 fills the title and
   * the list).
   */
  public ItemDetailBottomSheetBinding(@Nullable Object component, @NonNull View root) {
    // The 0 is the indices argument. A view missing from root leaves its field null, because
    // findViewById returns null in that case.
    this(component, root, 0, root.findViewById(com.fd.mod.itemdetail.R.id.iv_cover),
        root.findViewById(com.fd.mod.itemdetail.R.id.coordinator_layout), root.findViewById(com.fd.mod.itemdetail.R.id.content_layout),
        root.findViewById(com.fd.mod.itemdetail.R.id.rv_sku), root.findViewById(com.fd.mod.itemdetail.R.id.tv_title));
    // Clears whatever tag the root carried before setRootTag registers this binding on it.
    root.setTag(null);
    setRootTag(root);
  }

  public void setViewModel(@Nullable ItemDetailActivityViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id returns false and leaves viewModel unchanged. A matching id with a
    // value of another type throws ClassCastException, and a null value clears the view model.
    if (BR.viewModel != variableId) {
      return false;
    }
    setViewModel((ItemDetailActivityViewModel) variable);
    return true;
  }

  /**
   * Empty, so executing bindings changes no view. invalidateAll is also empty and
   * hasPendingBindings always returns false, so no rebind is ever queued.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, so an observable change never marks this binding for
    // rebinding.
    return false;
  }

  @Nullable
  public ItemDetailActivityViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as inflateWithComponent and bindWithComponent; all three must change
    // together.
    return (ItemDetailBottomSheetBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.fd.mod.customservice.AppResources.Layout.item_detail_bottom_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDetailBottomSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDetailBottomSheetBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.fd.mod.customservice.AppResources.Layout.item_detail_bottom_sheet, null, false, component);
  }

  public static ItemDetailBottomSheetBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailBottomSheetBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemDetailBottomSheetBinding) androidx.databinding.ViewDataBinding.bind(component, view,
        com.fd.mod.customservice.AppResources.Layout.item_detail_bottom_sheet);
  }
}
