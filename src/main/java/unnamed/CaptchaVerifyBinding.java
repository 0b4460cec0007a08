/*
 * Abstract binding base for the captcha verification layout: it holds the eight views a concrete
 * subclass passes in, and offers static inflate and bind entry points. The non-deprecated
 * overloads only add the default binding component and forward to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with the activity_captcha_verify layout and cast the
 * result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;
import com.brimeto.android.view.smsconfirmationview.SmsConfirmationView;
import com.githang.statusbar.StatusBarView;

/**
 * <p>This generated class provides base knowledge for the layout.
 *
 * @see R.layout#activity_captcha_verify
 */

public abstract class CaptchaVerifyBinding extends ViewDataBinding {
  @NonNull
  public final SmsConfirmationView smsConfirmationView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView captchaTitleView;

  @NonNull
  public final TextView captchaSubtitleView;

  @NonNull
  public final TextView captchaTipView;

  @NonNull
  public final TextView captchaHintView;

  @NonNull
  public final TextView captchaSubmitView;

  public CaptchaVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmsConfirmationView smsConfirmationView, ImageView imageView, StatusBarView statusBarView,
      TextView captchaTitleView, TextView captchaSubtitleView, TextView captchaTipView,
      TextView captchaHintView, TextView captchaSubmitView) {
    // The superclass receives the component, root and local field count. The view fields below are
    // final and set once here, so the subclass must supply every view in this argument order.
    super(_bindingComponent, _root, _localFieldCount);
    this.smsConfirmationView = smsConfirmationView;
    this.imageView = imageView;
    this.statusBarView = statusBarView;
    this.captchaTitleView = captchaTitleView;
    this.captchaSubtitleView = captchaSubtitleView;
    this.captchaTipView = captchaTipView;
    this.captchaHintView = captchaHintView;
    this.captchaSubmitView = captchaSubmitView;
  }

  @NonNull
  public static CaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, BindingComponents.getDefaultComponent());
  }

  @NonNull
  public static CaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, BindingComponents.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    // The cast relies on the binding created for this layout being a CaptchaVerifyBinding
    // subclass; if it isn't, a ClassCastException is thrown.
    return (CaptchaVerifyBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_captcha_verify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    return (CaptchaVerifyBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_captcha_verify, null, false, component);
  }

  public static CaptchaVerifyBinding bind(@NonNull View view) {
    return bind(view, BindingComponents.getDefaultComponent());
  }

  @Deprecated
  public static CaptchaVerifyBinding bind(@NonNull View view, @Nullable2 Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one, again casting
    // the result.
    return (CaptchaVerifyBinding)ViewDataBinding.bind(component, view, R.layout.activity_captcha_verify);
  }
}
