/*
 * Keeps eight views of the activity_phone_verify layout from the login module: back and submit
 * buttons, titles, phone and tip texts, the code entry view and a line view. The abstract base
 * only stores views that a subclass passes in. Its static bind always builds an
 * ItemBindingBaseVerify on the root, and inflate creates the view tree and then delegates to bind.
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
import com.fd.mod.login.view.PhoneCodeView;
import com.fd.mod.login.R;

/** Binding of layout activity_phone_verify: the views that its callers use, found by id. */
public abstract class ActivityPhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final PhoneCodeView codeView;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView sendTipsText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView verifyTitleText;

  @NonNull
  public final View lineView;

  /**
   * Each field keeps the view exactly as the subclass hands it over, and localFieldCount is
   * forwarded to the library unchanged.
   */
  public ActivityPhoneVerifyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView backButton, PhoneCodeView codeView, TextView phoneText, TextView sendTipsText, TextView submitButton, TextView titleText, TextView verifyTitleText, View lineView) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.codeView = codeView;
    this.phoneText = phoneText;
    this.sendTipsText = sendTipsText;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.verifyTitleText = verifyTitleText;
    this.lineView = lineView;
  }

  @NonNull
  public static ActivityPhoneVerifyBinding bind(@NonNull View root) {
    // A new binding is built on every call, with a null binding component. No existing binding on
    // the view is looked up first.
    return new ItemBindingBaseVerify(null, root);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still gives the root layout parameters from parent, but
    // does not add it yet.
    View root = inflater.inflate(R.layout.activity_phone_verify, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
