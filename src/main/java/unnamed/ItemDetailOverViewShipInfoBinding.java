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

/**
 * Views of item_detail_over_view_ship_info; the concrete subclass implements setItem and evaluates
 * the bindings.
 */
public abstract class ItemDetailOverViewShipInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  /**
   * shippingView and deliveryView are bindings of included layouts, not plain views.
   */
  @NonNull
  public final ItemDetailShipFromBinding shippingView;

  @NonNull
  public final ItemDetailShipFromDetailBinding deliveryView;

  @Bindable
  public ItemDetail mItem;

  public ItemDetailOverViewShipInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LinearLayout container, ItemDetailShipFromBinding shippingView,
      ItemDetailShipFromDetailBinding deliveryView) {
    // _localFieldCount is how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.container = container;
    this.shippingView = shippingView;
    this.deliveryView = deliveryView;
  }

  /**
   * Abstract so the subclass can mark dirty bits and rebind; getItem only returns the last stored
   * value.
   */
  public abstract void setItem(@Nullable2 ItemDetail item);

  @Nullable2
  public ItemDetail getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDetailOverViewShipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use the default one from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDetailOverViewShipInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailOverViewShipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailOverViewShipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    return ViewDataBinding.<ItemDetailOverViewShipInfoBinding>inflate(inflater, com.fd.mod.itemdetail.R.layout.item_detail_over_view_ship_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDetailOverViewShipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // No parent is given, so the inflated root is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemDetailOverViewShipInfoBinding>inflate(inflater, com.fd.mod.itemdetail.R.layout.item_detail_over_view_ship_info, null, false, component);
  }

  @Deprecated
  public static ItemDetailOverViewShipInfoBinding bind(@NonNull View view,
      @Nullable2 Object component) {
    // For a view already inflated from item_detail_over_view_ship_info.
    return ViewDataBinding.<ItemDetailOverViewShipInfoBinding>bind(component, view, com.fd.mod.itemdetail.R.layout.item_detail_over_view_ship_info);
  }
}
