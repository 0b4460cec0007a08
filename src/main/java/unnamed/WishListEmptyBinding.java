/*
 * Keeps the five views of the empty wish-list screen as final fields, set once by the constructor.
 * inflate asks DataBindingUtil for the binding of fragment_wish_list_empty; what comes back is
 * whatever binding is built for that layout, cast to this type, so callers get the fields already
 * filled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;

/**
 * Base of the binding of layout fragment_wish_list_empty (the usersettings mapper builds its Impl, RefreshLayoutBinding):
 * the views of its 5 id slots under the names that WishListEmptyFragment and RecentlyViewedEmptyFragment read.
 */
public abstract class WishListEmptyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final ImageView backToTop;

  @NonNull
  public final RefreshHeaderView refreshHeaderView;

  @NonNull
  public final RefreshLayout refreshLayout;

  public WishListEmptyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      RecyclerView recyclerView, EmptyView loadingView, ImageView backToTop, RefreshHeaderView refreshHeaderView,
      RefreshLayout refreshLayout) {
    // localFieldCount goes to ViewDataBinding unchanged and the five views are kept exactly as
    // passed.
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.backToTop = backToTop;
    this.refreshHeaderView = refreshHeaderView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static WishListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A binding of another class for this layout would fail the cast with ClassCastException; with
    // a null parent, attachToParent has no effect because LayoutInflater ignores it.
    return DataBindingUtil.inflate(inflater, com.fd.mod.usersettings.R.layout.fragment_wish_list_empty, parent, attachToParent);
  }
}
