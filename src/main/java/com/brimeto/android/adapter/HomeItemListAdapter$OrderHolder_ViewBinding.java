/*
 * Binds the single marquee view of HomeItemListAdapter.OrderHolder and clears it on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.MarqueeView;

public class HomeItemListAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private HomeItemListAdapter.OrderHolder target;

  @UiThread
  public HomeItemListAdapter$OrderHolder_ViewBinding(HomeItemListAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // Throws if marquee_view is missing or is not a MarqueeView.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'mMarqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemListAdapter.OrderHolder target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's bind, which stops and restarts flipping on this view, would have
    // nothing to work on.
    target.mMarqueeView = null;
  }
}
