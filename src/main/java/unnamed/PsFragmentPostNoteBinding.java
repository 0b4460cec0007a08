/*
 * Wraps the post-note editor's layout. The constructor finds its eighteen views by id in the
 * item-detail module's resources, and the static inflate and bind methods go through
 * DataBindingUtil. The class declares no variables: setVariable rejects every id, field changes
 * are ignored and executeBindings has nothing to run. A rebind therefore never touches the views.
 * The screen reads the fields directly: the top bar's back, save-draft and publish controls, then
 * the scrolling content with the rich editor, image picker, video block with its cover and
 * suggested topics, and finally the bottom area with topic, location and done.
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
import com.brimeto.android.postnote.ui.LockableNestedScrollView;
import com.brimeto.android.postnote.ui.RichEditText;

/** Data binding of ps_fragment_post_note: the views that its screen reads. */
public class PsFragmentPostNoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RichEditText etContent;

  @NonNull
  public final RecyclerView layoutImagePicker;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvChangeCover;

  @NonNull
  public final RecyclerView rvSuggestTopic;

  @NonNull
  public final View vBlank;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvDone;

  public PsFragmentPostNoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A localFieldCount of 0 means no observable fields are tracked, which is why onFieldChange
    // can always return false.
    super(bindingComponent, root, 0);
    // Every id is taken from com.fd.mod.itemdetail.R, written out in full, so the ids must exist
    // in that module's resources.
    this.ivBack = root.findViewById(com.fd.mod.itemdetail.R.id.iv_back);
    this.tvSaveDraft = root.findViewById(com.fd.mod.itemdetail.R.id.tv_save_draft);
    this.tvPublish = root.findViewById(com.fd.mod.itemdetail.R.id.tv_publish);
    this.scrollView = root.findViewById(com.fd.mod.itemdetail.R.id.scroll_view);
    this.layoutContent = root.findViewById(com.fd.mod.itemdetail.R.id.layout_content);
    this.etContent = root.findViewById(com.fd.mod.itemdetail.R.id.et_content);
    this.layoutImagePicker = root.findViewById(com.fd.mod.itemdetail.R.id.layout_image_picker);
    this.layoutVideo = root.findViewById(com.fd.mod.itemdetail.R.id.layout_video);
    this.ivVideoCover = root.findViewById(com.fd.mod.itemdetail.R.id.iv_video_cover);
    this.tvChangeCover = root.findViewById(com.fd.mod.itemdetail.R.id.tv_change_cover);
    this.rvSuggestTopic = root.findViewById(com.fd.mod.itemdetail.R.id.rv_suggest_topic);
    this.vBlank = root.findViewById(com.fd.mod.itemdetail.R.id.v_blank);
    this.layoutBottom = root.findViewById(com.fd.mod.itemdetail.R.id.layout_bottom);
    this.tvTopic = root.findViewById(com.fd.mod.itemdetail.R.id.tv_topic);
    this.layoutLocation = root.findViewById(com.fd.mod.itemdetail.R.id.layout_location);
    this.ivLocation = root.findViewById(com.fd.mod.itemdetail.R.id.iv_location);
    this.tvLocation = root.findViewById(com.fd.mod.itemdetail.R.id.tv_location);
    this.tvDone = root.findViewById(com.fd.mod.itemdetail.R.id.tv_done);
    // setRootTag stores this binding as the root's tag. DataBindingUtil.bind and getBinding use
    // that tag to return the existing binding instead of creating a second one for the same view.
    setRootTag(root);
    // This only schedules a binding pass through requestRebind, and since executeBindings is empty
    // that pass sets nothing.
    invalidateAll();
  }

  @NonNull
  public static PsFragmentPostNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil picks the binding class through the app's mapper for ps_fragment_post_note,
    // and the generic result is cast to this class at the return.
    return DataBindingUtil.inflate(inflater, com.fd.mod.itemdetail.R.layout.ps_fragment_post_note, parent, attachToParent);
  }

  @NonNull
  public static PsFragmentPostNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PsFragmentPostNoteBinding bind(@NonNull View view) {
    // Returns the binding already tagged on view if there is one, and otherwise one created by the
    // mapper for the view's layout.
    return DataBindingUtil.bind(view);
  }

  @Override
  public void invalidateAll() {
    // Overridden to skip dirty-flag bookkeeping, since there are no variables to mark, so it does
    // nothing but schedule a pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // With no variables nothing is ever pending, so this returns false even right after
    // invalidateAll.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every variable id, which tells the caller the variable is not part of this
    // layout; it never throws.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered, so no field change can ask for a rebind.
    return false;
  }

  /**
   * Left empty: the binding writes nothing to the views, so they keep what the layout gave them
   * and whatever callers set.
   */
  @Override
  protected void executeBindings() {
  }
}
