/*
 * Binds the title view of layout layout_switch_account_title and leaves the handling of its
 * AccountGroups to a subclass. inflate builds the views, adds them to the parent when asked, then
 * hands the root to bind, which builds the subclass with no binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout layout_switch_account_title: the views that its callers use, found by id. */
public abstract class AccountGroupsBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * Assigned only by a subclass's setAccountGroups, so it stays null until then.
   */
  @Nullable
  protected com.fd.mod.login.model.AccountGroups accountGroups;

  public AccountGroupsBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setAccountGroups(@Nullable com.fd.mod.login.model.AccountGroups accountGroups);

  @NonNull
  public static AccountGroupsBindingBase bind(@NonNull View root) {
    return new AccountGroupsBinding(null, root);
  }

  @NonNull
  public static AccountGroupsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the parent only supplies layout params, and the root is
    // then added by hand below.
    View root = inflater.inflate(R.layout.layout_switch_account_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Builds an AccountGroupsBinding over the inflated root.
    return bind(root);
  }
}
