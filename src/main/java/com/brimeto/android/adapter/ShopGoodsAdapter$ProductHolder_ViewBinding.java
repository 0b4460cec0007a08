/*
 * Binds the product row's display image on top of the shared good-item views that the parent
 * binding sets up. Construction binds the parent's fields first, then the image; unbind clears the
 * image and target before handing off to the parent's unbind, so each level clears only its own
 * fields.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.adapter.common.GoodViewHolder_ViewBinding;

public class ShopGoodsAdapter$ProductHolder_ViewBinding extends GoodViewHolder_ViewBinding {
  private ShopGoodsAdapter.ProductHolder target;

  @UiThread
  public ShopGoodsAdapter$ProductHolder_ViewBinding(ShopGoodsAdapter.ProductHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopGoodsAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisplayIv = null;

    super.unbind();
  }
}
