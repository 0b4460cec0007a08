/*
 * Binds the trade_item_placeholder_retry layout to its ConstraintLayout root and two TextViews.
 * Inflation attaches the root to the parent only on request, then bind looks up tv_refresh and
 * then tv_retry. The first one missing stops the lookup, and its resource name is reported through
 * ErrorHelper.fail.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlaceholderRetryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRetry;

  public PlaceholderRetryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRefresh,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.tvRefresh = tvRefresh;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added by addView rather
    // than by the inflater.
    View root = inflater.inflate(com.fd.mod.trade.R.layout.trade_item_placeholder_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderRetryBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, and the resource name below is read from
    // it.
    missingId: {
      id = com.fd.mod.trade.R.id.tv_refresh;
      TextView tvRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = com.fd.mod.trade.R.id.tv_retry;
      TextView tvRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new PlaceholderRetryBinding((ConstraintLayout) rootView, tvRefresh, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
