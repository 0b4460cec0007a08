/*
 * Finds the category row's image and name views in an inflated layout, stores them on a
 * CategoryHolder, and later nulls them through ButterKnife's Unbinder; each binding can be unbound
 * once.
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

public class NewItemListAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private NewItemListAdapter.CategoryHolder target;

  @UiThread
  public NewItemListAdapter$CategoryHolder_ViewBinding(NewItemListAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when the id is missing or the view has another type, naming the
    // field in the message.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewItemListAdapter.CategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
  }
}
