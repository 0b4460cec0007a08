/*
 * Wraps the root of the switch confirmation layout as a ViewDataBinding that holds no child views
 * and no variables. Both inflate forms end in bind, which builds a new binding around the root.
 * The overrides leave nothing to bind, so hasPendingBindings stays false and executeBindings does
 * nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout dialog_switch_confirm: the views that its callers use, found by id. */
public class DialogSwitchConfirmBinding extends ViewDataBinding {
  public DialogSwitchConfirmBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // There are zero local fields, so there is no observable for onFieldChange to report.
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @NonNull
  public static DialogSwitchConfirmBinding bind(@NonNull View root) {
    return new DialogSwitchConfirmBinding(null, root);
  }

  @NonNull
  public static DialogSwitchConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent supplies the layout parameters. The
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_switch_confirm, parent, false);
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
