/*
 * Holds four views of the item_yep_balance_header layout, found by id in the constructor. The two
 * inflate overloads share one path: inflate with attachToRoot false, optionally add the root to
 * parent by hand, then bind, which constructs an instance with a null component. The layout
 * declares no variables, so the lifecycle overrides are empty or return false.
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

/** Binding of layout item_yep_balance_header: the views that its callers use, found by id. */
public class ItemYepBalanceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView withdrawButton;

  @NonNull
  public final TextView emptyView;

  public ItemYepBalanceHeaderBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // 0 means no observable local fields.
    super(bindingComponent, root, 0);
    // A missing id leaves that field null, and another view class at the id makes the cast throw
    // ClassCastException.
    this.icon = (ImageView) root.findViewById(R.id.icon);
    this.balanceText = (TextView) root.findViewById(R.id.balance_text);
    this.withdrawButton = (TextView) root.findViewById(R.id.withdraw_button);
    this.emptyView = (TextView) root.findViewById(R.id.empty_view);
    // Records this binding on the root's tag for later lookup from the view.
    setRootTag(root);
  }

  @NonNull
  public static ItemYepBalanceHeaderBinding bind(@NonNull View root) {
    return new ItemYepBalanceHeaderBinding(null, root);
  }

  @NonNull
  public static ItemYepBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYepBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_yep_balance_header, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent, otherwise addView throws NullPointerException.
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
