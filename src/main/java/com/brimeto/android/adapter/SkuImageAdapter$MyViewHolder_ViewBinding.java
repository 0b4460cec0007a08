/*
 * Connects the image view and the description view of a SkuImageAdapter.MyViewHolder to its fields
 * from the item view. unbind nulls them again and throws if called a second time.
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

public class SkuImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SkuImageAdapter.MyViewHolder target;

  @UiThread
  public SkuImageAdapter$MyViewHolder_ViewBinding(SkuImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must resolve to these widget types in the item view, or building the holder fails
    // with an exception naming the field.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuImageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mDescTv = null;
  }
}
