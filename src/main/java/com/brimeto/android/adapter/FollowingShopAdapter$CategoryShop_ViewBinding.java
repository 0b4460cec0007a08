/*
 * Links the two views of a category tile holder to the matching views in its inflated layout, and
 * clears them again on unbind. The constructor must run before the holder reads image or
 * tvCategoryName, and unbind can run only once.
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

public class FollowingShopAdapter$CategoryShop_ViewBinding implements Unbinder {
  private FollowingShopAdapter.CategoryShop target;

  @UiThread
  public FollowingShopAdapter$CategoryShop_ViewBinding(FollowingShopAdapter.CategoryShop target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the source has no view with this id, or
    // if that view is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingShopAdapter.CategoryShop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvCategoryName = null;
  }
}
