/*
 * Finds the banner view and indicator view of HomeItemListAdapter.HeaderHolder in its item view,
 * and releases them on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.BannerView;
import com.brimeto.android.view.IndicatorLayout;

public class HomeItemListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null afterwards.
   */
  private HomeItemListAdapter.HeaderHolder target;

  @UiThread
  public HomeItemListAdapter$HeaderHolder_ViewBinding(HomeItemListAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Either lookup throws if its id is absent. The header layout must therefore contain
    // layout_indicator as an IndicatorLayout and banner_view as a BannerView.
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'mIndicatorLayout'", IndicatorLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemListAdapter.HeaderHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorLayout = null;
    target.mBannerView = null;
  }
}
