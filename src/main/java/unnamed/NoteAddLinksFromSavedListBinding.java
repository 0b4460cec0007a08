/*
 * Data binding for the add-links-from-saved-list screen that holds its close button, list, status
 * view, empty container, submit button and loading views, with no variables or bound expressions.
 * The constructor looks up each view by id in the item-detail module's resources, tags the root
 * with this binding and requests a rebind. inflate and bind go through DataBindingUtil, which
 * builds or returns the binding for the layout. The one-argument inflate uses no parent and does
 * not attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;

/** Data binding of note_add_links_from_saved_list: the views that its screen reads. */
public class NoteAddLinksFromSavedListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView statusView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ImageView loadingImage;

  public NoteAddLinksFromSavedListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.closeButton = root.findViewById(com.fd.mod.itemdetail.R.id.close_button);
    this.recyclerView = root.findViewById(com.fd.mod.itemdetail.R.id.recycler_view);
    this.statusView = root.findViewById(com.fd.mod.itemdetail.R.id.status_view);
    this.emptyContainer = root.findViewById(com.fd.mod.itemdetail.R.id.empty_container);
    this.submitButton = root.findViewById(com.fd.mod.itemdetail.R.id.submit_button);
    this.loadingContainer = root.findViewById(com.fd.mod.itemdetail.R.id.loading_container);
    this.loadingImage = root.findViewById(com.fd.mod.itemdetail.R.id.loading_image);
    // Stores this binding on the root, so DataBindingUtil can find it again from that view instead
    // of building another.
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static NoteAddLinksFromSavedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, com.fd.mod.itemdetail.R.layout.note_add_links_from_saved_list, parent, attachToParent);
  }

  @NonNull
  public static NoteAddLinksFromSavedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NoteAddLinksFromSavedListBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }

  @Override
  public void invalidateAll() {
    // No dirty flags are kept, so invalidation only schedules a rebind, and executeBindings has
    // nothing to clear.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false because nothing is bound, even right after invalidateAll.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so any variable set through this binding is not accepted.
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
