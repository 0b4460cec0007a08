/*
 * Provides typed fields for the four views of the sign-in dialog layout, plus static factories
 * that inflate or bind that layout. Each shorthand overload fills in DataBindingUtil's default
 * component and delegates to a deprecated overload that takes an explicit component. That overload
 * then calls ViewDataBinding's internal inflate or bind with the im_dialog_sign_in layout id.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.customservice.R;

public abstract class ImDialogSignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters come in the order confirm button, message, icon, title, which differs from the
   * field order, so callers must follow the parameter order.
   */
  public ImDialogSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton, TextView messageText, ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static ImDialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImDialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImDialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImDialogSignInBinding>inflateInternal(inflater, R.layout.im_dialog_sign_in, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImDialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImDialogSignInBinding>inflateInternal(inflater, R.layout.im_dialog_sign_in, null, false, component);
  }

  public static ImDialogSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImDialogSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because ViewDataBinding.bind picks
    // the binding class by the given layout id.
    return (ImDialogSignInBinding)ViewDataBinding.bind(component, view, R.layout.im_dialog_sign_in);
  }
}
