/*
 * Connects the five-tab bottom bar of BottomTabFragment: home, category, follow, cart and account.
 * Each tab has a TextView and an ImageView. Both are stored in the fragment's fields and both call
 * the same click method, so tapping the label or the icon behaves the same. Three badge views are
 * bound as fields only and get no listener. The constructor binds all of these under source.
 * unbind nulls every fragment field and removes all ten listeners, and it throws if called after
 * bindings were cleared.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

/**
 * Declared final, and its unbind carries no CallSuper, unlike the dialog bindings.
 */
public final class BottomTabFragment_ViewBinding implements Unbinder {
  private BottomTabFragment target;

  /**
   * The ten view fields, one per clickable label or icon, exist only so unbind can detach each
   * listener.
   */
  private View viewTvHome;

  private View viewTvCategory;

  private View viewTvFollow;

  private View viewTvCart;

  private View viewTvAccount;

  private View viewIvHome;

  private View viewIvCategory;

  private View viewIvFollow;

  private View viewIvCart;

  private View viewIvAccount;

  @UiThread
  public BottomTabFragment_ViewBinding(final BottomTabFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. The text names both so a missing
    // tv_home gives a clear error.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mHomeTv' and method 'clickHome'");
    // castView checks the view already found is a TextView and throws on another type.
    target.mHomeTv = Utils.castView(view, R.id.tv_home, "field 'mHomeTv'", TextView.class);
    viewTvHome = view;
    // Debounced, so a rapid second tap on the home label is ignored instead of calling clickHome
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv' and method 'clickCategory'");
    target.mCategoryTv = Utils.castView(view, R.id.tv_category, "field 'mCategoryTv'", TextView.class);
    viewTvCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mFollowTv' and method 'clickFollow'");
    target.mFollowTv = Utils.castView(view, R.id.tv_follow, "field 'mFollowTv'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart, "field 'mCartTv' and method 'clickCart'");
    target.mCartTv = Utils.castView(view, R.id.tv_cart, "field 'mCartTv'", TextView.class);
    viewTvCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'mAccountTv' and method 'clickAccount'");
    target.mAccountTv = Utils.castView(view, R.id.tv_account, "field 'mAccountTv'", TextView.class);
    viewTvAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccount();
      }
    });
    // The cart count, follow count and account dot are display-only badges, so they are bound as
    // typed fields with no listener.
    target.mCartCountTv = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'mCartCountTv'", TextView.class);
    target.mFollowNewNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mFollowNewNum'", TextView.class);
    target.mAccountDot = Utils.findRequiredViewAsType(source, R.id.tv_account_dot, "field 'mAccountDot'", TextView.class);
    // The home icon calls clickHome just as tv_home does, so both parts of a tab share one
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'clickHome'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    viewIvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_category, "field 'ivCategory' and method 'clickCategory'");
    target.ivCategory = Utils.castView(view, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    viewIvCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'clickFollow'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    viewIvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'clickCart'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    viewIvCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account, "field 'ivAccount' and method 'clickAccount'");
    target.ivAccount = Utils.castView(view, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    viewIvAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccount();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the fragment's fields can still be nulled after this.target is cleared.
    BottomTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so a repeat unbind throws at the check
    // above.
    this.target = null;

    // Nulling all thirteen fields stops the fragment from holding views after unbind.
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

    // Each listener is removed before its view reference is dropped, covering all five labels and
    // five icons.
    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewTvCategory.setOnClickListener(null);
    viewTvCategory = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvCart.setOnClickListener(null);
    viewTvCart = null;
    viewTvAccount.setOnClickListener(null);
    viewTvAccount = null;
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
    viewIvCategory.setOnClickListener(null);
    viewIvCategory = null;
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
    viewIvCart.setOnClickListener(null);
    viewIvCart = null;
    viewIvAccount.setOnClickListener(null);
    viewIvAccount = null;
  }
}
