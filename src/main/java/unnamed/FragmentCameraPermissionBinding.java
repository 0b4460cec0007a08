/*
 * View binding for R.layout.fragment_camera_permission. bind looks up a Flow and three TextViews
 * by id under a root that must be a ConstraintLayout, and getRoot returns that root. inflate
 * inflates the layout without attaching it, adds it to the parent only when asked, and then calls
 * bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCameraPermissionBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Flow flowButtons;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView yesButton;

  public FragmentCameraPermissionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Flow flowButtons, @NonNull TextView messageText, @NonNull TextView noButton,
      @NonNull TextView yesButton) {
    this.rootLayout = rootLayout;
    this.flowButtons = flowButtons;
    this.messageText = messageText;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCameraPermissionBinding bind(@NonNull View rootView) {
    int viewId;
    // Each step stores its id in viewId before the lookup, so after a break the message names the
    // first id not found. The order checked is flow_btn, tv_msg, tv_no, tv_yes.
    missingId: {
      viewId = R.id.flow_btn;
      Flow flowButtons = (Flow) ViewBindings.findChildViewById(rootView, viewId);
      if (flowButtons == null) {
        break missingId;
      }

      viewId = R.id.tv_msg;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (messageText == null) {
        break missingId;
      }

      viewId = R.id.tv_no;
      TextView noButton = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (noButton == null) {
        break missingId;
      }

      viewId = R.id.tv_yes;
      TextView yesButton = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (yesButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCameraPermissionBinding((ConstraintLayout) rootView, flowButtons,
          messageText, noButton, yesButton);
    }
    // Reached only through a break; getResourceName turns the missing id into its resource name
    // for the message.
    Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    // Reached only if fail returns instead of throwing.
    return null;
  }

  @NonNull
  public static FragmentCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters and
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_camera_permission, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
