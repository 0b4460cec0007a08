/*
 * Keeps direct references to six views of the item_wallet_transaction layout, each found by id
 * once in the constructor, so callers can fill a row without searching the tree again. Both
 * inflate overloads end in bind, which wraps a given root in a new instance with a null binding
 * component. The layout declares no variables or expressions, so each data-binding lifecycle
 * override is either empty or returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.wallet.R;

/** Binding of layout item_wallet_transaction: the views that its callers use, found by id. */
public class ItemWalletTransactionBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final LinearLayout goodsContainer;

  public ItemWalletTransactionBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Zero local observable fields are passed, so nothing here is watched for changes.
    super(bindingComponent, root, 0);
    // A missing id leaves its field null, and a view of another class at that id makes the cast
    // throw ClassCastException during construction.
    this.titleText = (TextView) root.findViewById(R.id.title_text);
    this.timeText = (TextView) root.findViewById(R.id.time_text);
    this.amountText = (TextView) root.findViewById(R.id.amount_text);
    this.balanceText = (TextView) root.findViewById(R.id.balance_text);
    this.remarkText = (TextView) root.findViewById(R.id.remark_text);
    this.goodsContainer = (LinearLayout) root.findViewById(R.id.goods_container);
    // Records this binding in the root view's tag, so the data-binding library can find it for
    // that view later.
    setRootTag(root);
  }

  @NonNull
  public static ItemWalletTransactionBinding bind(@NonNull View root) {
    return new ItemWalletTransactionBinding(null, root);
  }

  @NonNull
  public static ItemWalletTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout parameters and attaching is
    // done by hand just below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_wallet_transaction, parent, false);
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
