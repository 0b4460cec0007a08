/*
 * Concrete binding of item_transaction_detail_notice that passes the root and two text views found
 * by id to ItemTransactionDetailNoticeBinding; every binding hook is a stub because it has no
 * variables.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.wallet.R;

/** Binding of layout item_transaction_detail_notice: the views that its callers use, found by id. */
public class ItemTransactionDetailNoticeBinding2 extends ItemTransactionDetailNoticeBinding {
  public ItemTransactionDetailNoticeBinding2(@Nullable Object bindingComponent, @NonNull View root) {
    // The root itself is cast to LinearLayout, then message_view and title_view follow in that
    // order, which must match the superclass constructor's parameters.
    super(bindingComponent, root, 0,
        (LinearLayout) root,
        (TextView) root.findViewById(R.id.message_view),
        (TextView) root.findViewById(R.id.title_view));
    setRootTag(root);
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
    // Returning false rejects every variable id.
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
