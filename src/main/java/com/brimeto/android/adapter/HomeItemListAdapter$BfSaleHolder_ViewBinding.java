/*
 * Looks up seven views of a HomeItemListAdapter.BfSaleHolder inside its item view and stores them
 * in the holder's fields. unbind clears those fields again. The holder is kept in target between
 * the two calls, and unbind may run only once.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.CountdownTimeView;
import com.brimeto.android.view.FeedRootRecyclerView;

public class HomeItemListAdapter$BfSaleHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind sets it to null, which is how a
   * second unbind is detected.
   */
  private HomeItemListAdapter.BfSaleHolder target;

  @UiThread
  public HomeItemListAdapter$BfSaleHolder_ViewBinding(HomeItemListAdapter.BfSaleHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field description when the id is missing from source. The
    // AsType variants also check the class, so the layout must put a TextView, CountdownTimeView,
    // FeedRootRecyclerView and ImageView at these ids.
    target.mGradientView = Utils.findRequiredView(source, R.id.v_gradient, "field 'mGradientView'");
    target.mBottomView = Utils.findRequiredView(source, R.id.v_bottom, "field 'mBottomView'");
    target.mTitle1Tv = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTitle1Tv'", TextView.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'mCountdownView'", CountdownTimeView.class);
    target.mViewAllView = Utils.findRequiredView(source, R.id.v_view_all, "field 'mViewAllView'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", FeedRootRecyclerView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemListAdapter.BfSaleHolder target = this.target;
    // target is cleared before the fields are nulled, so a repeated call stops here with an
    // exception instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGradientView = null;
    target.mBottomView = null;
    target.mTitle1Tv = null;
    target.mCountdownView = null;
    target.mViewAllView = null;
    target.mRv = null;
    target.icon = null;
  }
}
