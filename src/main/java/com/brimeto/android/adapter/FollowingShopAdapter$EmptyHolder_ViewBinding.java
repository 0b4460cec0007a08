/*
 * Fills the empty-state holder's image and text fields from its layout, and releases them on
 * unbind.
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

public class FollowingShopAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private FollowingShopAdapter.EmptyHolder target;

  @UiThread
  public FollowingShopAdapter$EmptyHolder_ViewBinding(FollowingShopAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the layout lacks the id or the view found there has
    // a different type.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingShopAdapter.EmptyHolder target = this.target;
    // A second unbind fails here, because the first one sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTextView = null;
  }
}
