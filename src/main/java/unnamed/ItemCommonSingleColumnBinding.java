/*
 * Wraps an inflated item_common_single_column row, whose root is a LinearLayout, and holds its
 * image, three texts and check box, found by id. inflate builds the row and passes it to bind,
 * which builds a new binding each time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of item_common_single_column: a saved item's row (image, title, price, status, check box). */
public final class ItemCommonSingleColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final CheckBox cbSelect;

  private ItemCommonSingleColumnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvTitle, @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull CheckBox cbSelect) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.cbSelect = cbSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemCommonSingleColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; adding happens next, and a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(com.fd.mod.itemdetail.R.layout.item_common_single_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSingleColumnBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws. Each child is looked up by id under it
    // using the itemdetail module's R ids, and the results go into the constructor as they are.
    return new ItemCommonSingleColumnBinding((LinearLayout) rootView,
        rootView.findViewById(com.fd.mod.itemdetail.R.id.iv_image),
        rootView.findViewById(com.fd.mod.itemdetail.R.id.tv_title),
        rootView.findViewById(com.fd.mod.itemdetail.R.id.tv_price),
        rootView.findViewById(com.fd.mod.itemdetail.R.id.tv_status),
        rootView.findViewById(com.fd.mod.itemdetail.R.id.cb_select));
  }
}
