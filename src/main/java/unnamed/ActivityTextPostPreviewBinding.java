/*
 * Holds the text post preview screen's back and next buttons, preview container, image and list,
 * which the constructor finds by id. inflate and bind go through DataBindingUtil, which creates or
 * returns the binding for the layout. The constructor's invalidateAll only requests a rebind, and
 * executeBindings is empty, so that pass changes no view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Data binding of activity_text_post_preview: the views that its screen reads. */
public class ActivityTextPostPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout previewContainer;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final RecyclerView rvPreview;

  public ActivityTextPostPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local fields means there are no observables, so onFieldChange has nothing to report.
    super(bindingComponent, root, 0);
    this.btnBack = root.findViewById(com.fd.mod.itemdetail.R.id.btn_back);
    this.btnNext = root.findViewById(com.fd.mod.itemdetail.R.id.btn_next);
    this.previewContainer = root.findViewById(com.fd.mod.itemdetail.R.id.preview_container);
    this.ivPreview = root.findViewById(com.fd.mod.itemdetail.R.id.iv_preview);
    // All five lookups are on the root; an id missing from the layout leaves its field null
    // despite @NonNull.
    this.rvPreview = root.findViewById(com.fd.mod.itemdetail.R.id.rv_preview);
    setRootTag(root);
    // Runs after setRootTag, because the rebind request is made for an already tagged root.
    invalidateAll();
  }

  @NonNull
  public static ActivityTextPostPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil picks the binding class from the layout id, so this returns an instance of
    // this class only if the layout maps to it.
    return DataBindingUtil.inflate(inflater, com.fd.mod.itemdetail.R.layout.activity_text_post_preview, parent, attachToParent);
  }

  @NonNull
  public static ActivityTextPostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated view is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityTextPostPreviewBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }

  @Override
  public void invalidateAll() {
    // Schedules a pass without marking any flag; hasPendingBindings still reports false
    // afterwards.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, because there is no dirty state to track.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused with false.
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
