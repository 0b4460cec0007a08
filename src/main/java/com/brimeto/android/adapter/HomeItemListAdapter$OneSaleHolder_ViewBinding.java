/*
 * Binds the header, horizontal list and two title views of HomeItemListAdapter.OneSaleHolder, and
 * nulls them on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.FeedRootRecyclerView;

public class HomeItemListAdapter$OneSaleHolder_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; null marks a released binding.
   */
  private HomeItemListAdapter.OneSaleHolder target;

  @UiThread
  public HomeItemListAdapter$OneSaleHolder_ViewBinding(HomeItemListAdapter.OneSaleHolder target,
      View source) {
    this.target = target;

    // mViewAllView is taken from box_title, so the whole title box is the view-all tap target. A
    // plain findRequiredView is enough because the holder only sets a click listener on it.
    target.mViewAllView = Utils.findRequiredView(source, R.id.box_title, "field 'mViewAllView'");
    // Must be a FeedRootRecyclerView, because the holder configures its layout manager and
    // decoration in its constructor.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", FeedRootRecyclerView.class);
    target.mTitle1Tv = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTitle1Tv'", TextView.class);
    target.mTitle2Tv = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTitle2Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemListAdapter.OneSaleHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewAllView = null;
    target.mRv = null;
    target.mTitle1Tv = null;
    target.mTitle2Tv = null;
  }
}
