/*
 * Binds the full-screen player controller layout to typed view references. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each required child by id in a fixed
 * order and builds the binding only when all of them are found. The root itself must be a
 * ConstraintLayout, and it fills both rootView and controllerRoot. A missing child stops the
 * lookup at the first absent id, and that id's resource name goes into the failure message.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.fd.mod.itemdetail.R;

public final class FullScreenPlayerControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout errorInfo;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout exoTime;

  @NonNull
  public final ImageView ivMute;

  /**
   * Same object as rootView, because bind casts the inflated root to fill both fields.
   */
  @NonNull
  public final ConstraintLayout controllerRoot;

  @NonNull
  public final ImageView videoCover;

  public FullScreenPlayerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout errorInfo, @NonNull TextView exoDuration,
      @NonNull ImageView exoPlayPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull LinearLayout exoTime,
      @NonNull ImageView ivMute, @NonNull ConstraintLayout controllerRoot,
      @NonNull ImageView videoCover) {
    this.rootView = rootView;
    this.errorInfo = errorInfo;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoTime = exoTime;
    this.ivMute = ivMute;
    this.controllerRoot = controllerRoot;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_full_screen_player_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenPlayerControllerBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path, so reaching
    // the return means all seven looked-up children exist.
    missingId: {
      id = R.id.error_info;
      FrameLayout errorInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      // No lookup here: the root is the controller root, so a root that is not a ConstraintLayout
      // fails the cast with ClassCastException.
      ConstraintLayout controllerRoot = (ConstraintLayout) rootView;

      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      return new FullScreenPlayerControllerBinding((ConstraintLayout) rootView, errorInfo,
          exoDuration, exoPlayPause, exoPosition, exoProgress, exoTime, ivMute, controllerRoot,
          videoCover);
    }
    // Turns the numeric id of the absent child, for example error_info when that is the first one
    // missing, into its resource name for the message passed to Preconditions3.fail.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
