/*
 * Holds typed references to the eight child views of a player layout. inflate puts the layout
 * straight into parent and then binds parent itself, so the returned root is the parent. bind
 * looks up each child by id in turn and, at the first one missing, reports its resource name
 * through Preconditions3.fail.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.mod.itemdetail.ItemDetailResources;

public final class ItemDetailPlayerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout adOverlay;

  @NonNull
  public final ImageView artworkView;

  @NonNull
  public final LottieAnimationView bufferingView;

  @NonNull
  public final AspectRatioFrameLayout contentFrame;

  @NonNull
  public final View controllerPlaceholder;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final View shutterView;

  @NonNull
  public final SubtitleView subtitlesView;

  /**
   * Stores the views as given; bind calls this only after each lookup has returned a non-null
   * view.
   */
  public ItemDetailPlayerViewBinding(@NonNull View rootView, @NonNull FrameLayout adOverlay,
      @NonNull ImageView artworkView, @NonNull LottieAnimationView bufferingView,
      @NonNull AspectRatioFrameLayout contentFrame, @NonNull View controllerPlaceholder,
      @NonNull FrameLayout overlayFrame, @NonNull View shutterView,
      @NonNull SubtitleView subtitlesView) {
    this.rootView = rootView;
    this.adOverlay = adOverlay;
    this.artworkView = artworkView;
    this.bufferingView = bufferingView;
    this.contentFrame = contentFrame;
    this.controllerPlaceholder = controllerPlaceholder;
    this.overlayFrame = overlayFrame;
    this.shutterView = shutterView;
    this.subtitlesView = subtitlesView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it and the parent becomes the
    // bound root; a null parent goes to Preconditions3.fail instead.
    if (parent == null) {
      Preconditions3.fail("parent");
      return null;
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent.
    inflater.inflate(ItemDetailResources.layout.item_detail_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemDetailPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // set to the first view that was not found.
    missingId: {
      id = ItemDetailResources.id.exo_ad_overlay;
      // findChildViewById searches the children of rootView, not rootView itself.
      FrameLayout adOverlay = ViewBindings.findChildViewById(rootView, id);
      if (adOverlay == null) {
        break missingId;
      }

      id = ItemDetailResources.id.exo_artwork;
      ImageView artworkView = ViewBindings.findChildViewById(rootView, id);
      if (artworkView == null) {
        break missingId;
      }

      id = ItemDetailResources.id.exo_buffering;
      LottieAnimationView bufferingView = ViewBindings.findChildViewById(rootView, id);
      if (bufferingView == null) {
        break missingId;
      }

      id = ItemDetailResources.id.exo_content_frame;
      AspectRatioFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ItemDetailResources.id.exo_controller_placeholder;
      View controllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (controllerPlaceholder == null) {
        break missingId;
      }

      id = ItemDetailResources.id.exo_overlay;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = ItemDetailResources.id.exo_shutter;
      View shutterView = ViewBindings.findChildViewById(rootView, id);
      if (shutterView == null) {
        break missingId;
      }

      id = ItemDetailResources.id.exo_subtitles;
      SubtitleView subtitlesView = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new ItemDetailPlayerViewBinding(rootView, adOverlay, artworkView, bufferingView,
          contentFrame, controllerPlaceholder, overlayFrame, shutterView, subtitlesView);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
