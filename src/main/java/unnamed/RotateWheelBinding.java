/*
 * View binding for the rotate-wheel layout that wraps a RelativeLayout root and four child views
 * found by id. inflate builds the layout and then calls bind. bind looks up each required child in
 * turn and constructs the binding only when all four are found. At the first missing id, a
 * labelled break jumps to the failure path, which turns that id into its resource name for the
 * error message.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class RotateWheelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalProgressWheelView rotateWheel;

  @NonNull
  public final TextView angleText;

  @NonNull
  public final FrameLayout resetWrapper;

  @NonNull
  public final FrameLayout rotateByAngleWrapper;

  public RotateWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalProgressWheelView rotateWheel, @NonNull TextView angleText,
      @NonNull FrameLayout resetWrapper, @NonNull FrameLayout rotateByAngleWrapper) {
    this.rootView = rootView;
    this.rotateWheel = rotateWheel;
    this.angleText = angleText;
    this.resetWrapper = resetWrapper;
    this.rotateByAngleWrapper = rotateByAngleWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotateWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotateWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the layout's own root is
    // returned. Parent must be non-null when attachToParent is true, because addView is called on
    // it below.
    View root = inflater.inflate(R.layout.ucrop_layout_rotate_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotateWheelBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so that after a break it names the view that was not found.
    int id;
    // If text_view_rotate is absent, the break leaves id equal to R.id.text_view_rotate, and the
    // message names that resource.
    missingId: {
      id = R.id.rotate_scroll_wheel;
      HorizontalProgressWheelView rotateWheel =
          (HorizontalProgressWheelView) ViewBindings.findChildViewById(rootView, id);
      if (rotateWheel == null) {
        break missingId;
      }

      id = R.id.text_view_rotate;
      TextView angleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (angleText == null) {
        break missingId;
      }

      id = R.id.wrapper_reset_rotate;
      FrameLayout resetWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (resetWrapper == null) {
        break missingId;
      }

      id = R.id.wrapper_rotate_by_angle;
      FrameLayout rotateByAngleWrapper =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rotateByAngleWrapper == null) {
        break missingId;
      }

      // The cast requires the given root to be the layout's RelativeLayout.
      return new RotateWheelBinding((RelativeLayout) rootView, rotateWheel, angleText,
          resetWrapper, rotateByAngleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns without throwing, and then the caller gets null.
    return null;
  }
}
