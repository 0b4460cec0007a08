/*
 * Gives the list, the state view and the included title bar of activity_phone_list. The
 * constructor finds them by id. The rest of ViewDataBinding's cycle does nothing, since the layout
 * has no variables.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;
import com.fd.mod.login.R;

/** Binding of layout activity_phone_list: the views that its callers use, found by id. */
public class PhoneListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView statusView;

  @NonNull
  public final TitleCommonBinding titleLayout;

  public PhoneListBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
    this.statusView = (EmptyView) root.findViewById(R.id.status_view);
    // The title bar is an included layout, so it gets its own binding, built on the view with id
    // title_layout.
    this.titleLayout = TitleCommonBinding.bind(root.findViewById(R.id.title_layout));
    setRootTag(root);
  }

  @NonNull
  public static PhoneListBinding bind(@NonNull View root) {
    // Always builds a new binding with no component, even if the view already holds one.
    return new PhoneListBinding(null, root);
  }

  @NonNull
  public static PhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root view. It is added to parent
    // afterwards when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is bound, so there is never pending work.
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
