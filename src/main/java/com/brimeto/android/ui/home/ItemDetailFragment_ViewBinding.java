/*
 * Looks up the item-detail screen's views inside a given root view, stores them into fields of an
 * ItemDetailFragment, and wires nine clickable views to that fragment's handler methods. The
 * constructor does every lookup and all the wiring at once on the UI thread, and unbind reverses
 * it. The nine view fields keep each clicked view so unbind can detach its listener. The target
 * field marks whether the binding is still live, so unbind succeeds only once after construction.
 */
package com.brimeto.android.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshLayout;

public class ItemDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private ItemDetailFragment target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind can remove that
   * listener; views bound only to fragment fields are not kept here.
   */
  private View returnTopView;

  private View shopView;

  private View addToCartView;

  private View backView;

  private View cartView;

  private View wishListView;

  private View popupView;

  private View moreView;

  private View shareView;

  /**
   * Every lookup is required: a missing id throws IllegalStateException naming the field or method
   * in the quoted description, and a view of the wrong class fails the cast, so the layout must
   * contain all these ids.
   */
  @UiThread
  public ItemDetailFragment_ViewBinding(final ItemDetailFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast into the fragment field,
    // kept for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.cl_return_top, "field 'mReturnTopCl' and method 'returnTop'");
    target.mReturnTopCl = Utils.castView(view, R.id.cl_return_top, "field 'mReturnTopCl'", ConstraintLayout.class);
    returnTopView = view;
    // With DebouncingOnClickListener, a second tap that arrives before clicks are re-enabled on
    // the main thread is ignored, so a quick double tap calls returnTop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnTop();
      }
    });
    // Views used only as fields are found and cast in a single call, with no listener.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'mShopTv' and method 'openShop'");
    target.mShopTv = Utils.castView(view, R.id.tv_shop, "field 'mShopTv'", TextView.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openShop();
      }
    });
    target.mSoldOutCl = Utils.findRequiredViewAsType(source, R.id.cl_sold_out, "field 'mSoldOutCl'", ConstraintLayout.class);
    target.mSoldOutTv = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'mSoldOutTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'mAddToCartTv' and method 'addToCart'");
    target.mAddToCartTv = Utils.castView(view, R.id.tv_add_to_cart, "field 'mAddToCartTv'", TextView.class);
    addToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToCart();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopbarCl = Utils.findRequiredViewAsType(source, R.id.cl_topbar, "field 'mTopbarCl'", ConstraintLayout.class);
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
    // mTopbarLine is kept as a plain View, so no cast is needed.
    target.mTopbarLine = Utils.findRequiredView(source, R.id.v_topbar_line, "field 'mTopbarLine'");
    target.mCartCountTv = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'mCartCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wish_list, "field 'mWishListTv' and method 'wishOrUnwish'");
    target.mWishListTv = Utils.castView(view, R.id.tv_wish_list, "field 'mWishListTv'", TextView.class);
    wishListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wishOrUnwish();
      }
    });
    // The popup layout opens the cart through openCart2, a separate handler from the openCart used
    // by tv_cart below.
    view = Utils.findRequiredView(source, R.id.rl_popup, "field 'mPopupLayout' and method 'openCart2'");
    target.mPopupLayout = Utils.castView(view, R.id.rl_popup, "field 'mPopupLayout'", RelativeLayout.class);
    popupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCart2();
      }
    });
    // Here the fragment field and its click handler share the name more.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'more' and method 'more'");
    target.more = Utils.castView(view, R.id.iv_more, "field 'more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'share'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    // tv_cart is bound to a method only, so the view is kept in cartView for unbind and no
    // fragment field is set.
    view = Utils.findRequiredView(source, R.id.tv_cart, "method 'openCart'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCart();
      }
    });
  }

  /**
   * Nulls this.target before clearing anything else, so a repeated call hits the null check and
   * throws rather than touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ItemDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding the view hierarchy after the views are
    // no longer in use.
    target.mReturnTopCl = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mShopTv = null;
    target.mSoldOutCl = null;
    target.mSoldOutTv = null;
    target.mAddToCartTv = null;
    target.mRecyclerView = null;
    target.mTopbarCl = null;
    target.mLogoIv = null;
    target.mTopbarLine = null;
    target.mCartCountTv = null;
    target.mWishListTv = null;
    target.mPopupLayout = null;
    target.more = null;
    target.ivBack = null;
    target.ivShare = null;

    // Listeners are removed because each one captures the fragment; each view reference is nulled
    // right after, so the binding holds no views either.
    returnTopView.setOnClickListener(null);
    returnTopView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    addToCartView.setOnClickListener(null);
    addToCartView = null;
    wishListView.setOnClickListener(null);
    wishListView = null;
    popupView.setOnClickListener(null);
    popupView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
