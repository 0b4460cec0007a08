/*
 * Data binding for the add-product-link dialog that holds its content layout, close view, and the
 * link input with its clear and confirm buttons. It also holds the orText and savedLinksText
 * labels, a loading layout with its image, and a container for a fragment. The constructor
 * resolves each view once by id from the item-detail module's resources, tags the root with this
 * binding and requests a rebind. No variables or expressions are bound, so the rebind does nothing
 * and the binding never reports pending work. inflate and bind go through DataBindingUtil, which
 * creates or reuses the binding for the layout's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding of note_add_product_link_dialog: the views that its screen reads. */
public class NoteAddProductLinkDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout inputPanel;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView orText;

  @NonNull
  public final TextView savedLinksText;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A local field count of 0 means the binding observes no fields, so onFieldChange has nothing to
   * react to and returns false.
   */
  public NoteAddProductLinkDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.contentLayout = root.findViewById(com.fd.mod.itemdetail.R.id.content_layout);
    this.closeView = root.findViewById(com.fd.mod.itemdetail.R.id.close_view);
    this.inputPanel = root.findViewById(com.fd.mod.itemdetail.R.id.input_panel);
    this.inputEdit = root.findViewById(com.fd.mod.itemdetail.R.id.input_edit);
    this.clearButton = root.findViewById(com.fd.mod.itemdetail.R.id.clear_button);
    this.confirmButton = root.findViewById(com.fd.mod.itemdetail.R.id.confirm_button);
    this.orText = root.findViewById(com.fd.mod.itemdetail.R.id.or_text);
    this.savedLinksText = root.findViewById(com.fd.mod.itemdetail.R.id.saved_links_text);
    this.loadingLayout = root.findViewById(com.fd.mod.itemdetail.R.id.loading_layout);
    this.loadingImage = root.findViewById(com.fd.mod.itemdetail.R.id.loading_image);
    this.fragmentContainer = root.findViewById(com.fd.mod.itemdetail.R.id.fragment_container);
    // Stores this binding on the root as its tag, so bind(view) later gets this same binding
    // through DataBindingUtil rather than a second set of lookups.
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static NoteAddProductLinkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes straight to DataBindingUtil, which attaches the view only when it is
    // true; with a null parent the view stays detached.
    return DataBindingUtil.inflate(inflater, com.fd.mod.itemdetail.R.layout.note_add_product_link_dialog, parent, attachToParent);
  }

  @NonNull
  public static NoteAddProductLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NoteAddProductLinkDialogBinding bind(@NonNull View view) {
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
