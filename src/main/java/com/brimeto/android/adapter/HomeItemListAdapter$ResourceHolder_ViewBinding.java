/*
 * Binds the one image view that HomeItemListAdapter.ResourceHolder resizes and loads, and clears
 * it on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class HomeItemListAdapter$ResourceHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private HomeItemListAdapter.ResourceHolder target;

  @UiThread
  public HomeItemListAdapter$ResourceHolder_ViewBinding(HomeItemListAdapter.ResourceHolder target,
      View source) {
    this.target = target;

    // The holder casts this view's layout params to ConstraintLayout.LayoutParams, so iv_gif must
    // sit directly in a ConstraintLayout. A missing id throws here.
    target.mGifIv = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mGifIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemListAdapter.ResourceHolder target = this.target;
    // Throws when called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGifIv = null;
  }
}
