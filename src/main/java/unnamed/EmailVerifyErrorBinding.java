/*
 * Binds the email-verify error layout by hand. The constructor finds the five views by id and tags
 * the root. bind wraps a view that already exists, and inflate builds the view tree first and then
 * binds it. The layout declares no variables, so the data-binding overrides do nothing, accept
 * nothing and report no pending work.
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
import com.fd.mod.login.R;

/** Binding of layout sign_fragment_email_verify_error: the views that its callers use, found by id. */
public class EmailVerifyErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final ImageView btnCancel;

  public EmailVerifyErrorBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.tvEmail = (TextView) root.findViewById(R.id.tv_email);
    this.tvHint = (TextView) root.findViewById(R.id.tv_hint);
    this.tvAction = (TextView) root.findViewById(R.id.tv_action);
    this.tvDismiss = (TextView) root.findViewById(R.id.tv_dismiss);
    this.btnCancel = (ImageView) root.findViewById(R.id.btn_cancel);
    // Tags the root with this binding so it can later be fetched back from the view.
    setRootTag(root);
  }

  @NonNull
  public static EmailVerifyErrorBinding bind(@NonNull View root) {
    return new EmailVerifyErrorBinding(null, root);
  }

  @NonNull
  public static EmailVerifyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerifyErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends its layout params. When attachToParent
    // is true the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.sign_fragment_email_verify_error, parent, false);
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
    // Returns false for every id, since the layout has no variables to take.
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
