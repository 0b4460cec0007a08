/*
 * Wires the twenty-six views of a TitlePriceHolder, the largest card on the detail page. They
 * cover title tags, price, discount and countdown, shipping and return rows, description and size
 * rows, the buy-one and contact-seller entries, and the share-cut banner. The constructor resolves
 * each id under source with ButterKnife and stores it on the holder, and unbind() sets all of them
 * back to null in the same order. A missing id, or a view of the wrong class for a typed lookup,
 * throws during construction, so the inflated layout must contain every id.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.CountdownView;
import com.brimeto.android.view.TagLayout;

public class ItemDetailLikeAdapter$TitlePriceHolder_ViewBinding implements Unbinder {
    private ItemDetailLikeAdapter.TitlePriceHolder target;

    @UiThread
    public ItemDetailLikeAdapter$TitlePriceHolder_ViewBinding(ItemDetailLikeAdapter.TitlePriceHolder target, View source) {
        this.target = target;
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
        // mEndCountdownTv is the tv_countdown label, while the running timer is the separate
        // CountdownView under countdown_view; the adapter shows and hides the two together.
        target.mEndCountdownTv = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mEndCountdownTv'", TextView.class);
        target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'mCountdownView'", CountdownView.class);
        // mShipCl, mDescCl and mSizeCl are ConstraintLayouts that the adapter uses as tap targets
        // for the shipping page, the description toggle and the size chart.
        target.mShipCl = Utils.findRequiredViewAsType(source, R.id.cl_ship, "field 'mShipCl'", ConstraintLayout.class);
        target.mCountryNameTv = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'mCountryNameTv'", TextView.class);
        target.mExpectTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_expect_time, "field 'mExpectTimeTv'", TextView.class);
        target.mPostageTv = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'mPostageTv'", TextView.class);
        target.mDescCl = Utils.findRequiredViewAsType(source, R.id.cl_desc, "field 'mDescCl'", ConstraintLayout.class);
        target.mSizeCl = Utils.findRequiredViewAsType(source, R.id.cl_size, "field 'mSizeCl'", ConstraintLayout.class);
        target.mDescArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_desc_arrow, "field 'mDescArrowIv'", ImageView.class);
        // mDescLl is the LinearLayout into which the adapter adds description rows when the
        // description is expanded.
        target.mDescLl = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'mDescLl'", LinearLayout.class);
        target.mCommentLl = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mCommentLl'", LinearLayout.class);
        target.mShipTipIv = Utils.findRequiredViewAsType(source, R.id.iv_ship_tip, "field 'mShipTipIv'", ImageView.class);
        // The discount label lives under tv_off but is stored in mDiscount.
        target.mDiscount = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'mDiscount'", TextView.class);
        // shipping_container and cl_buy_one are fetched as plain View because the adapter only
        // sets their visibility and click listeners.
        target.shippingContainer = Utils.findRequiredView(source, R.id.shipping_container, "field 'shippingContainer'");
        target.clBuyOne = Utils.findRequiredView(source, R.id.cl_buy_one, "field 'clBuyOne'");
        target.tvBuyOne = Utils.findRequiredViewAsType(source, R.id.tv_buy_one, "field 'tvBuyOne'", TextView.class);
        target.clContactSeller = Utils.findRequiredViewAsType(source, R.id.cl_contact_seller, "field 'clContactSeller'", ConstraintLayout.class);
        target.ivSeller = Utils.findRequiredViewAsType(source, R.id.iv_seller, "field 'ivSeller'", ImageView.class);
        target.mTvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'mTvReturn'", TextView.class);
        // The share-cut banner is the ConstraintLayout cl_share; its title, description and
        // background image follow under the share_ ids.
        target.shareCutContainer = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'shareCutContainer'", ConstraintLayout.class);
        target.shareCutTitle = Utils.findRequiredViewAsType(source, R.id.share_tv_title, "field 'shareCutTitle'", TextView.class);
        target.shareCutDesc = Utils.findRequiredViewAsType(source, R.id.share_tv_desc, "field 'shareCutDesc'", TextView.class);
        target.shareBgImage = Utils.findRequiredViewAsType(source, R.id.share_bg_image, "field 'shareBgImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemDetailLikeAdapter.TitlePriceHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so any later unbind() throws at the check above
        // instead of clearing twice.
        this.target = null;
        target.mTagLayout = null;
        target.mTitleTv = null;
        target.mPriceTv = null;
        target.mEndCountdownTv = null;
        target.mCountdownView = null;
        target.mShipCl = null;
        target.mCountryNameTv = null;
        target.mExpectTimeTv = null;
        target.mPostageTv = null;
        target.mDescCl = null;
        target.mSizeCl = null;
        target.mDescArrowIv = null;
        target.mDescLl = null;
        target.mCommentLl = null;
        target.mShipTipIv = null;
        target.mDiscount = null;
        target.shippingContainer = null;
        target.clBuyOne = null;
        target.tvBuyOne = null;
        target.clContactSeller = null;
        target.ivSeller = null;
        target.mTvReturn = null;
        target.shareCutContainer = null;
        target.shareCutTitle = null;
        target.shareCutDesc = null;
        target.shareBgImage = null;
    }
}
