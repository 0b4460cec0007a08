/*
 * View binding for the pickup point info window layout. inflate creates the layout, and bind looks
 * up the required distance TextView under the root, returning a binding that holds the root
 * LinearLayout and that TextView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.mod.trade.TradeResIds;

public final class PickupPointInfoWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDistance;

  public PickupPointInfoWindowBinding(@NonNull LinearLayout root, @NonNull TextView tvDistance) {
    this.root = root;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupPointInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupPointInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view itself when attachToParent is true, so
    // parent must not be null in that case.
    View root = inflater.inflate(TradeResIds.layout.layout_pickup_point_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupPointInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path, with id still holding
    // the missing view's id.
    missingId: {
      id = TradeResIds.id.tv_distance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind expects the root of the layout to be one.
      return new PickupPointInfoWindowBinding((LinearLayout) rootView, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // This line is reached only if ViewBindingErrors.fail returns normally.
    return null;
  }
}
