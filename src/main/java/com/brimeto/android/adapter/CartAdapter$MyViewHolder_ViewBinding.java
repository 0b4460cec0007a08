/*
 * Connects a MyViewHolder to its cart-line row. The constructor looks up all twenty-one bound
 * views under source and assigns each to the matching holder field, and unbind drops the target
 * and nulls the same twenty-one fields. The holder's bind code relies on every one of these being
 * present, because each lookup is required.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.view.CartItemLayout;

public class CartAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.MyViewHolder target;

  @UiThread
  public CartAdapter$MyViewHolder_ViewBinding(CartAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an error naming the field when the id is missing or the view has
    // another class, so a layout lacking any of these views fails at holder creation rather than
    // at bind.
    target.mDisplayIv = Utils.findRequiredViewAsType(source, 2131427836, "field 'mDisplayIv'", ImageView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, 2131428456, "field 'mPriceTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, 2131428573, "field 'mTitleTv'", TextView.class);
    target.mColorTv = Utils.findRequiredViewAsType(source, 2131428297, "field 'mColorTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, 2131428419, "field 'mNumTv'", TextView.class);
    target.mCheckIv = Utils.findRequiredViewAsType(source, 2131427811, "field 'mCheckIv'", ImageView.class);
    // mCoverView is typed as a plain View, so it is fetched without a class check.
    target.mCoverView = Utils.findRequiredView(source, 2131428711, "field 'mCoverView'");
    target.mNumCl = Utils.findRequiredViewAsType(source, 2131427469, "field 'mNumCl'", ConstraintLayout.class);
    target.mColorCl = Utils.findRequiredViewAsType(source, 2131427468, "field 'mColorCl'", ConstraintLayout.class);
    target.mSubIv = Utils.findRequiredViewAsType(source, 2131427905, "field 'mSubIv'", ImageView.class);
    target.mAddIv = Utils.findRequiredViewAsType(source, 2131427779, "field 'mAddIv'", ImageView.class);
    target.mChangeNumTv = Utils.findRequiredViewAsType(source, 2131428275, "field 'mChangeNumTv'", TextView.class);
    target.mChooseColorTv = Utils.findRequiredViewAsType(source, 2131428279, "field 'mChooseColorTv'", TextView.class);
    target.mStockOutTv = Utils.findRequiredViewAsType(source, 2131428550, "field 'mStockOutTv'", TextView.class);
    target.mSimilarTv = Utils.findRequiredViewAsType(source, 2131428533, "field 'mSimilarTv'", TextView.class);
    target.mScrollCl = Utils.findRequiredViewAsType(source, 2131427505, "field 'mScrollCl'", ConstraintLayout.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, 2131428332, "field 'mDeleteTv'", TextView.class);
    target.mMoreLikeTv = Utils.findRequiredViewAsType(source, 2131428408, "field 'mMoreLikeTv'", TextView.class);
    // The root must be a CartItemLayout, because bind installs its open/close callbacks on it.
    target.mRootCl = Utils.findRequiredViewAsType(source, 2131427503, "field 'mRootCl'", CartItemLayout.class);
    target.mTvActivity = Utils.findRequiredViewAsType(source, 2131428226, "field 'mTvActivity'", TextView.class);
    target.mTvDeducted = Utils.findRequiredViewAsType(source, 2131428330, "field 'mTvDeducted'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, and repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisplayIv = null;
    target.mPriceTv = null;
    target.mTitleTv = null;
    target.mColorTv = null;
    target.mNumTv = null;
    target.mCheckIv = null;
    target.mCoverView = null;
    target.mNumCl = null;
    target.mColorCl = null;
    target.mSubIv = null;
    target.mAddIv = null;
    target.mChangeNumTv = null;
    target.mChooseColorTv = null;
    target.mStockOutTv = null;
    target.mSimilarTv = null;
    target.mScrollCl = null;
    target.mDeleteTv = null;
    target.mMoreLikeTv = null;
    target.mRootCl = null;
    target.mTvActivity = null;
    target.mTvDeducted = null;
  }
}
