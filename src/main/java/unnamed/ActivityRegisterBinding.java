/*
 * Finds the six views of the login module's activity_register layout by id: close and email
 * buttons, title, phone input, continue button and a container for other sign-in options. Both
 * inflate overloads build the view tree and then delegate to bind. bind wraps the root in a new
 * binding with a null component. No variables or bound expressions exist, so the binding hooks all
 * report no work.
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

/** Binding of layout activity_register: the views that its callers use, found by id. */
public class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView emailButton;

  @NonNull
  public final FrameLayout thirdSignContainer;

  /**
   * Each lookup is cast to its field type, so a view of another kind throws ClassCastException. A
   * missing id leaves the field null.
   */
  public ActivityRegisterBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.closeButton = (ImageView) root.findViewById(R.id.close_button);
    this.titleText = (TextView) root.findViewById(R.id.title_text);
    this.phoneInput = (EditText) root.findViewById(R.id.phone_input);
    this.continueButton = (TextView) root.findViewById(R.id.continue_button);
    this.emailButton = (TextView) root.findViewById(R.id.email_button);
    this.thirdSignContainer = (FrameLayout) root.findViewById(R.id.third_sign_container);
    // Stores this binding as the root's tag for the data binding library.
    setRootTag(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View root) {
    // A new binding is built on every call; no existing binding is reused here.
    return new ActivityRegisterBinding(null, root);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, no parent is touched, and the root's XML layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives the root layout parameters from parent without adding it
    // yet.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is ever dirty, so executePendingBindings has no work.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id is rejected.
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
