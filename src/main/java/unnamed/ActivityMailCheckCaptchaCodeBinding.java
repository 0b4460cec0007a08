/*
 * Finds the seven views of layout activity_mail_check_captcha_code in its constructor and stores
 * this binding on the root. It extends ViewDataBinding directly but binds no variables and watches
 * no fields, so every data-binding override is empty or returns false. bind wraps a view in a new
 * binding, without a component and without the mapper. inflate builds the tree, attaches it when
 * asked, then calls bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout activity_mail_check_captcha_code: the views that its callers use, found by id. */
public class ActivityMailCheckCaptchaCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final EditText codeFocusView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView verifyButton;

  public ActivityMailCheckCaptchaCodeBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // 0 local fields, so nothing is observed.
    super(bindingComponent, root, 0);
    // Each cast needs the view with that id to have the field's type, else ClassCastException.
    this.backButton = (ImageView) root.findViewById(R.id.back_button);
    this.emailText = (TextView) root.findViewById(R.id.email_text);
    this.codeContainer = (LinearLayout) root.findViewById(R.id.code_container);
    this.codeFocusView = (EditText) root.findViewById(R.id.code_focus_view);
    this.errorText = (TextView) root.findViewById(R.id.error_text);
    this.resendText = (TextView) root.findViewById(R.id.resend_text);
    this.verifyButton = (TextView) root.findViewById(R.id.verify_button);
    // Stores this binding on the root view so the library can find it from there.
    setRootTag(root);
  }

  @NonNull
  public static ActivityMailCheckCaptchaCodeBinding bind(@NonNull View root) {
    // Makes a new binding on every call, with no check for one already on the view.
    return new ActivityMailCheckCaptchaCodeBinding(null, root);
  }

  @NonNull
  public static ActivityMailCheckCaptchaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailCheckCaptchaCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mail_check_captcha_code, parent, false);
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
    // Never pending, because executeBindings has nothing to do.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so any id is refused.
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
