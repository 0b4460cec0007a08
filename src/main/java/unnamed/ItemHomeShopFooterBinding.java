/*
 * View binding for item_home_shop_footer that holds only the inflated root view; inflate builds
 * the view and passes it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brimeto.android.R;

public final class ItemHomeShopFooterBinding implements RootViewBinding {
  @NonNull
  public final View rootView;

  public ItemHomeShopFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopFooterBinding bind(@NonNull View rootView) {
    if (rootView != null) {
      return new ItemHomeShopFooterBinding(rootView);
    }
    // Reached only when rootView is null; if reportNull returns, bind returns null.
    Preconditions3.reportNull("rootView");
    return null;
  }

  @NonNull
  public static ItemHomeShopFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards, so the parent still
    // supplies layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_home_shop_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
