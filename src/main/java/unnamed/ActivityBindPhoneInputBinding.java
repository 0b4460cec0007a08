/*
 * Declares the bind-phone input page's eleven views, which a subclass supplies through the
 * constructor. bind always builds a LoginPhoneBinding. inflate inflates the layout detached, adds
 * the root to the parent if asked, then delegates to bind, so both paths yield the same concrete
 * class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout activity_bind_phone_input: the views that its callers use, found by id. */
public abstract class ActivityBindPhoneInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ConstraintLayout inputBox;

  @NonNull
  public final ConstraintLayout regionButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView regionCodeText;

  @NonNull
  public final TextView regionNameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * localFieldCount goes to ViewDataBinding unchanged. The views are stored exactly as passed,
   * with no null check, so argument order must follow this parameter list: swapping regionCodeText
   * and regionNameText compiles but swaps the fields.
   */
  public ActivityBindPhoneInputBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView nextButton, ConstraintLayout inputBox, ConstraintLayout regionButton, EditText phoneInput, ImageView arrowImage, ImageView backButton, TextView errorText, TextView regionCodeText, TextView regionNameText, TextView subtitleText, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.nextButton = nextButton;
    this.inputBox = inputBox;
    this.regionButton = regionButton;
    this.phoneInput = phoneInput;
    this.arrowImage = arrowImage;
    this.backButton = backButton;
    this.errorText = errorText;
    this.regionCodeText = regionCodeText;
    this.regionNameText = regionNameText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityBindPhoneInputBinding bind(@NonNull View root) {
    // Always a LoginPhoneBinding, which must extend this class, built with no binding component.
    return new LoginPhoneBinding(null, root);
  }

  @NonNull
  public static ActivityBindPhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bind_phone_input, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
