/*
 * Binds the views of the video player layout by looking up each required child by id and holding
 * them in final fields. inflate adds the layout straight into the given parent and then binds
 * against that parent, so the parent becomes the binding's root. bind checks the nine ids in a
 * fixed order and stops at the first one it cannot find. In that case it reports the missing
 * resource name through BindingChecks and returns null instead of a binding.
 */
package unnamed;



import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;

import com.fd.mod.itemdetail.R;
import com.brimeto.android.view.AutoPlayLottieAnimationView;

/**
 * A class which can inflate and hold the resources of {@code R.layout#layout_video_note_player}.
 */
public final class VideoNotePlayerBinding implements ViewBinding {
  @NonNull public final View rootView;

  @NonNull public final FrameLayout adOverlay;

  @NonNull public final ImageView artwork;

  @NonNull public final AutoPlayLottieAnimationView bufferingView;

  @NonNull public final AspectRatioFrameLayout contentFrame;

  @NonNull public final View controllerPlaceholder;

  @NonNull public final TextView errorMessage;

  @NonNull public final FrameLayout overlay;

  @NonNull public final View shutter;

  @NonNull public final SubtitleView subtitles;

  public VideoNotePlayerBinding(
      @NonNull View rootView,
      @NonNull FrameLayout adOverlay,
      @NonNull ImageView artwork,
      @NonNull AutoPlayLottieAnimationView bufferingView,
      @NonNull AspectRatioFrameLayout contentFrame,
      @NonNull View controllerPlaceholder,
      @NonNull TextView errorMessage,
      @NonNull FrameLayout overlay,
      @NonNull View shutter,
      @NonNull SubtitleView subtitles) {
    this.rootView = rootView;
    this.adOverlay = adOverlay;
    this.artwork = artwork;
    this.bufferingView = bufferingView;
    this.contentFrame = contentFrame;
    this.controllerPlaceholder = controllerPlaceholder;
    this.errorMessage = errorMessage;
    this.overlay = overlay;
    this.shutter = shutter;
    this.subtitles = subtitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNotePlayerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is reported through BindingChecks and yields null rather than an inflated
    // layout.
    if (parent == null) {
      BindingChecks.reportMissing("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated views to parent, which is what lets bind find
    // them by id from parent.
    inflater.inflate(R.layout.layout_video_note_player, parent);
    // Binds against parent, not the inflated view, so getRoot later returns the parent.
    return bind(parent);
  }

  @NonNull
  public static VideoNotePlayerBinding bind(@NonNull View view) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. Reaching
    // the return inside means all nine views were found.
    missingId:
    {
      id = R.id.exo_ad_overlay;
      FrameLayout adOverlay = ViewBindings.findChildViewById(view, id);
      if (adOverlay == null) {
        break missingId;
      }

      id = R.id.exo_artwork;
      ImageView artwork = ViewBindings.findChildViewById(view, id);
      if (artwork == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      AutoPlayLottieAnimationView bufferingView = ViewBindings.findChildViewById(view, id);
      if (bufferingView == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View controllerPlaceholder = ViewBindings.findChildViewById(view, id);
      if (controllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_error_message;
      TextView errorMessage = ViewBindings.findChildViewById(view, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(view, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View shutter = ViewBindings.findChildViewById(view, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView subtitles = ViewBindings.findChildViewById(view, id);
      if (subtitles == null) {
        break missingId;
      }

      return new VideoNotePlayerBinding(
          view,
          adOverlay,
          artwork,
          bufferingView,
          contentFrame,
          controllerPlaceholder,
          errorMessage,
          overlay,
          shutter,
          subtitles);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message names
    // the view rather than a raw number.
    String missingId = view.getResources().getResourceName(id);
    BindingChecks.reportMissing("Missing required view with ID: ".concat(missingId));
    // Callers get null here whenever any required view is absent.
    return null;
  }
}
