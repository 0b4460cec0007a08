/*
 * Finds the seven views of activity_create_text_post by id when constructed and keeps this binding
 * on the root. The layout has no variables, so setVariable refuses every id, hasPendingBindings
 * always reports false and executeBindings does nothing. The inflate and bind helpers go through
 * DataBindingUtil and return its result as this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding of activity_create_text_post: the views that its screen reads. */
public class CreateTextPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final View headerView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  public CreateTextPostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Ids come from the item detail module's resources. If an id is missing from the inflated
    // layout, its field is left null, because findViewById returns null when nothing matches.
    this.backButton = root.findViewById(com.fd.mod.itemdetail.R.id.back_button);
    this.submitButton = root.findViewById(com.fd.mod.itemdetail.R.id.submit_button);
    this.inputContainer = root.findViewById(com.fd.mod.itemdetail.R.id.input_container);
    this.headerView = root.findViewById(com.fd.mod.itemdetail.R.id.header_view);
    this.inputEditText = root.findViewById(com.fd.mod.itemdetail.R.id.input_edit_text);
    this.hintText = root.findViewById(com.fd.mod.itemdetail.R.id.hint_text);
    this.countText = root.findViewById(com.fd.mod.itemdetail.R.id.count_text);
    setRootTag(root);
    // Only schedules a rebind. With executeBindings empty, that pass changes no view.
    invalidateAll();
  }

  @NonNull
  public static CreateTextPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, com.fd.mod.itemdetail.R.layout.activity_create_text_post, parent, attachToParent);
  }

  @NonNull
  public static CreateTextPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container. The
    // caller attaches the view itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  public static CreateTextPostBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }

  @Override
  public void invalidateAll() {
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
