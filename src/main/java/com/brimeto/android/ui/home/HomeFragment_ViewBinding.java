/*
 * Binds HomeFragment's view fields and the search-box click to views in the inflated layout, and
 * clears them again in unbind. The constructor looks up each required view by id and casts it to
 * the field's type. It routes clicks on the search box to onSearchClick. unbind nulls the fields
 * and removes that listener, and a second call fails.
 */
package com.brimeto.android.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.SmartTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View searchBoxView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearchTv'", TextView.class);
    View view;
    // The description string goes into the error that Butter Knife raises when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.v_search_box, "method 'onSearchClick'");
    searchBoxView = view;
    // Butter Knife's debouncing listener collapses rapid repeat clicks into one call to
    // onSearchClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEmptyView = null;
    target.mSearchTv = null;

    searchBoxView.setOnClickListener(null);
    searchBoxView = null;
  }
}
