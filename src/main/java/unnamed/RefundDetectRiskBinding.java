/*
 * Binds the activity_refund_detect_risk layout through plain view binding. It holds its
 * ConstraintLayout root together with an EmptyView, a TitleToolBar and two TextViews. inflate
 * always inflates without attaching and then calls bind, which finds each child by ID in a fixed
 * order. If a child is missing, bind reports the resource name of the first one not found. getRoot
 * returns the same ConstraintLayout that bind received.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.common.view.TitleToolBar;
import com.fd.lib.common.R;
import com.brimeto.android.view.EmptyView;

public final class RefundDetectRiskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TitleToolBar titleToolBar;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvTipContent;

  public RefundDetectRiskBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull TitleToolBar titleToolBar,
      @NonNull TextView tvErrorCode, @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.titleToolBar = titleToolBar;
    this.tvErrorCode = tvErrorCode;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundDetectRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundDetectRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the inflater returns the layout's
    // own root, not the parent. bind therefore receives the tree that actually holds the four
    // children.
    View root = inflater.inflate(R.layout.activity_refund_detect_risk, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent with a null parent would
    // throw a NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundDetectRiskBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found when the block is left
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was
    // missing. For example, if title_tool_bar is absent, id is R.id.title_tool_bar and
    // tv_error_code is never looked up.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.title_tool_bar;
      TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type throws a
      // ClassCastException here, after all four children have been found.
      return new RefundDetectRiskBinding((ConstraintLayout) rootView, emptyView, titleToolBar,
          tvErrorCode, tvTipContent);
    }
    // getResourceName converts the stored numeric ID into its resource name, so the failure
    // message names the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
