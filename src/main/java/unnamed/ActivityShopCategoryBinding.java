/*
 * Holds typed references to the views of the activity_shop_category layout: a ConstraintLayout
 * root with a list, a divider, an empty-state view, a back button, a refresh header, a refresh
 * layout and a title. The inflate overloads create the layout and hand its root to bind. bind
 * looks up every child by ID and builds the binding only when all seven are found; otherwise it
 * reports the first missing ID and returns null. getRoot returns the ConstraintLayout that bind
 * was given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;

public final class ActivityShopCategoryBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the view with ID content_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to the view with ID divider_title and held as a plain View, so any view type fits there.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Bound to the view with ID iv_back.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RefreshHeaderView refreshHeaderView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  public ActivityShopCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View dividerView,
      @NonNull EmptyView emptyView, @NonNull ImageView backButton,
      @NonNull RefreshHeaderView refreshHeaderView, @NonNull RefreshLayout refreshLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.emptyView = emptyView;
    this.backButton = backButton;
    this.refreshHeaderView = refreshHeaderView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout parameters. Attaching is done by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so after a break id names the first missing
    // view. Checks run from content_view to tv_title and stop at the first miss.
    missingId: {
      id = R.id.content_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerView = ViewBindingUtils.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) ViewBindingUtils.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = (ImageView) ViewBindingUtils.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.refresh_header_view;
      RefreshHeaderView refreshHeaderView = (RefreshHeaderView) ViewBindingUtils.findChildViewById(rootView, id);
      if (refreshHeaderView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = (RefreshLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind expects a view of that type.
      return new ActivityShopCategoryBinding((ConstraintLayout) rootView, recyclerView, dividerView,
          emptyView, backButton, refreshHeaderView, refreshLayout, titleView);
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
