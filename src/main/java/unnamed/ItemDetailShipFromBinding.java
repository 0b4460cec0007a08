/*
 * Binds the item_detail_ship_from layout: six image and text views plus a nested PriceBinding, all
 * held as final fields, and one ItemDetail variable. The inflate and bind factories go through
 * ViewDataBinding with that layout, using the default binding component when none is given.
 * Setting the variable, directly or through setVariable with BR.itemDetail, only stores it.
 * executeBindings writes nothing to the views and no observable fields are tracked, so there is
 * never pending work.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.fd.mod.itemdetail.R;
import com.brimeto.android.model.item.ItemDetail;

public class ItemDetailShipFromBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView shipFromName;

  @NonNull
  public final TextView shipFromLabel;

  @NonNull
  public final TextView shipFromTime;

  @NonNull
  public final PriceBinding priceLayout;

  @Bindable
  public ItemDetail mItemDetail;

  public ItemDetailShipFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, ImageView flagIcon, ImageView logoImage, TextView shipFromName,
      TextView shipFromLabel, TextView shipFromTime, PriceBinding priceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.flagIcon = flagIcon;
    this.logoImage = logoImage;
    this.shipFromName = shipFromName;
    this.shipFromLabel = shipFromLabel;
    this.shipFromTime = shipFromTime;
    this.priceLayout = priceLayout;
  }

  /**
   * The mapper's constructor: the views of item_detail_ship_from found by id, the price block as its
   * own binding.
   */
  public ItemDetailShipFromBinding(@Nullable Object _bindingComponent, @NonNull View _root) {
    // A local field count of 0 registers no observable fields, which fits onFieldChange always
    // returning false. The component is cast to DataBindingComponent only for the nested price
    // binding.
    this(_bindingComponent, _root, 0, _root.findViewById(R.id.iv_thumbnail), _root.findViewById(R.id.iv_flag),
        _root.findViewById(R.id.iv_logo), _root.findViewById(R.id.tv_ship_from_name),
        _root.findViewById(R.id.tv_ship_from_label), _root.findViewById(R.id.tv_ship_from_time),
        new PriceBinding((DataBindingComponent) _bindingComponent, _root.findViewById(R.id.price_layout)));
    // The root's plain tag is cleared before setRootTag records this binding on the root view.
    _root.setTag(null);
    setRootTag(_root);
  }

  /**
   * Null is accepted; the row's texts are set by its users, so nothing else is bound.
   */
  public void setItemDetail(@Nullable ItemDetail itemDetail) {
    mItemDetail = itemDetail;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id returns false, so the caller learns this layout has no such variable.
    // A null value passes the cast below, but a non-ItemDetail value throws ClassCastException.
    if (BR.itemDetail != variableId) {
      return false;
    }
    setItemDetail((ItemDetail) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Nullable
  public ItemDetail getItemDetail() {
    return mItemDetail;
  }

  @NonNull
  public static ItemDetailShipFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailShipFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailShipFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailShipFromBinding>inflateInternal(inflater, ItemDetailResources.layout.item_detail_ship_from, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDetailShipFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailShipFromBinding>inflateInternal(inflater, ItemDetailResources.layout.item_detail_ship_from, null, false, component);
  }

  public static ItemDetailShipFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailShipFromBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_detail_ship_from layout, and the generic
    // result is cast to this class.
    return (ItemDetailShipFromBinding)ViewDataBinding.bind(component, view, ItemDetailResources.layout.item_detail_ship_from);
  }
}
