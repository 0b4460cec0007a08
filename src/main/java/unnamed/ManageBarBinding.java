/*
 * View binding for a layout whose root is a LinearLayout holding one button text view. inflate
 * creates the views without attaching them, then calls bind. bind finds the button by id and casts
 * the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of drafts_manage_bar: the views that its screen reads. */
public final class ManageBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView manageButton;

  private ManageBarBinding(@NonNull LinearLayout rootView, @NonNull TextView manageButton) {
    this.rootView = rootView;
    this.manageButton = manageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs for its cast; attaching happens separately below.
    View root = inflater.inflate(com.fd.mod.itemdetail.R.layout.drafts_manage_bar, parent, false);
    if (attachToParent) {
      // Requesting attachment needs a non-null parent; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageBarBinding bind(@NonNull View rootView) {
    TextView manageButton = rootView.findViewById(com.fd.mod.itemdetail.R.id.manage_button);
    // findViewById gives null if the id is absent, and the cast throws if the layout's root is
    // another view type.
    return new ManageBarBinding((LinearLayout) rootView, manageButton);
  }
}
