/*
 * Declares the phone-verify screen's views and a phoneNumber variable, and leaves setPhoneNumber
 * and the binding hooks to a concrete subclass. The constructor only stores views that the
 * subclass has already found. bind builds that subclass, LoginPhoneVerifyBinding, on a root.
 * inflate inflates the layout unattached and adds it to the parent itself before binding.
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

/** Binding of layout activity_switch_phone_verify: the views that its callers use, found by id. */
public abstract class ActivitySwitchPhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final PhoneCodeView viewPhoneCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendTips;

  @NonNull
  public final TextView tvGoOn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleVerify;

  @NonNull
  public final View viewLine;

  /**
   * Held for subclasses; it stays null until something assigns it.
   */
  @Nullable
  protected String phoneNumber;

  public ActivitySwitchPhoneVerifyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView back, PhoneCodeView viewPhoneCode, TextView tvPhone, TextView tvSendTips, TextView tvGoOn, TextView tvTitle, TextView tvTitleVerify, View viewLine) {
    // localFieldCount comes from the subclass, which decides how many observables it tracks.
    super(bindingComponent, root, localFieldCount);
    this.back = back;
    this.viewPhoneCode = viewPhoneCode;
    this.tvPhone = tvPhone;
    this.tvSendTips = tvSendTips;
    this.tvGoOn = tvGoOn;
    this.tvTitle = tvTitle;
    this.tvTitleVerify = tvTitleVerify;
    this.viewLine = viewLine;
  }

  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @NonNull
  public static ActivitySwitchPhoneVerifyBinding bind(@NonNull View root) {
    // A null component means the default binding component is not used here.
    return new LoginPhoneVerifyBinding(null, root);
  }

  @NonNull
  public static ActivitySwitchPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, not the parent; it
    // is added below only when asked.
    View root = inflater.inflate(R.layout.activity_switch_phone_verify, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
