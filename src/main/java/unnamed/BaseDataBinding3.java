/*
 * Binding for the sign-in-others layout, exposing an actions row and two action images. inflate
 * creates the view tree, and bind wraps a root in an ItemActionBinding, the concrete type this
 * class returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout layout_sign_in_others: the views that its callers use, found by id. */
public abstract class BaseDataBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView firstActionImage;

  @NonNull
  public final ImageView secondActionImage;

  @Nullable
  protected ActionViewModel viewModel;

  public BaseDataBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, LinearLayout actionsLayout, ImageView firstActionImage, ImageView secondActionImage) {
    super(bindingComponent, root, localFieldCount);
    this.actionsLayout = actionsLayout;
    this.firstActionImage = firstActionImage;
    this.secondActionImage = secondActionImage;
  }

  public abstract void setViewModel(@Nullable ActionViewModel viewModel);

  @NonNull
  public static BaseDataBinding3 bind(@NonNull View root) {
    // Passes null as the binding component, so no DataBindingComponent reaches the new binding.
    return new ItemActionBinding(null, root);
  }

  @NonNull
  public static BaseDataBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent still supplies layout params, then adds the
    // root to parent itself only when attachToParent is true; either way the returned binding
    // wraps the same root.
    View root = inflater.inflate(R.layout.layout_sign_in_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
