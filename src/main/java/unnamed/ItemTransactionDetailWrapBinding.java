/*
 * Wraps an inflated item_transaction_detail_wrap view tree and looks up its title, content and
 * remark text views once, so callers can set them directly. Both inflate overloads end in bind,
 * which calls the public constructor with a null binding component. The layout has no binding
 * variables, so each data-binding hook does nothing, reports nothing pending and accepts no
 * variable.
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

/** Binding of layout item_transaction_detail_wrap: the views that its callers use, found by id. */
public class ItemTransactionDetailWrapBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView remarkText;

  public ItemTransactionDetailWrapBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // The 0 tells the base class that this binding observes no local fields.
    super(bindingComponent, root, 0);
    this.titleText = (TextView) root.findViewById(R.id.title_text);
    this.contentText = (TextView) root.findViewById(R.id.content_text);
    this.remarkText = (TextView) root.findViewById(R.id.remark_text);
    setRootTag(root);
  }

  @NonNull
  public static ItemTransactionDetailWrapBinding bind(@NonNull View root) {
    return new ItemTransactionDetailWrapBinding(null, root);
  }

  @NonNull
  public static ItemTransactionDetailWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionDetailWrapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than the parent, so
    // the binding below wraps the item's own view.
    View root = inflater.inflate(R.layout.item_transaction_detail_wrap, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The one-argument overload passes false, so
      // it never reaches this line.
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
