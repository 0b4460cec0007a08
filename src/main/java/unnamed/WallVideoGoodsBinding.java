/*
 * Binds the item_wall_video_goods layout to typed references. inflate creates the tree, and bind
 * finds nine required children by ID, wrapping the bottom_area child in its own nested binding,
 * and fails on the first missing view. The root is held as a LinearLayout and returned by getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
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

import com.fd.lib.common.R;

public final class WallVideoGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the bottom_area subtree rather than a raw view, so its children are
   * reached through this object.
   */
  @NonNull
  public final ItemWallBottomAreaBinding bottomArea;

  @NonNull
  public final ConstraintLayout clTopArea;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final Guideline glLocation;

  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final ImageView ivLeftBottomTag;

  @NonNull
  public final ImageView ivRtTag;

  @NonNull
  public final LinearLayout llLeftBottomTag;

  @NonNull
  public final TextView tvLeftBottomTag;

  public WallVideoGoodsBinding(@NonNull LinearLayout rootView, @NonNull ItemWallBottomAreaBinding bottomArea,
      @NonNull ConstraintLayout clTopArea, @NonNull FrameLayout flVideo,
      @NonNull Guideline glLocation, @NonNull ImageView ivDisplay,
      @NonNull ImageView ivLeftBottomTag, @NonNull ImageView ivRtTag,
      @NonNull LinearLayout llLeftBottomTag, @NonNull TextView tvLeftBottomTag) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.clTopArea = clTopArea;
    this.flVideo = flVideo;
    this.glLocation = glLocation;
    this.ivDisplay = ivDisplay;
    this.ivLeftBottomTag = ivLeftBottomTag;
    this.ivRtTag = ivRtTag;
    this.llLeftBottomTag = llLeftBottomTag;
    this.tvLeftBottomTag = tvLeftBottomTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallVideoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallVideoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters without attaching, so bind always receives
    // the inflated root; passing true for attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_wall_video_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallVideoGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on break it names the view that was not found, and
    // the message below reports that one.
    missingId: {
      id = R.id.bottom_area;
      View bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }
      // ItemWallBottomAreaBinding.bind runs before the remaining lookups, so it executes even if a
      // later view turns out to be missing.
      ItemWallBottomAreaBinding binding_bottomArea = ItemWallBottomAreaBinding.bind(bottomArea);

      id = R.id.cl_top_area;
      ConstraintLayout clTopArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTopArea == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.gl_location;
      // Guideline is a ConstraintLayout helper view, so it is looked up and cast like any other
      // child.
      Guideline glLocation = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glLocation == null) {
        break missingId;
      }

      id = R.id.iv_display;
      ImageView ivDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.iv_left_bottom_tag;
      ImageView ivLeftBottomTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBottomTag == null) {
        break missingId;
      }

      id = R.id.iv_rt_tag;
      ImageView ivRtTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRtTag == null) {
        break missingId;
      }

      id = R.id.ll_left_bottom_tag;
      LinearLayout llLeftBottomTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeftBottomTag == null) {
        break missingId;
      }

      id = R.id.tv_left_bottom_tag;
      TextView tvLeftBottomTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBottomTag == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new WallVideoGoodsBinding((LinearLayout) rootView, binding_bottomArea, clTopArea,
          flVideo, glLocation, ivDisplay, ivLeftBottomTag, ivRtTag, llLeftBottomTag,
          tvLeftBottomTag);
    }
    // Converts the stored numeric ID to its resource name so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is passed as a separate argument along with an empty string and null, and bind
    // returns null only if Failures.fail returns.
    Failures.fail("Missing required view with ID: ", missingId, "", null);
    return null;
  }
}
