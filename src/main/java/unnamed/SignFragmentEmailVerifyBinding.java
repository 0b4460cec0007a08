/*
 * Wraps a sign_fragment_email_verify view tree and exposes its money text, tips container, email
 * input, error text, continue button and Gmail button. Each static factory leads to the
 * constructor, which finds these views once by id and tags the root with the binding. There are no
 * variables or observed fields, so the ViewDataBinding overrides are empty or return false.
 * Callers write to the views directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout sign_fragment_email_verify: the views that its callers use, found by id. */
public class SignFragmentEmailVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView moneyText;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView gmailButton;

  public SignFragmentEmailVerifyBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // A local field count of zero means the binding observes no objects, so onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0);
    this.moneyText = (TextView) root.findViewById(R.id.money_text);
    this.tipsContainer = (LinearLayout) root.findViewById(R.id.tips_container);
    this.emailInput = (EditText) root.findViewById(R.id.email_input);
    this.errorText = (TextView) root.findViewById(R.id.error_text);
    this.continueButton = (TextView) root.findViewById(R.id.continue_button);
    this.gmailButton = (TextView) root.findViewById(R.id.gmail_button);
    setRootTag(root);
  }

  @NonNull
  public static SignFragmentEmailVerifyBinding bind(@NonNull View root) {
    // Builds a new binding on every call, with no binding component. It does not reuse a binding
    // already tagged on root.
    return new SignFragmentEmailVerifyBinding(null, root);
  }

  @NonNull
  public static SignFragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignFragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false and applied afterwards through addView, so the
    // binding is always created on a root that has already been inflated.
    View root = inflater.inflate(R.layout.sign_fragment_email_verify, parent, false);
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
    // Always false, because executeBindings has nothing to write to the views.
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
