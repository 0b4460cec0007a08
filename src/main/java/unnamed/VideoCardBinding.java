/*
 * Gives typed access to the item_wall_video_card layout through final fields set once. inflate
 * builds the view tree and passes its root to bind. bind looks up fourteen children by ID in a
 * fixed order, wraps the bottom_area view in an ItemWallBottomAreaBinding, and constructs the
 * binding only when every lookup succeeds. The first missing ID stops the lookups and is reported
 * by resource name through Preconditions3.fail.
 */
package unnamed;



import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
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
import androidx.constraintlayout.widget.Guideline;

import com.fd.lib.common.CommonResources;

/**
 * Every field is non-null once bind completes, since bind reaches the constructor only after each
 * lookup returns a view.
 */
public final class VideoCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding over the bottom_area view rather than the view itself.
   */
  @NonNull
  public final ItemWallBottomAreaBinding bottomArea;

  @NonNull
  public final ConstraintLayout clTopArea;

  @NonNull
  public final FrameLayout flSelection;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final Guideline glLocation;

  /**
   * Typed as a plain View, so bind does no cast here and any view type under iv_cover is accepted.
   */
  @NonNull
  public final View ivCover;

  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final ImageView ivLeftBottomTag;

  @NonNull
  public final ImageView ivRtTag;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final LinearLayout llLeftBottomTag;

  @NonNull
  public final TextView tvLeftBottomTag;

  @NonNull
  public final TextView tvPinned;

  /**
   * Also a plain View, looked up without a cast.
   */
  @NonNull
  public final View vSelectionCover;

  public VideoCardBinding(@NonNull LinearLayout rootView, @NonNull ItemWallBottomAreaBinding bottomArea,
      @NonNull ConstraintLayout clTopArea, @NonNull FrameLayout flSelection,
      @NonNull FrameLayout flVideo, @NonNull Guideline glLocation, @NonNull View ivCover,
      @NonNull ImageView ivDisplay, @NonNull ImageView ivLeftBottomTag,
      @NonNull ImageView ivRtTag, @NonNull ImageView ivSelection,
      @NonNull LinearLayout llLeftBottomTag, @NonNull TextView tvLeftBottomTag,
      @NonNull TextView tvPinned, @NonNull View vSelectionCover) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.clTopArea = clTopArea;
    this.flSelection = flSelection;
    this.flVideo = flVideo;
    this.glLocation = glLocation;
    this.ivCover = ivCover;
    this.ivDisplay = ivDisplay;
    this.ivLeftBottomTag = ivLeftBottomTag;
    this.ivRtTag = ivRtTag;
    this.ivSelection = ivSelection;
    this.llLeftBottomTag = llLeftBottomTag;
    this.tvLeftBottomTag = tvLeftBottomTag;
    this.tvPinned = tvPinned;
    this.vSelectionCover = vSelectionCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and the view is added below, so bind always gets the card
    // root rather than the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(CommonResources.layout.item_wall_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error report. The only return
    // inside it is the fully built binding.
    missingId: {
      id = CommonResources.id.bottom_area;
      View bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }
      // The nested binding is created right after its null check, so its own bind runs before the
      // remaining lookups.
      ItemWallBottomAreaBinding bottomAreaBinding = ItemWallBottomAreaBinding.bind(bottomArea);

      id = CommonResources.id.cl_top_area;
      ConstraintLayout clTopArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTopArea == null) {
        break missingId;
      }

      id = CommonResources.id.fl_selection;
      FrameLayout flSelection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSelection == null) {
        break missingId;
      }

      id = CommonResources.id.fl_video;
      FrameLayout flVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = CommonResources.id.gl_location;
      Guideline glLocation = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glLocation == null) {
        break missingId;
      }

      id = CommonResources.id.iv_cover;
      View ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = CommonResources.id.iv_display;
      ImageView ivDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = CommonResources.id.iv_left_bottom_tag;
      ImageView ivLeftBottomTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBottomTag == null) {
        break missingId;
      }

      id = CommonResources.id.iv_rt_tag;
      ImageView ivRtTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRtTag == null) {
        break missingId;
      }

      id = CommonResources.id.iv_selection;
      ImageView ivSelection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = CommonResources.id.ll_left_bottom_tag;
      LinearLayout llLeftBottomTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeftBottomTag == null) {
        break missingId;
      }

      id = CommonResources.id.tv_left_bottom_tag;
      TextView tvLeftBottomTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBottomTag == null) {
        break missingId;
      }

      id = CommonResources.id.tv_pinned;
      TextView tvPinned = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPinned == null) {
        break missingId;
      }

      id = CommonResources.id.v_selection_cover;
      View vSelectionCover = ViewBindings.findChildViewById(rootView, id);
      if (vSelectionCover == null) {
        break missingId;
      }

      // Arguments follow the field order, and the root view is cast to LinearLayout here.
      return new VideoCardBinding((LinearLayout) rootView, bottomAreaBinding, clTopArea, flSelection,
          flVideo, glLocation, ivCover, ivDisplay, ivLeftBottomTag, ivRtTag, ivSelection,
          llLeftBottomTag, tvLeftBottomTag, tvPinned, vSelectionCover);
    }
    // Reached only after a break. The numeric id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // null comes back only if Preconditions3.fail returns.
    return null;
  }
}
