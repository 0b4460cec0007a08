/*
 * Holds direct references to the add-post screen's views. They come either from inflating the
 * activity_add_post layout or from binding a root that is already inflated. inflate(inflater)
 * passes to the three-argument inflate, which inflates detached, adds the root to the parent
 * itself when asked, and then hands the root to bind. bind looks up ten child views by id in a
 * fixed order and builds the binding only when all of them are found. The first missing view ends
 * the search and is reported by resource name. All fields are final, so the references never
 * change after binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.R;
import com.brimeto.android.view.EmptyView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class ActivityAddPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final ConstraintLayout llToolbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBannerText;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvTitle;

  public ActivityAddPostBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout bottomBar,
      @NonNull TextView btnAdd, @NonNull EmptyView emptyView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBanner, @NonNull ConstraintLayout llToolbar,
      @NonNull RecyclerView rv, @NonNull TextView tvBannerText, @NonNull TextView tvSelected,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.btnAdd = btnAdd;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.llBanner = llBanner;
    this.llToolbar = llToolbar;
    this.rv = rv;
    this.tvBannerText = tvBannerText;
    this.tvSelected = tvSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root stays detached and gets no layout params from a container.
   */
  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the call returns the root view
    // and not the parent. When attachToParent is true, parent must be non-null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPostBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error report.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found. The checks run in field order, so when several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      ConstraintLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_banner_text;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. rootView is cast here, so it must be a
      // ConstraintLayout.
      return new ActivityAddPostBinding((ConstraintLayout) rootView, bottomBar, btnAdd, emptyView,
          ivBack, llBanner, llToolbar, rv, tvBannerText, tvSelected, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form. A missing btn_add is
    // therefore reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
