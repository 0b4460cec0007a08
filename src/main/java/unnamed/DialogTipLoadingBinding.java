/*
 * View binding for a loading dialog layout made of a Lottie animation and a tip text. inflate
 * builds the layout without attaching it, adds it to the parent itself if asked, and then calls
 * bind. bind looks up both children by id and builds the binding only when both are found.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.lib.common.CommonResources;

public final class DialogTipLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView tipView;

  public DialogTipLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingView, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that inflate returns the new root rather than the parent; attaching
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(CommonResources.layout.dialog_tip_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the first missing view; the animation
    // is checked before the tip text.
    missingId: {
      id = CommonResources.id.iv_loading;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = CommonResources.id.tv_tip;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogTipLoadingBinding((ConstraintLayout) rootView, loadingView, tipView);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
    // Reached only if missingView returns normally.
    return null;
  }
}
