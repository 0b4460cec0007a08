/*
 * Wraps a sign_activity_email_verify_activity view tree, either freshly inflated or already
 * existing. Both static inflate methods end in bind, and bind ends in the constructor. The
 * constructor finds the back icon, the container, the help text and the privacy policy text by id,
 * then tags the root. The layout declares no variables, so every ViewDataBinding hook either does
 * nothing or reports that there is nothing to do.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout sign_activity_email_verify_activity: the views that its callers use, found by id. */
public class SignEmailVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPrivacyPolicy;

  public SignEmailVerifyBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.ivBack = (ImageView) root.findViewById(R.id.iv_back);
    this.flContainer = (FrameLayout) root.findViewById(R.id.fl_container);
    this.tvHelp = (TextView) root.findViewById(R.id.tv_help);
    this.tvPrivacyPolicy = (TextView) root.findViewById(R.id.tv_privacy_policy);
    // Stores this binding as the root's tag, which lets DataBindingUtil.getBinding(root) find it
    // later.
    setRootTag(root);
  }

  @NonNull
  public static SignEmailVerifyBinding bind(@NonNull View root) {
    return new SignEmailVerifyBinding(null, root);
  }

  @NonNull
  public static SignEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignEmailVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root the parent's layout params, but the root is never
    // attached here. addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.sign_activity_email_verify_activity, parent, false);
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
    // Returns false for every id, which tells the caller that the layout has no such variable.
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
