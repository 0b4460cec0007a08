/*
 * View binding for the item_order_detail_status layout. Both inflate overloads end in bind, which
 * looks up the six required child views by id and builds the binding from them and the root. If
 * any child is absent, it reports the resource name of the first missing id through
 * Preconditions3.throwMissingView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderDetailStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView tvClickTip;

  @NonNull
  public final TextView tvOrderTip;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  public ItemOrderDetailStatusBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull ImageView arrow, @NonNull TextView tvClickTip, @NonNull TextView tvOrderTip,
      @NonNull TextView tvStatus, @NonNull TextView tvTips) {
    this.root = root;
    this.icon = icon;
    this.arrow = arrow;
    this.tvClickTip = tvClickTip;
    this.tvOrderTip = tvOrderTip;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot apply the root's layout_ attributes, so the root gets
    // no LayoutParams from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root LayoutParams from the parent while
    // returning the inflated view itself, not the parent, so bind receives the layout's own root.
    View root = inflater.inflate(com.fd.mod.orders.R.layout.item_order_detail_status, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id still holds the id of the
    // child that was not found, and the lookups stop at the first gap.
    missingId: {
      id = com.fd.mod.orders.R.id.iv;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.fd.mod.orders.R.id.iv_arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = com.fd.mod.orders.R.id.tv_click_tip;
      TextView tvClickTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClickTip == null) {
        break missingId;
      }

      id = com.fd.mod.orders.R.id.tv_order_tip;
      TextView tvOrderTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTip == null) {
        break missingId;
      }

      id = com.fd.mod.orders.R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.fd.mod.orders.R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOrderDetailStatusBinding((ConstraintLayout) rootView, icon, arrow, tvClickTip,
          tvOrderTip, tvStatus, tvTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
