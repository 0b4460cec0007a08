/*
 * Wraps the single text view of the item_wallet_transaction_empty layout in a binding. Inflation
 * always ends in bind, which builds an instance around the root with a null component. The layout
 * binds nothing, so the lifecycle overrides are empty or return false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.wallet.R;

/** Binding of layout item_wallet_transaction_empty: the views that its callers use, found by id. */
public class ItemWalletTransactionEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  public ItemWalletTransactionEmptyBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Null if the tree has no empty_text id, and a view of another class there makes the cast
    // throw.
    this.emptyText = (TextView) root.findViewById(R.id.empty_text);
    setRootTag(root);
  }

  @NonNull
  public static ItemWalletTransactionEmptyBinding bind(@NonNull View root) {
    return new ItemWalletTransactionEmptyBinding(null, root);
  }

  @NonNull
  public static ItemWalletTransactionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTransactionEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_wallet_transaction_empty, parent, false);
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
