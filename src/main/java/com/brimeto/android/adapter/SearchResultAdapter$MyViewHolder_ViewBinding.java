/*
 * Attaches the tag layout, wish count, price and display image views to a
 * SearchResultAdapter.MyViewHolder, on top of the views bound by GoodViewHolder_ViewBinding. On
 * unbind it clears its own four fields, then lets the parent clear the rest.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.adapter.common.GoodViewHolder_ViewBinding;
import com.brimeto.android.view.ItemTagLayout;

public class SearchResultAdapter$MyViewHolder_ViewBinding extends GoodViewHolder_ViewBinding {
  private SearchResultAdapter.MyViewHolder target;

  @UiThread
  public SearchResultAdapter$MyViewHolder_ViewBinding(SearchResultAdapter.MyViewHolder target,
      View source) {
    // The parent binding runs first, so the base holder's views are set before these four subclass
    // fields.
    super(target, source);
    // Kept as a separate typed reference so these subclass fields can be set without casting the
    // parent's target.
    this.target = target;

    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", ItemTagLayout.class);
    target.mWishCountTv = Utils.findRequiredViewAsType(source, R.id.tv_wish_count, "field 'mWishCountTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mDisplayIv = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultAdapter.MyViewHolder target = this.target;
    // Throws on a repeated unbind before anything is cleared or passed to the parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagLayout = null;
    target.mWishCountTv = null;
    target.mPriceTv = null;
    target.mDisplayIv = null;

    // Called last, after the subclass fields are cleared, so the parent releases its own views and
    // its own target.
    super.unbind();
  }
}
