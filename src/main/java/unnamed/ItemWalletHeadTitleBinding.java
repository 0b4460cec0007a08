/*
 * Wraps an inflated item_wallet_head_title view tree and looks up its title text and help image
 * views once, so callers can set the title and attach a click handler to the help icon. Both
 * inflate overloads inflate without attaching, add the root to the parent by hand when asked, and
 * wrap it through bind with a null binding component. With no variables, each data-binding hook
 * does nothing and reports nothing pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.wallet.R;

/** Binding of layout item_wallet_head_title: the views that its callers use, found by id. */
public class ItemWalletHeadTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView helpButton;

  public ItemWalletHeadTitleBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Both lookups search from the root, so the ids must exist inside this layout for the fields
    // to be set.
    this.titleText = (TextView) root.findViewById(R.id.title_text);
    this.helpButton = (ImageView) root.findViewById(R.id.help_button);
    setRootTag(root);
  }

  @NonNull
  public static ItemWalletHeadTitleBinding bind(@NonNull View root) {
    return new ItemWalletHeadTitleBinding(null, root);
  }

  @NonNull
  public static ItemWalletHeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletHeadTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the title root, and the parent is only joined
    // below when requested.
    View root = inflater.inflate(R.layout.item_wallet_head_title, parent, false);
    if (attachToParent) {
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
