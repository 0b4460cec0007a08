/*
 * Connects a SelectAreaAdapter.MyViewHolder to its row view with ButterKnife. The constructor
 * finds the label TextView and the check ImageView by id and stores them in the holder's fields,
 * and unbind clears both again. Unbind may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.zenvolia.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SelectAreaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectAreaAdapter.MyViewHolder target;

  @UiThread
  public SelectAreaAdapter$MyViewHolder_ViewBinding(SelectAreaAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mCheckIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mCheckIv = null;
  }
}
