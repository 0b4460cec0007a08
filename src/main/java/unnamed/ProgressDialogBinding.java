/*
 * View binding for a progress dialog layout. inflate builds the view tree and passes its root to
 * bind, which looks up four required children by id in a fixed order and wraps them together with
 * the root. If a child is missing, bind skips construction and hands
 * Preconditions3.throwMissingView a message naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBindings;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final View vDialogBg;

  public ProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView tvCancel,
      @NonNull TextView tvLoading, @NonNull View vDialogBg) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.tvCancel = tvCancel;
    this.tvLoading = tvLoading;
    this.vDialogBg = vDialogBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back. Attaching is
    // then done by hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(ItemDetailResources.layout.cancelable_progress_waitting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // id holds whichever id is being looked up when the labeled block is left, so the message
    // names the exact view that was missing.
    int id;
    // Each failed lookup breaks out of this block and skips construction; full success returns
    // from inside it.
    missingId: {
      id = ItemDetailResources.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ItemDetailResources.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ItemDetailResources.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = ItemDetailResources.id.v_dialog_bg;
      View vDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (vDialogBg == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout.
      return new ProgressDialogBinding((ConstraintLayout) rootView, progressIndicator, tvCancel,
          tvLoading, vDialogBg);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
