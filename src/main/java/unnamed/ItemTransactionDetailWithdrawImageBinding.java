/*
 * Binding of the wallet module's item_transaction_detail_withdraw_image layout: status, time and
 * description texts, an image container, a wallet hint and a link text, each found by id. There
 * are no variables or observed fields, so invalidate, rebind and setVariable do nothing. bind
 * constructs it directly with a null component, and inflate builds the view tree before delegating
 * to bind.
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

/** Binding of layout item_transaction_detail_withdraw_image: the views that its callers use, found by id. */
public class ItemTransactionDetailWithdrawImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView walletHint;

  @NonNull
  public final TextView linkText;

  public ItemTransactionDetailWithdrawImageBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Zero local fields means nothing is observed.
    super(bindingComponent, root, 0);
    // Each of the six lookups is cast to its field's type, and any id whose view has another type
    // throws ClassCastException here.
    this.statusText = (TextView) root.findViewById(R.id.status_text);
    this.timeText = (TextView) root.findViewById(R.id.time_text);
    this.descText = (TextView) root.findViewById(R.id.desc_text);
    this.imageContainer = (LinearLayout) root.findViewById(R.id.image_container);
    this.walletHint = (TextView) root.findViewById(R.id.wallet_hint);
    this.linkText = (TextView) root.findViewById(R.id.link_text);
    // setRootTag ties this binding to the root so the binding can later be found from the view.
    setRootTag(root);
  }

  @NonNull
  public static ItemTransactionDetailWithdrawImageBinding bind(@NonNull View root) {
    // The binding is built directly, bypassing the data binding mapper.
    return new ItemTransactionDetailWithdrawImageBinding(null, root);
  }

  @NonNull
  public static ItemTransactionDetailWithdrawImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionDetailWithdrawImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; with attachToParent true, addView
    // attaches it and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_transaction_detail_withdraw_image, parent, false);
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
    // Returning false rejects every variable id, because the layout declares none.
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
