/*
 * View binding for the orders module's item_stock_item row: a FrameLayout root holding an image
 * and a count label. inflate builds the view tree and hands it to bind, which looks up both
 * children by id and fails at once, naming the missing id, if either is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for item_stock_item.
 */
public final class ItemStockItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView countView;

  public ItemStockItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull TextView countView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attaching happens
    // separately, and a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(com.fd.mod.orders.R.layout.item_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first child that was not found.
    int id = 0;
    missingId: {
      id = com.fd.mod.orders.R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.fd.mod.orders.R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemStockItemBinding((FrameLayout) rootView, imageView, countView);
    }
    // getResourceName turns the numeric id into a package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
