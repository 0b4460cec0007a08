/*
 * View binding for a player controller layout: it inflates the layout, looks up each required
 * child by resource id and holds them in final fields. bind returns only when every child is
 * found. At the first missing child it stops and reports that view's resource name. The root view
 * is exposed both as root and as coverContainer.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.fd.mod.itemdetail.ItemDetailResources;

public final class PlayerControllerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout errorInfo;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final DefaultTimeBar progressBar;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final ConstraintLayout coverContainer;

  @NonNull
  public final ImageView coverImage;

  public PlayerControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout errorInfo, @NonNull ImageView playPauseButton,
      @NonNull DefaultTimeBar progressBar, @NonNull ImageView muteButton,
      @NonNull ConstraintLayout coverContainer, @NonNull ImageView coverImage) {
    this.root = rootView;
    this.errorInfo = errorInfo;
    this.playPauseButton = playPauseButton;
    this.progressBar = progressBar;
    this.muteButton = muteButton;
    this.coverContainer = coverContainer;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself. It is added to
    // parent afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(ItemDetailResources.layout.item_detail_player_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControllerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was missing.
    missingId: {
      id = ItemDetailResources.id.error_info;
      FrameLayout errorInfo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = ItemDetailResources.id.exo_play_pause;
      ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = ItemDetailResources.id.exo_progress;
      DefaultTimeBar progressBar = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ItemDetailResources.id.iv_mute;
      ImageView muteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      // The root itself serves as the cover container; no child lookup is made for it.
      ConstraintLayout coverContainer = (ConstraintLayout) rootView;

      id = ItemDetailResources.id.video_cover;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      return new PlayerControllerViewBinding(coverContainer, errorInfo,
          playPauseButton, progressBar, muteButton, coverContainer, coverImage);
    }
    // getResourceName resolves id to its package:type/entry name, e.g. if video_cover is absent
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns instead of throwing; the caller then gets null.
    return null;
  }
}
