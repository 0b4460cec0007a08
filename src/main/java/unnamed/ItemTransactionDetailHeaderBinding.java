/*
 * Binding of the wallet module's item_transaction_detail_header layout, exposing a title and a
 * content text view found by id. With no variables or observed fields, every binding hook is a
 * stub. Callers get an instance from bind on an existing view or from inflate, which builds the
 * view and then binds it.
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

/** Binding of layout item_transaction_detail_header: the views that its callers use, found by id. */
public class ItemTransactionDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  public ItemTransactionDetailHeaderBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Zero local fields means nothing is observed; setRootTag below lets the binding be found from
    // the root view.
    super(bindingComponent, root, 0);
    this.tvTitle = (TextView) root.findViewById(R.id.tv_title);
    this.tvContent = (TextView) root.findViewById(R.id.tv_content);
    setRootTag(root);
  }

  @NonNull
  public static ItemTransactionDetailHeaderBinding bind(@NonNull View root) {
    // The binding is built directly with a null component rather than through the data binding
    // mapper.
    return new ItemTransactionDetailHeaderBinding(null, root);
  }

  @NonNull
  public static ItemTransactionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent's layout params; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_transaction_detail_header, parent, false);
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
    // Returning false tells the caller that no variable id is accepted.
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
