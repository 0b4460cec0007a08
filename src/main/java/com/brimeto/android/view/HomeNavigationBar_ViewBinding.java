/*
 * Binds HomeNavigationBar's thirteen child views by id and attaches click listeners to the ten tab
 * labels and icons, each calling that tab's click method on the bar. Each clickable view is kept
 * in a field of its own so unbind can detach its listener, while the three badge views are only
 * assigned. unbind clears all the bar's fields and listeners and may run only once.
 */
package com.brimeto.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class HomeNavigationBar_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it as its once-only guard.
   */
  private HomeNavigationBar target;

  /**
   * Kept only to remove their click listeners in unbind, because the bar's own fields are nulled
   * first.
   */
  private View tvHomeView;
  private View tvCategoryView;
  private View tvFollowView;
  private View tvCartView;
  private View tvAccountView;
  private View ivHomeView;
  private View ivCategoryView;
  private View ivFollowView;
  private View ivCartView;
  private View ivAccountView;

  @UiThread
  public HomeNavigationBar_ViewBinding(HomeNavigationBar target) {
    // The single-argument form searches the bar's own children for the views.
    this(target, target);
  }

  @UiThread
  public HomeNavigationBar_ViewBinding(final HomeNavigationBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the message names both the field and the click
    // method, so the failure points at what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mHomeTv' and method 'clickHome'");
    // castView throws when the found view is not a TextView.
    target.mHomeTv = Utils.castView(view, R.id.tv_home, "field 'mHomeTv'", TextView.class);
    tvHomeView = view;
    // Debounced listener: a click that arrives right after another debounced click is dropped, so
    // a quick double tap yields one clickHome call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome();
      }
    });
    // The same lookup, cast, store and listener steps repeat for each remaining label, and then
    // for the icons.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv' and method 'clickCategory'");
    target.mCategoryTv = Utils.castView(view, R.id.tv_category, "field 'mCategoryTv'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mFollowTv' and method 'clickFollow'");
    target.mFollowTv = Utils.castView(view, R.id.tv_follow, "field 'mFollowTv'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart, "field 'mCartTv' and method 'clickCart'");
    target.mCartTv = Utils.castView(view, R.id.tv_cart, "field 'mCartTv'", TextView.class);
    tvCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'mAccountTv' and method 'clickAccount'");
    target.mAccountTv = Utils.castView(view, R.id.tv_account, "field 'mAccountTv'", TextView.class);
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccount();
      }
    });
    // The badge views have no click handling, so they are found and type-checked in one step and
    // get no stored field here.
    target.mCartCountTv = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'mCartCountTv'", TextView.class);
    target.mFollowNewNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mFollowNewNum'", TextView.class);
    target.mAccountDot = Utils.findRequiredViewAsType(source, R.id.tv_account_dot, "field 'mAccountDot'", TextView.class);
    // Icons call the same bar methods as their labels, so both tv_home and iv_home reach
    // clickHome.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'clickHome'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_category, "field 'ivCategory' and method 'clickCategory'");
    target.ivCategory = Utils.castView(view, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    ivCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'clickFollow'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'clickCart'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account, "field 'ivAccount' and method 'clickAccount'");
    target.ivAccount = Utils.castView(view, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    ivAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local before the field is nulled so its views can still be cleared; a
    // second call finds null and throws.
    HomeNavigationBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later call such as setCartDot on the bar would throw.
    target.mHomeTv = null;
    target.mCategoryTv = null;
    target.mFollowTv = null;
    target.mCartTv = null;
    target.mAccountTv = null;
    target.mCartCountTv = null;
    target.mFollowNewNum = null;
    target.mAccountDot = null;
    target.ivHome = null;
    target.ivCategory = null;
    target.ivFollow = null;
    target.ivCart = null;
    target.ivAccount = null;

    // Removing the listeners stops these views from reaching back to the bar through the anonymous
    // listeners.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvCartView.setOnClickListener(null);
    tvCartView = null;
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    ivCategoryView.setOnClickListener(null);
    ivCategoryView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    ivCartView.setOnClickListener(null);
    ivCartView = null;
    ivAccountView.setOnClickListener(null);
    ivAccountView = null;
  }
}
