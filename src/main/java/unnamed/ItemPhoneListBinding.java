/*
 * Binds phone_text and desc_text of layout_phone_list_item by constructing the binding directly
 * instead of going through data binding's layout mapping. inflate inflates the view detached, adds
 * it to parent if asked, then binds. bind always creates a new instance, even for a view already
 * tagged with a binding. The class has no variables and no dirty state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout layout_phone_list_item: the views that its callers use, found by id. */
public class ItemPhoneListBinding extends ViewDataBinding {
  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView descText;

  public ItemPhoneListBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.phoneText = (TextView) root.findViewById(R.id.phone_text);
    this.descText = (TextView) root.findViewById(R.id.desc_text);
    setRootTag(root);
  }

  @NonNull
  public static ItemPhoneListBinding bind(@NonNull View root) {
    // Passes a null component, and a repeated call on the same root overwrites the root's tag with
    // the newer binding.
    return new ItemPhoneListBinding(null, root);
  }

  @NonNull
  public static ItemPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_phone_list_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is created after the view has been added, so the view is already in parent when
    // the binding exists.
    return bind(root);
  }

  @Override
  public void invalidateAll() {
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
