/*
 * Finds the ten views of layout activity_mail_sign in its constructor, from back through tvSubmit,
 * and stores this binding on the root. It binds no variables and observes no fields, so the
 * data-binding overrides are empty or return false. bind builds a new binding around a view, with
 * no component and no mapper. inflate builds the tree, attaches it on request and then calls bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout activity_mail_sign: the views that its callers use, found by id. */
public class ActivityMailSignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final FrameLayout flPhoneCode;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final FrameLayout flPsd;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView eyePsd;

  @NonNull
  public final TextView psdTips;

  @NonNull
  public final TextView forgetPsd;

  @NonNull
  public final TextView tvSubmit;

  public ActivityMailSignBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // 0 local fields, so nothing is observed; views are looked up only after super has run.
    super(bindingComponent, root, 0);
    // Each cast needs the view with that id to have the field's type, else ClassCastException.
    this.back = (ImageView) root.findViewById(R.id.back);
    this.tvEmail = (TextView) root.findViewById(R.id.tv_email);
    this.flPhoneCode = (FrameLayout) root.findViewById(R.id.fl_phone_code);
    this.edtEmail = (EditText) root.findViewById(R.id.edt_email);
    this.flPsd = (FrameLayout) root.findViewById(R.id.fl_psd);
    this.edtPassword = (EditText) root.findViewById(R.id.edt_password);
    this.eyePsd = (ImageView) root.findViewById(R.id.eye_psd);
    this.psdTips = (TextView) root.findViewById(R.id.psd_tips);
    this.forgetPsd = (TextView) root.findViewById(R.id.forget_psd);
    this.tvSubmit = (TextView) root.findViewById(R.id.tv_submit);
    // Stores this binding on the root view so the library can find it from there.
    setRootTag(root);
  }

  @NonNull
  public static ActivityMailSignBinding bind(@NonNull View root) {
    // Makes a new binding on every call, with no check for one already on the view.
    return new ActivityMailSignBinding(null, root);
  }

  @NonNull
  public static ActivityMailSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens next and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mail_sign, parent, false);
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
