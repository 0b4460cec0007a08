/*
 * Finds the five views of layout activity_mail_send_reset_code in its constructor and stores this
 * binding on the root. It binds no variables and observes no fields, so every data-binding
 * override is empty or returns false. bind wraps a view in a new binding, without a component or
 * the mapper. inflate builds the tree, attaches it on request, then calls bind.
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

/** Binding of layout activity_mail_send_reset_code: the views that its callers use, found by id. */
public class ActivityMailSendResetCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout flEmail;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSubmit;

  public ActivityMailSendResetCodeBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // 0 local fields, so nothing is observed.
    super(bindingComponent, root, 0);
    // Each cast needs the view with that id to have the field's type, else ClassCastException.
    this.back = (ImageView) root.findViewById(R.id.back);
    this.flEmail = (FrameLayout) root.findViewById(R.id.fl_email);
    this.edtEmail = (EditText) root.findViewById(R.id.edt_email);
    this.tvError = (TextView) root.findViewById(R.id.tv_error);
    this.tvSubmit = (TextView) root.findViewById(R.id.tv_submit);
    // Stores this binding on the root view.
    setRootTag(root);
  }

  @NonNull
  public static ActivityMailSendResetCodeBinding bind(@NonNull View root) {
    // Makes a new binding on each call, even on a view that is already bound.
    return new ActivityMailSendResetCodeBinding(null, root);
  }

  @NonNull
  public static ActivityMailSendResetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailSendResetCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the next step adds it, and that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mail_send_reset_code, parent, false);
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
    // Never pending, since nothing is bound by data.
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
