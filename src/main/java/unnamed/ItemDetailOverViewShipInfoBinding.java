/*
 * Binds the item_detail_over_view_ship_info layout: the constructors look up the divider and
 * container by id and give each of the two included sections, shipping and delivery, its own
 * binding through DataBindingUtil. The static inflate and bind helpers send every entry point to
 * ViewDataBinding with this layout's id, and those without a component argument use
 * DataBindingUtil's default component. The one variable, item, is only stored. executeBindings
 * does nothing and hasPendingBindings reports false, so setting the item changes no view; the
 * sections' views must be filled by their user.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.item.ItemDetail;
import com.fd.mod.itemdetail.R;

public class ItemDetailOverViewShipInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ItemDetailShipFromBinding shippingView;

  @NonNull
  public final ItemDetailShipFromDetailBinding deliveryView;

  @Bindable
  public ItemDetail mItem;

  /**
   * Stores the views exactly as the caller resolved them and does no lookup of its own.
   */
  public ItemDetailOverViewShipInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LinearLayout container, ItemDetailShipFromBinding shippingView,
      ItemDetailShipFromDetailBinding deliveryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.container = container;
    this.shippingView = shippingView;
    this.deliveryView = deliveryView;
  }

  /**
   * The mapper's constructor: the views of item_detail_over_view_ship_info found by id, the two included
   * sections bound through their own layouts.
   */
  public ItemDetailOverViewShipInfoBinding(@Nullable2 Object _bindingComponent, @NonNull View _root) {
    // Passes 0 local fields because onFieldChange never reacts to any; each included section is
    // bound from the view found under its own id.
    this(_bindingComponent, _root, 0, _root.findViewById(R.id.divider), _root.findViewById(R.id.container),
        DataBindingUtil.<ItemDetailShipFromBinding>bind(_root.findViewById(R.id.shipping_view)),
        DataBindingUtil.<ItemDetailShipFromDetailBinding>bind(_root.findViewById(R.id.delivery_view)));
    // The tag is cleared before setRootTag stores this binding on the root, so a later bind of the
    // same view can find this instance.
    _root.setTag(null);
    setRootTag(_root);
  }

  /**
   * Stores the item; the sections' texts are set by the page, so nothing else is bound.
   */
  public void setItem(@Nullable2 ItemDetail item) {
    mItem = item;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // executeBindings has no work, so nothing can ever be pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable2 Object variable) {
    // Any other variable id returns false, telling the caller the variable does not belong to this
    // layout.
    if (BR.item != variableId) {
      return false;
    }
    // A value of another type under the item id fails the cast with ClassCastException; null
    // passes through and clears the item.
    setItem((ItemDetail) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Nullable2
  public ItemDetail getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDetailOverViewShipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDetailOverViewShipInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailOverViewShipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailOverViewShipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    // The shorter non-deprecated overloads reach this method with DataBindingUtil's default
    // component; attachToRoot with a non-null root adds the inflated view to that root.
    return ViewDataBinding.<ItemDetailOverViewShipInfoBinding>inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.item_detail_over_view_ship_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDetailOverViewShipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    return ViewDataBinding.<ItemDetailOverViewShipInfoBinding>inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.item_detail_over_view_ship_info, null, false, component);
  }

  @Deprecated
  public static ItemDetailOverViewShipInfoBinding bind(@NonNull View view,
      @Nullable2 Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this class.
    return (ItemDetailOverViewShipInfoBinding) ViewDataBinding.bind(component, view, com.fd.mod.itemdetail.R.layout.item_detail_over_view_ship_info);
  }
}
