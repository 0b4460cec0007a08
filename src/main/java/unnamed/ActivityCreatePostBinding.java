/*
 * Binds activity_create_post from the itemdetail module, finding five views by id. Its inflate and
 * bind go through DataBindingUtil, which picks the binding class for the layout from the library's
 * registry. invalidateAll only asks for a rebind and executeBindings runs nothing, so
 * hasPendingBindings stays false throughout.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;

/** Data binding of activity_create_post: the views that its screen reads. */
public class ActivityCreatePostBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final TextView cameraButton;

  @NonNull
  public final TextView mediaButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView postWall;

  public ActivityCreatePostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.loadingView = root.findViewById(com.fd.mod.itemdetail.R.id.loading_view);
    this.cameraButton = root.findViewById(com.fd.mod.itemdetail.R.id.camera_button);
    this.mediaButton = root.findViewById(com.fd.mod.itemdetail.R.id.media_button);
    this.closeButton = root.findViewById(com.fd.mod.itemdetail.R.id.close_button);
    this.postWall = root.findViewById(com.fd.mod.itemdetail.R.id.post_wall);
    setRootTag(root);
    // Schedules one rebind once the views are found; that rebind runs the empty executeBindings.
    invalidateAll();
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id selects the binding class, and the generic return type is inferred as this
    // class.
    return DataBindingUtil.inflate(inflater, com.fd.mod.itemdetail.R.layout.activity_create_post, parent, attachToParent);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCreatePostBinding bind(@NonNull View view) {
    // Finds the layout from the view's own tag, so the view must be the root of an inflated layout
    // whose binding class is this one.
    return DataBindingUtil.bind(view);
  }

  @Override
  public void invalidateAll() {
    // There is no dirty state to set, so this only requests a rebind.
    requestRebind();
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
