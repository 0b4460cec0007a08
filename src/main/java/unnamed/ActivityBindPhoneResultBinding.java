/*
 * Finds the bind-phone result page's five views in the root by id, in the constructor. bind wraps
 * an existing root, and inflate creates one and then delegates to bind. No variables or
 * expressions are bound, so the rebind hooks do nothing.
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

/** Binding of layout activity_bind_phone_result: the views that its callers use, found by id. */
public class ActivityBindPhoneResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView verifyButton;

  public ActivityBindPhoneResultBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The casts state each view's expected type; if the layout uses another widget class under the
    // same id, construction throws ClassCastException.
    this.backButton = (ImageView) root.findViewById(R.id.back_button);
    this.titleText = (TextView) root.findViewById(R.id.title_text);
    this.subtitleText = (TextView) root.findViewById(R.id.subtitle_text);
    this.phoneNumberText = (TextView) root.findViewById(R.id.phone_number_text);
    this.verifyButton = (TextView) root.findViewById(R.id.verify_button);
    // Tags the root so ViewDataBinding can map the view back to this binding.
    setRootTag(root);
  }

  @NonNull
  public static ActivityBindPhoneResultBinding bind(@NonNull View root) {
    return new ActivityBindPhoneResultBinding(null, root);
  }

  @NonNull
  public static ActivityBindPhoneResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes are dropped by LayoutInflater; the
    // caller sizes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone_result, parent, false);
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
