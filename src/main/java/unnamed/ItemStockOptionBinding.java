/*
 * View binding for the orders module's item_stock_option layout: a LinearLayout root with five
 * text views for title, tips, delivery, notice and refund text. bind looks up the five children in
 * that fixed order and builds the binding only when all of them are present. inflate inflates the
 * layout and then delegates to bind, so both paths go through the same checks.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for item_stock_option.
 */
public final class ItemStockOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView deliveryView;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final TextView refundView;

  public ItemStockOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView tipsView, @NonNull TextView deliveryView, @NonNull TextView noticeView, @NonNull TextView refundView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tipsView = tipsView;
    this.deliveryView = deliveryView;
    this.noticeView = noticeView;
    this.refundView = refundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; when attachToParent is true it must not be null, since
    // addView is called on it.
    View root = inflater.inflate(com.fd.mod.orders.R.layout.item_stock_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockOptionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the message after the labeled block reports exactly
    // the first id that failed.
    int id = 0;
    // Breaking out of missingId skips the constructor and falls through to the exception; e.g. if
    // title_view is found but tips_view is not, id holds tips_view's id and the delivery, notice
    // and refund lookups never run.
    missingId: {
      id = com.fd.mod.orders.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = com.fd.mod.orders.R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = com.fd.mod.orders.R.id.delivery_view;
      TextView deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      id = com.fd.mod.orders.R.id.notice_view;
      TextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = com.fd.mod.orders.R.id.refund_view;
      TextView refundView = ViewBindings.findChildViewById(rootView, id);
      if (refundView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new ItemStockOptionBinding((LinearLayout) rootView, titleView, tipsView, deliveryView, noticeView, refundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
