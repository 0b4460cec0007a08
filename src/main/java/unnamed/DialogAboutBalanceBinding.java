/*
 * Binds dialog_about_balance by hand. The constructor finds four views by id and tags the root
 * with this binding. The data-binding hooks are overridden to do nothing, because the binding has
 * no variables or observed fields. inflate inflates the layout and passes its root to bind, which
 * constructs a new binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;
import com.fd.mod.wallet.R;

/** Binding of layout dialog_about_balance: the views that its callers use, found by id. */
public class DialogAboutBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView balanceKey;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView stateView;

  public DialogAboutBalanceBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Zero local fields, so ViewDataBinding sets up no observed-field slots.
    super(bindingComponent, root, 0);
    this.closeButton = (ImageView) root.findViewById(R.id.close_button);
    this.balanceKey = (TextView) root.findViewById(R.id.balance_key);
    this.recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
    this.stateView = (EmptyView) root.findViewById(R.id.state_view);
    // setRootTag stores this binding on the root view's tag, so DataBindingUtil.getBinding(root)
    // can find it later.
    setRootTag(root);
  }

  @NonNull
  public static DialogAboutBalanceBinding bind(@NonNull View root) {
    return new DialogAboutBalanceBinding(null, root);
  }

  @NonNull
  public static DialogAboutBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below only when asked,
    // and the parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_about_balance, parent, false);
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

  /**
   * Returns false for every id because no variable is declared, so no variable assignment is
   * accepted.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty because there are no binding expressions to evaluate. Callers set the views directly
   * through the fields.
   */
  @Override
  protected void executeBindings() {
  }
}
