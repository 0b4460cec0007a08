/*
 * Binding of the wallet module's item_transaction_detail_present_progress layout, exposing one
 * title text view found by id. With no variables or observed fields, every binding hook is empty
 * or negative. bind builds it directly on an existing view, and inflate inflates the layout and
 * then calls bind.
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

/** Binding of layout item_transaction_detail_present_progress: the views that its callers use, found by id. */
public class ItemTransactionDetailPresentProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  public ItemTransactionDetailPresentProgressBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Zero local fields means nothing is observed.
    super(bindingComponent, root, 0);
    // The cast throws ClassCastException if the view with this id is not a TextView.
    this.titleText = (TextView) root.findViewById(R.id.title_text);
    setRootTag(root);
  }

  @NonNull
  public static ItemTransactionDetailPresentProgressBinding bind(@NonNull View root) {
    // A null component is passed, so the data binding mapper is not involved.
    return new ItemTransactionDetailPresentProgressBinding(null, root);
  }

  @NonNull
  public static ItemTransactionDetailPresentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionDetailPresentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; it is attached separately when asked, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_transaction_detail_present_progress, parent, false);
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
