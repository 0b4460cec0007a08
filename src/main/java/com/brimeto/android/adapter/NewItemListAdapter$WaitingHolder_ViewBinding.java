/*
 * Binds the waiting row's image view onto a WaitingHolder and releases it on unbind; the holder
 * then reads this view's drawable as an animation and starts it.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class NewItemListAdapter$WaitingHolder_ViewBinding implements Unbinder {
  private NewItemListAdapter.WaitingHolder target;

  @UiThread
  public NewItemListAdapter$WaitingHolder_ViewBinding(NewItemListAdapter.WaitingHolder target,
      View source) {
    this.target = target;

    target.mWaitingIv = Utils.findRequiredViewAsType(source, R.id.iv_waiting, "field 'mWaitingIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewItemListAdapter.WaitingHolder target = this.target;
    // Reached when unbind is called a second time, after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitingIv = null;
  }
}
