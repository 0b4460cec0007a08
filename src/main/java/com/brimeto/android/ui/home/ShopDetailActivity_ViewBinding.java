/*
 * Fills ShopDetailActivity's view fields from views found by id, and routes clicks on the back and
 * share icons to target.back() and target.share() through DebouncingOnClickListener. The
 * one-argument constructor uses the activity window's decor view as the search root and delegates
 * to the two-argument one. The two clickable views are also kept in backView and shareView so that
 * unbind can detach their listeners after nulling every field. unbind may run only once; after
 * that target is null and a further call throws IllegalStateException.
 */
package com.brimeto.android.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.SmartTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View backView;

  private View shareView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Looking up from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    // The nav bar is looked up as a plain View, with no type cast.
    target.mNavBar = Utils.findRequiredView(source, R.id.nav_bar, "field 'mNavBar'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mBannerIv = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mBannerIv'", ImageView.class);
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mFollowNumTv = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mFollowNumTv'", TextView.class);
    target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mFollowTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // One local is reused for both clickable icons; it holds the raw view before it is cast, so
    // the listener can be set on it and it can be stored.
    View view;
    target.mIconBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIconBack' and method 'back'"), R.id.iv_back, "field 'mIconBack'", ImageView.class);
    backView = view;
    // The anonymous listener captures the final target parameter, so the view holds a path to the
    // activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mIvShare = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'share'"), R.id.iv_share, "field 'mIvShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    target.authenticContainer = Utils.findRequiredViewAsType(source, R.id.authentic_container, "field 'authenticContainer'", ConstraintLayout.class);
    target.tvAuthTitle = Utils.findRequiredViewAsType(source, R.id.authentic_title, "field 'tvAuthTitle'", TextView.class);
    target.tvAuthDesc = Utils.findRequiredViewAsType(source, R.id.authentic_desc, "field 'tvAuthDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind fails fast instead of touching a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mAppBarLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mNavBar = null;
    target.toolbar = null;
    target.mBannerIv = null;
    target.mLogoIv = null;
    target.mNameTv = null;
    target.mFollowNumTv = null;
    target.mFollowTv = null;
    target.mTitle = null;
    target.mIconBack = null;
    target.mIvShare = null;
    target.authenticContainer = null;
    target.tvAuthTitle = null;
    target.tvAuthDesc = null;

    // Listeners are removed last, after the fields are nulled, so the views no longer reach the
    // activity through the captured target.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
