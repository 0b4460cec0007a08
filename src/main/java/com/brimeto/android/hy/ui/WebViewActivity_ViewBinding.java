/*
 * Binds a WebViewActivity's views to its fields and wires six image icons to the activity's click
 * handlers, then undoes both in unbind. The constructor looks up each view by id under a source
 * view and assigns it straight into the activity's fields; ButterKnife's Utils throws if a
 * required view is absent or has the wrong type. Each clickable icon is also kept in a field of
 * this class so unbind can detach its listener. The order of calls is constructor once, then
 * unbind at most once.
 */
package com.brimeto.android.hy.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; cleared in unbind, which is how a second unbind is detected.
   */
  private WebViewActivity target;

  /**
   * This and the five view fields below keep the clickable icons so unbind can remove their
   * listeners; views bound without a listener are not kept here.
   */
  private View backIconView;

  private View homeIconView;

  private View startIconView;

  private View cartIconView;

  private View endIconView;

  private View homeIndexIconView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches from the window's decor view, so a view anywhere in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRootCl'", ViewGroup.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.divider_title, "field 'mDividerView'");
    // Each clickable icon follows the same four steps: find it as a plain View, cast it for the
    // activity field, store it for unbind, then attach a listener; the description string names
    // the field and method in the error if the lookup fails.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'close'");
    target.mBackIv = Utils.castView(view, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    backIconView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHomeIv' and method 'clickHome'");
    target.mHomeIv = Utils.castView(view, R.id.iv_home, "field 'mHomeIv'", ImageView.class);
    homeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'mStartIv' and method 'clickStart'");
    target.mStartIv = Utils.castView(view, R.id.iv_start, "field 'mStartIv'", ImageView.class);
    startIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'mCartIv' and method 'cart'");
    target.mCartIv = Utils.castView(view, R.id.iv_cart, "field 'mCartIv'", ImageView.class);
    cartIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cart();
      }
    });
    // The cart count, share icon, progress bar and title bar get no listener, so only the activity
    // field is set.
    target.mCartCountTv = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'mCartCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_end, "field 'mEndIv' and method 'clickEnd'");
    target.mEndIv = Utils.castView(view, R.id.iv_end, "field 'mEndIv'", ImageView.class);
    endIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnd();
      }
    });
    target.mShareIv = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShareIv'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_home_index, "field 'mIvHomeIndex' and method 'clickHomeIndex'");
    target.mIvHomeIndex = Utils.castView(view, R.id.iv_home_index, "field 'mIvHomeIndex'", ImageView.class);
    homeIndexIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeIndex();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Reading target into a local and clearing the field before anything else makes a repeated
    // unbind throw rather than null everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to its views lets the view hierarchy be released
    // independently of the activity.
    target.mRootCl = null;
    target.mTitleTv = null;
    target.mDividerView = null;
    target.mBackIv = null;
    target.mHomeIv = null;
    target.mStartIv = null;
    target.mCartIv = null;
    target.mCartCountTv = null;
    target.mEndIv = null;
    target.mShareIv = null;
    target.mProgressBar = null;
    target.titleBar = null;
    target.mIvHomeIndex = null;

    // Each anonymous listener captures target, so it is removed here; otherwise the views would
    // keep the activity reachable.
    backIconView.setOnClickListener(null);
    backIconView = null;
    homeIconView.setOnClickListener(null);
    homeIconView = null;
    startIconView.setOnClickListener(null);
    startIconView = null;
    cartIconView.setOnClickListener(null);
    cartIconView = null;
    endIconView.setOnClickListener(null);
    endIconView = null;
    homeIndexIconView.setOnClickListener(null);
    homeIndexIconView = null;
  }
}
