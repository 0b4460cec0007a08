/*
 * Abstract base for the layout_item_quick_sign row, which has a sign-in type image and a value
 * text. The static bind method returns a SignInfoBindingImpl built over the root, and inflate
 * routes through bind. The info field holds the SignInfo variable; storing it and showing it is
 * left to the subclass's setInfo.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout layout_item_quick_sign: the views that its callers use, found by id. */
public abstract class SignInBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView signInTypeImage;

  @NonNull
  public final TextView showValueText;

  @Nullable
  protected com.fd.mod.login.model.SignInfo info;

  /**
   * Receives views that the subclass has already looked up, and keeps them as final fields.
   */
  public SignInBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView signInTypeImage, TextView showValueText) {
    super(bindingComponent, root, localFieldCount);
    this.signInTypeImage = signInTypeImage;
    this.showValueText = showValueText;
  }

  public abstract void setInfo(@Nullable com.fd.mod.login.model.SignInfo info);

  @NonNull
  public static SignInBaseBinding bind(@NonNull View root) {
    // The concrete type is always SignInfoBindingImpl, created with no binding component.
    return new SignInfoBindingImpl(null, root);
  }

  @NonNull
  public static SignInBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done afterwards by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_quick_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
