/*
 * Holds the email verification result layout's money, email, tips text and tips container views,
 * each looked up by id once at construction. The layout has no variables or observable fields, so
 * every rebind method does nothing or reports nothing pending. bind always builds a new binding,
 * and inflate creates the view and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout sign_fragment_email_verify_result: the views that its callers use, found by id. */
public class VerificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvVerifyTips;

  @NonNull
  public final LinearLayout llTips;

  public VerificationFragmentBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // findViewById searches the whole inflated tree, so each view may sit at any depth under root.
    this.tvMoney = (TextView) root.findViewById(R.id.tv_money);
    this.tvEmail = (TextView) root.findViewById(R.id.tv_email);
    this.tvVerifyTips = (TextView) root.findViewById(R.id.tv_verify_tips);
    this.llTips = (LinearLayout) root.findViewById(R.id.ll_tips);
    // Tags the root with this binding so that DataBindingUtil can find it from the view.
    setRootTag(root);
  }

  @NonNull
  public static VerificationFragmentBinding bind(@NonNull View root) {
    // Does not look for an existing binding, so each call builds a fresh one.
    return new VerificationFragmentBinding(null, root);
  }

  @NonNull
  public static VerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout params, then added by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sign_fragment_email_verify_result, parent, false);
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
