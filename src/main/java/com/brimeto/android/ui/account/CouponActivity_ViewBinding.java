/*
 * Attaches a CouponActivity to its tab strip, view pager and empty view, and sends debounced taps
 * on the back and help icons to its back and help methods. The two icons are stored only in this
 * binder, so that unbind, which must be called once, can remove their listeners after clearing the
 * activity's fields.
 */
package com.brimeto.android.ui.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.SmartTabLayout;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;
    private View viewIvBack;
    private View viewIvHelp;

    /**
     * Searches the activity window's decor view, so the activity's layout must already be set.
     */
    @UiThread
    public CouponActivity_ViewBinding(CouponActivity couponActivity) {
        this(couponActivity, couponActivity.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(final CouponActivity couponActivity, View view) {
        this.target = couponActivity;
        // mTabLayout must be the app's SmartTabLayout and mViewPager an androidx ViewPager. A
        // layout holding other types at these ids makes the cast check throw.
        couponActivity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", SmartTabLayout.class);
        couponActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.vp, "field 'mViewPager'", ViewPager.class);
        couponActivity.mEmptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        View ivBack = Utils.findRequiredView(view, R.id.iv_back, "method 'back'");
        this.viewIvBack = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                couponActivity.back();
            }
        });
        View ivHelp = Utils.findRequiredView(view, R.id.iv_help, "method 'help'");
        this.viewIvHelp = ivHelp;
        ivHelp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                couponActivity.help();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity couponActivity = this.target;
        // target is null only after a previous unbind, so a repeat call fails here.
        if (couponActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        couponActivity.mTabLayout = null;
        couponActivity.mViewPager = null;
        couponActivity.mEmptyView = null;
        // Clearing each icon's listener drops the anonymous object that captured couponActivity.
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
        this.viewIvHelp.setOnClickListener(null);
        this.viewIvHelp = null;
    }
}
