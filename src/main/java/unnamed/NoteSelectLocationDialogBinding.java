/*
 * Data binding for the note location picker dialog. It declares no variables and no observed
 * fields, so it only resolves its views: the content and bottom containers, the title, close
 * button, search box with clear button and limit text, the place list and the loading view. All
 * ids come from the itemdetail module's R. inflate and bind go through DataBindingUtil, which
 * picks the binding class registered for the layout. The lifecycle overrides keep rebinding a
 * no-op.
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
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;

/** Data binding of note_select_location_dialog: the views that its screen reads. */
public class NoteSelectLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final RecyclerView rvPlaces;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * super gets zero observed local fields. Views are found by id, setRootTag stores this binding
   * on the root for later lookups, and invalidateAll schedules the first, empty, rebind.
   */
  public NoteSelectLocationDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.layoutContent = root.findViewById(com.fd.mod.itemdetail.R.id.layout_content);
    this.tvTitle = root.findViewById(com.fd.mod.itemdetail.R.id.tv_title);
    this.btnClose = root.findViewById(com.fd.mod.itemdetail.R.id.btn_close);
    this.clSearch = root.findViewById(com.fd.mod.itemdetail.R.id.cl_search);
    this.etSearch = root.findViewById(com.fd.mod.itemdetail.R.id.et_search);
    this.ivClear = root.findViewById(com.fd.mod.itemdetail.R.id.iv_clear);
    this.tvLimit = root.findViewById(com.fd.mod.itemdetail.R.id.tv_limit);
    this.rvPlaces = root.findViewById(com.fd.mod.itemdetail.R.id.rv_places);
    this.loadingView = root.findViewById(com.fd.mod.itemdetail.R.id.loading_view);
    this.layoutBottom = root.findViewById(com.fd.mod.itemdetail.R.id.layout_bottom);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * DataBindingUtil inflates the layout and returns the binding its mapper registers for that
   * layout id.
   */
  @NonNull
  public static NoteSelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, com.fd.mod.itemdetail.R.layout.note_select_location_dialog, parent, attachToParent);
  }

  @NonNull
  public static NoteSelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This returns the binding already tagged on the view, or asks the mapper to create one.
   */
  public static NoteSelectLocationDialogBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }

  /**
   * requestRebind only schedules executeBindings, which does nothing here.
   */
  @Override
  public void invalidateAll() {
    requestRebind();
  }

  /**
   * Nothing is ever pending because there are no variables or dirty flags to track.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * Returning false tells data binding that no variable id is accepted by this layout.
   */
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
