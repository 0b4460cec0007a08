/*
 * Wraps an inflated item_wallet_banner view tree and looks up its single banner image view once,
 * so callers can load an image into it directly. Both inflate overloads inflate without attaching,
 * add the root to the parent by hand when asked, and then pass the view to bind, which builds the
 * binding with a null component. The layout has no variables, so each data-binding hook does
 * nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.wallet.R;

/** Binding of layout item_wallet_banner: the views that its callers use, found by id. */
public class ItemWalletBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  public ItemWalletBannerBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The lookup runs once per binding. Callers reuse this field instead of searching the tree
    // again.
    this.bannerImage = (ImageView) root.findViewById(R.id.banner_image);
    setRootTag(root);
  }

  @NonNull
  public static ItemWalletBannerBinding bind(@NonNull View root) {
    return new ItemWalletBannerBinding(null, root);
  }

  @NonNull
  public static ItemWalletBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the banner root and not the parent.
    View root = inflater.inflate(R.layout.item_wallet_banner, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
