/*
 * Holds the thirteen views of layout activity_mail_reset_code, which a subclass constructor passes
 * in; this abstract class looks nothing up. bind and inflate still return a ready binding by
 * building a ResetPasswordBinding, with no component. inflate creates the tree, attaches it if
 * asked and then hands it to bind. There is no one-argument inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout activity_mail_reset_code: the views that its callers use, found by id. */
public abstract class ActivityMailResetCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final ConstraintLayout clConfirmPassword;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clResetPassword;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivConfirmPasswordEye;

  @NonNull
  public final ImageView ivNewPasswordEye;

  @NonNull
  public final TextView tvResetCodeTips;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  public ActivityMailResetCodeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView tvSubmit, ConstraintLayout clConfirmPassword, ConstraintLayout rootLayout, ConstraintLayout clResetPassword, ConstraintLayout clTitle, EditText etConfirmPassword, EditText etNewPassword, ImageView btnBack, ImageView ivConfirmPasswordEye, ImageView ivNewPasswordEye, TextView tvResetCodeTips, TextView tvError, TextView tvTitle) {
    // localFieldCount goes to ViewDataBinding unchanged. Each field is then set once from the
    // argument of the same name, so callers must pass the views in parameter order.
    super(bindingComponent, root, localFieldCount);
    this.tvSubmit = tvSubmit;
    this.clConfirmPassword = clConfirmPassword;
    this.rootLayout = rootLayout;
    this.clResetPassword = clResetPassword;
    this.clTitle = clTitle;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.btnBack = btnBack;
    this.ivConfirmPasswordEye = ivConfirmPasswordEye;
    this.ivNewPasswordEye = ivNewPasswordEye;
    this.tvResetCodeTips = tvResetCodeTips;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMailResetCodeBinding bind(@NonNull View root) {
    // Builds a new ResetPasswordBinding on every call, with no component and no check for a
    // binding already on the view.
    return new ResetPasswordBinding(null, root);
  }

  @NonNull
  public static ActivityMailResetCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its layout params but not attached. With attachToParent true, the
    // next step needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mail_reset_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
