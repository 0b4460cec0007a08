/*
 * Finds the empty view and the list by id, passes them with zero local fields to the superclass,
 * and tags the root. The layout has no expressions or variables, so every data binding hook after
 * the constructor is a no-op.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;
import com.fd.mod.wallet.R;

/** Binding of layout fragment_transaction_list: the views that its callers use, found by id. */
public class FragmentTransactionListBinding2 extends FragmentTransactionListBinding {
  public FragmentTransactionListBinding2(@Nullable Object bindingComponent, @NonNull View root) {
    // The order is positional: empty_view must come before recycler_view to match the superclass
    // parameters.
    super(bindingComponent, root, 0,
        (EmptyView) root.findViewById(R.id.empty_view),
        (RecyclerView) root.findViewById(R.id.recycler_view));
    // Tagging the root lets DataBindingUtil.getBinding return this binding for the view.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so executePendingBindings has nothing to do.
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
