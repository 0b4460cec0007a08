/*
 * Holds typed references to the views of the ps_preview_video layout: a FrameLayout root with a
 * play icon, a PhotoView cover and a loading ProgressBar. Both inflate overloads build the view
 * tree and pass it to bind, which looks up each child by ID and either returns a binding or
 * reports the first missing ID through Failures.raise.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.fd.mod.media.R;
import com.fd.mod.media.mediapicker.lib.photoview.PhotoView;

public final class PreviewVideoBinding implements ViewRootBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PhotoView ivPreviewCover;

  @NonNull
  public final ProgressBar pbLoading;

  public PreviewVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay,
      @NonNull PhotoView ivPreviewCover, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivPreviewCover = ivPreviewCover;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the binding always wraps
    // the layout's own root; parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.ps_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump out while id still holds the ID that was not
    // found; the block returns a binding only when all three lookups succeed.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ChildViews.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_preview_cover;
      PhotoView ivPreviewCover = (PhotoView) ChildViews.findChildViewById(rootView, id);
      if (ivPreviewCover == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ChildViews.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so bind fails with a ClassCastException if the
      // view passed in has a different type.
      return new PreviewVideoBinding((FrameLayout) rootView, ivPlay, ivPreviewCover, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.raise("Missing required view with ID: ".concat(missingId));
    // This null is returned only if Failures.raise comes back normally instead of throwing.
    return null;
  }
}
