/*
 * Binds the sign_layout_phone_order_header layout, which exposes only its root and no child views.
 * The static inflate methods inflate the layout, attach it if asked, and hand it to bind, which
 * calls the constructor. The constructor tags the root. There are no variables, so all the
 * ViewDataBinding hooks are empty or return false.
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

/** Binding of layout sign_layout_phone_order_header: the views that its callers use, found by id. */
public class SignLayoutPhoneOrderHeaderBinding extends ViewDataBinding {
  public SignLayoutPhoneOrderHeaderBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Tags the root with this binding so DataBindingUtil can look it up from the view.
    setRootTag(root);
  }

  @NonNull
  public static SignLayoutPhoneOrderHeaderBinding bind(@NonNull View root) {
    return new SignLayoutPhoneOrderHeaderBinding(null, root);
  }

  @NonNull
  public static SignLayoutPhoneOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignLayoutPhoneOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params. Attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.sign_layout_phone_order_header, parent, false);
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
    // Accepts no variable id, so it returns false for every one.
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
