/*
 * Abstract binding base of the switch-account row. It holds ten views and the accountInfo
 * variable, which the concrete subclass fills through setAccountInfo. bind always builds an
 * AccountItemBinding for the given root. inflate inflates the layout without attaching it, adds it
 * to the parent when asked, then calls bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout layout_switch_account_item: the views that its callers use, found by id. */
public abstract class ItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final ImageView loginTypeIcon;

  @NonNull
  public final LinearLayout currentAccountLayout;

  @NonNull
  public final LinearLayout otherAccountLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView currentAccountText;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final TextView visitTimeText;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView walletText;

  /**
   * Protected so the subclass can read the stored account while it binds.
   */
  @Nullable
  protected com.fd.mod.login.model.AccountInfo accountInfo;

  /**
   * The views come in already found, and localFieldCount passes straight to ViewDataBinding.
   */
  public ItemGroupBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, FrameLayout actionLayout, ImageView loginTypeIcon, LinearLayout currentAccountLayout, LinearLayout otherAccountLayout, TextView nameText, TextView currentAccountText, TextView deviceText, TextView visitTimeText, TextView switchText, TextView walletText) {
    super(bindingComponent, root, localFieldCount);
    this.actionLayout = actionLayout;
    this.loginTypeIcon = loginTypeIcon;
    this.currentAccountLayout = currentAccountLayout;
    this.otherAccountLayout = otherAccountLayout;
    this.nameText = nameText;
    this.currentAccountText = currentAccountText;
    this.deviceText = deviceText;
    this.visitTimeText = visitTimeText;
    this.switchText = switchText;
    this.walletText = walletText;
  }

  public abstract void setAccountInfo(@Nullable com.fd.mod.login.model.AccountInfo accountInfo);

  @NonNull
  public static ItemGroupBinding bind(@NonNull View root) {
    // Builds a new binding on each call rather than looking up one already stored for the view, so
    // two calls on the same root give two bindings.
    return new AccountItemBinding(null, root);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.layout_switch_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
