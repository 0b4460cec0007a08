/*
 * Binds the waiting image of a SimilarGoodsAdapter.WaitingHolder, whose drawable the holder casts
 * to an AnimationDrawable and starts, and nulls the field on unbind.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SimilarGoodsAdapter$WaitingHolder_ViewBinding implements Unbinder {
  private SimilarGoodsAdapter.WaitingHolder target;

  @UiThread
  public SimilarGoodsAdapter$WaitingHolder_ViewBinding(SimilarGoodsAdapter.WaitingHolder target,
      View source) {
    this.target = target;

    // This lookup checks only for an ImageView. The AnimationDrawable cast happens later in the
    // holder and throws if the view holds another kind of drawable.
    target.mWaitingIv = Utils.findRequiredViewAsType(source, R.id.iv_waiting, "field 'mWaitingIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarGoodsAdapter.WaitingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitingIv = null;
  }
}
