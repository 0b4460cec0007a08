/*
 * Connects an AccountFragment to the views inside its root layout. The constructor looks up each
 * layout id, stores the typed view in a fragment field, and for clickable rows installs a
 * DebouncingOnClickListener that calls one of the fragment's handler methods. Each view that gets
 * a listener is also kept in a private field here so unbind can detach it later. The needed order
 * is to construct the binder once with the fragment's root view, then call unbind exactly once.
 * The target field is the shared state that marks whether the bindings are still live.
 */
package com.brimeto.android.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.MyScrollView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can hold this object as a plain Unbinder and
 * release every binding through a single unbind call.
 */
public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is non-null from construction until unbind, and
     * unbind treats a null value as proof that it already ran.
     */
    private AccountFragment target;
    /**
     * Each viewXxx field keeps a clicked view only so unbind can clear its listener. Views that
     * are bound without a click handler have no field here; their references live only in the
     * fragment.
     */
    private View viewClPhone;
    private View viewClGender;
    private View viewClPromoCode;
    private View viewIvVipSetting;
    private View viewTvCoupon;
    private View viewTvUnValue;
    private View viewIvUnValue;
    private View viewClBalance;
    private View viewClOrder;
    private View viewClWishlist;
    private View viewClLang;
    private View viewClRegion;
    private View viewClAddress;
    private View viewTvPending;
    private View viewTvPreparing;
    private View viewTvShipped;
    private View viewClShopFollow;
    private View viewClContact;
    private View viewClNotification;
    private View viewClSnapchat;
    private View viewClInstagram;
    private View viewClHelp;
    private View viewClAbout;
    private View viewTvSwitchAccount;
    private View viewTvBecome;
    private View viewClCoupon;
    private View viewIvPending;
    private View viewIvPreparing;
    private View viewIvShipped;

    /**
     * Runs on the main thread with the fragment's root view; every lookup searches that view's
     * subtree. An id missing from the layout makes the matching Utils call throw, so construction
     * stops partway and the fragment fields assigned before that point stay set.
     */
    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment accountFragment, View view) {
        this.target = accountFragment;
        // findRequiredViewAsType both finds and casts the view. The quoted description only feeds
        // the exception message raised when the id is absent or the view has another type.
        accountFragment.mBalanceTv = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
        accountFragment.mPhoneTv = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'mPhoneTv'", TextView.class);
        accountFragment.mPhoneArrowIv = Utils.findRequiredViewAsType(view, R.id.iv_arrow_phone, "field 'mPhoneArrowIv'", ImageView.class);
        // A view that is both a field and a click target is looked up once with findRequiredView,
        // then castView checks its type. The same View object serves as the field value, the
        // listener owner and the unbind handle.
        View clPhone = Utils.findRequiredView(view, R.id.cl_phone, "field 'mPhoneCl' and method 'bindPhone'");
        accountFragment.mPhoneCl = Utils.castView(clPhone, R.id.cl_phone, "field 'mPhoneCl'", ConstraintLayout.class);
        this.viewClPhone = clPhone;
        // DebouncingOnClickListener passes the click to doClick and ignores further clicks that
        // arrive before it re-enables itself through a post to the main thread. A second tap
        // landing in that gap does not call bindPhone again.
        clPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures accountFragment, so the fragment stays reachable
                // from this view until unbind clears the listener.
                accountFragment.bindPhone();
            }
        });
        accountFragment.mRegionTv = Utils.findRequiredViewAsType(view, R.id.tv_region, "field 'mRegionTv'", TextView.class);
        View clGender = Utils.findRequiredView(view, R.id.cl_gender, "field 'mGenderCl' and method 'selectGender'");
        accountFragment.mGenderCl = Utils.castView(clGender, R.id.cl_gender, "field 'mGenderCl'", ConstraintLayout.class);
        this.viewClGender = clGender;
        clGender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.selectGender();
            }
        });
        accountFragment.mGenderTv = Utils.findRequiredViewAsType(view, R.id.tv_gender, "field 'mGenderTv'", TextView.class);
        // The cast targets the app's MyScrollView, so the view at scroll_view must be that class
        // or a subclass; a plain ScrollView there fails the type check.
        accountFragment.mScrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
        accountFragment.mTopbarCl = Utils.findRequiredViewAsType(view, R.id.cl_topbar, "field 'mTopbarCl'", ConstraintLayout.class);
        accountFragment.mTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        // mTopbarLine is bound as a plain View with no cast, so any view type at that id is
        // accepted.
        accountFragment.mTopbarLine = Utils.findRequiredView(view, R.id.v_topbar_line, "field 'mTopbarLine'");
        accountFragment.mTouristCl = Utils.findRequiredViewAsType(view, R.id.cl_tourist, "field 'mTouristCl'", ConstraintLayout.class);
        View clPromoCode = Utils.findRequiredView(view, R.id.cl_promo_code, "field 'mPromoCode' and method 'onClickPromoCode'");
        accountFragment.mPromoCode = Utils.castView(clPromoCode, R.id.cl_promo_code, "field 'mPromoCode'", ConstraintLayout.class);
        this.viewClPromoCode = clPromoCode;
        clPromoCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.onClickPromoCode();
            }
        });
        accountFragment.mVipCl = Utils.findRequiredViewAsType(view, R.id.cl_vip, "field 'mVipCl'", ConstraintLayout.class);
        View ivVipSetting = Utils.findRequiredView(view, R.id.iv_vip_setting, "field 'mVipSettingIv' and method 'vipSetting'");
        accountFragment.mVipSettingIv = Utils.castView(ivVipSetting, R.id.iv_vip_setting, "field 'mVipSettingIv'", ImageView.class);
        this.viewIvVipSetting = ivVipSetting;
        ivVipSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.vipSetting();
            }
        });
        accountFragment.mTourist2Tv = Utils.findRequiredViewAsType(view, R.id.tv_tourist_2, "field 'mTourist2Tv'", TextView.class);
        View tvCoupon = Utils.findRequiredView(view, R.id.tv_coupon, "field 'mCouponTv' and method 'coupon'");
        accountFragment.mCouponTv = Utils.castView(tvCoupon, R.id.tv_coupon, "field 'mCouponTv'", TextView.class);
        this.viewTvCoupon = tvCoupon;
        tvCoupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.coupon();
            }
        });
        accountFragment.mCouponCountTv = Utils.findRequiredViewAsType(view, R.id.tv_coupon_count, "field 'mCouponCountTv'", TextView.class);
        // The layout id tv_unValue and the field tvUnvalue differ in case. The description string
        // names the field, so a missing view is reported against tvUnvalue.
        View tvUnValue = Utils.findRequiredView(view, R.id.tv_unValue, "field 'tvUnvalue' and method 'showUnValue'");
        accountFragment.tvUnvalue = Utils.castView(tvUnValue, R.id.tv_unValue, "field 'tvUnvalue'", TextView.class);
        this.viewTvUnValue = tvUnValue;
        tvUnValue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.showUnValue();
            }
        });
        // ivUnValue shares onViewClicked with iv_pending, iv_preparing and iv_shipped. The handler
        // receives the clicked view, which is the only way it can tell these four apart;
        // tv_unValue instead has its own handler, showUnValue.
        View ivUnValue = Utils.findRequiredView(view, R.id.iv_unValue, "field 'ivUnValue' and method 'onViewClicked'");
        accountFragment.ivUnValue = Utils.castView(ivUnValue, R.id.iv_unValue, "field 'ivUnValue'", ImageView.class);
        this.viewIvUnValue = ivUnValue;
        ivUnValue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.onViewClicked(v);
            }
        });
        accountFragment.mTvUnRead = Utils.findRequiredViewAsType(view, R.id.tv_unread, "field 'mTvUnRead'", TextView.class);
        accountFragment.mNotificationUnRead = Utils.findRequiredViewAsType(view, R.id.tv_notification_count, "field 'mNotificationUnRead'", TextView.class);
        // btnConfig, and mNotificationBottom two lines below, take whatever view type the layout
        // holds, because findRequiredView does no cast.
        accountFragment.btnConfig = Utils.findRequiredView(view, R.id.btn_config, "field 'btnConfig'");
        accountFragment.mShopNew = Utils.findRequiredViewAsType(view, R.id.tv_shop_new, "field 'mShopNew'", TextView.class);
        accountFragment.mNotificationBottom = Utils.findRequiredView(view, R.id.notification_bottom, "field 'mNotificationBottom'");
        accountFragment.mResourceLayout = Utils.findRequiredViewAsType(view, R.id.layout_resource, "field 'mResourceLayout'", FlexboxLayout.class);
        // From here on each row binds only a click handler and no fragment field, so the
        // description names just the method.
        View clBalance = Utils.findRequiredView(view, R.id.cl_balance, "method 'showBalance'");
        this.viewClBalance = clBalance;
        clBalance.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.showBalance();
            }
        });
        View clOrder = Utils.findRequiredView(view, R.id.cl_order, "method 'gotoOrder'");
        this.viewClOrder = clOrder;
        clOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.gotoOrder();
            }
        });
        View clWishlist = Utils.findRequiredView(view, R.id.cl_wishlist, "method 'showWishList'");
        this.viewClWishlist = clWishlist;
        clWishlist.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.showWishList();
            }
        });
        View clLang = Utils.findRequiredView(view, R.id.cl_lang, "method 'switchLang'");
        this.viewClLang = clLang;
        clLang.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.switchLang();
            }
        });
        View clRegion = Utils.findRequiredView(view, R.id.cl_region, "method 'switchRegion'");
        this.viewClRegion = clRegion;
        clRegion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.switchRegion();
            }
        });
        View clAddress = Utils.findRequiredView(view, R.id.cl_address, "method 'showAddress'");
        this.viewClAddress = clAddress;
        clAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.showAddress();
            }
        });
        // tv_pending calls showPendingOrder directly, while the iv_pending icon further down goes
        // through onViewClicked. The same split applies to preparing and shipped, so the text and
        // the icon for an order state reach different handlers.
        View tvPending = Utils.findRequiredView(view, R.id.tv_pending, "method 'showPendingOrder'");
        this.viewTvPending = tvPending;
        tvPending.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.showPendingOrder();
            }
        });
        View tvPreparing = Utils.findRequiredView(view, R.id.tv_preparing, "method 'showPreparingOrder'");
        this.viewTvPreparing = tvPreparing;
        tvPreparing.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.showPreparingOrder();
            }
        });
        View tvShipped = Utils.findRequiredView(view, R.id.tv_shipped, "method 'showShippedOrder'");
        this.viewTvShipped = tvShipped;
        tvShipped.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.showShippedOrder();
            }
        });
        View clShopFollow = Utils.findRequiredView(view, R.id.cl_shop_follow, "method 'toFollowShop'");
        this.viewClShopFollow = clShopFollow;
        clShopFollow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.toFollowShop();
            }
        });
        View clContact = Utils.findRequiredView(view, R.id.cl_contact, "method 'contact'");
        this.viewClContact = clContact;
        clContact.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.contact();
            }
        });
        View clNotification = Utils.findRequiredView(view, R.id.cl_notification, "method 'notification'");
        this.viewClNotification = clNotification;
        clNotification.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.notification();
            }
        });
        View clSnapchat = Utils.findRequiredView(view, R.id.cl_snapchat, "method 'snapchat'");
        this.viewClSnapchat = clSnapchat;
        clSnapchat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.snapchat();
            }
        });
        View clInstagram = Utils.findRequiredView(view, R.id.cl_instagram, "method 'instagram'");
        this.viewClInstagram = clInstagram;
        clInstagram.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.instagram();
            }
        });
        View clHelp = Utils.findRequiredView(view, R.id.cl_help, "method 'help'");
        this.viewClHelp = clHelp;
        clHelp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.help();
            }
        });
        View clAbout = Utils.findRequiredView(view, R.id.cl_about, "method 'about'");
        this.viewClAbout = clAbout;
        clAbout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.about();
            }
        });
        View tvSwitchAccount = Utils.findRequiredView(view, R.id.tv_switch_account, "method 'switchAccount'");
        this.viewTvSwitchAccount = tvSwitchAccount;
        tvSwitchAccount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.switchAccount();
            }
        });
        View tvBecome = Utils.findRequiredView(view, R.id.tv_become, "method 'become'");
        this.viewTvBecome = tvBecome;
        tvBecome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.become();
            }
        });
        // cl_coupon calls onClickCoupon, which is separate from the coupon method bound to
        // tv_coupon, so taps on the two coupon views reach different methods.
        View clCoupon = Utils.findRequiredView(view, R.id.cl_coupon, "method 'onClickCoupon'");
        this.viewClCoupon = clCoupon;
        clCoupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.onClickCoupon();
            }
        });
        // Passing v lets onViewClicked tell which icon was tapped.
        View ivPending = Utils.findRequiredView(view, R.id.iv_pending, "method 'onViewClicked'");
        this.viewIvPending = ivPending;
        ivPending.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.onViewClicked(v);
            }
        });
        View ivPreparing = Utils.findRequiredView(view, R.id.iv_preparing, "method 'onViewClicked'");
        this.viewIvPreparing = ivPreparing;
        ivPreparing.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.onViewClicked(v);
            }
        });
        // This is the last binding. Once every lookup above has succeeded, all listener fields are
        // non-null, and unbind relies on that when it calls setOnClickListener on each one without
        // a null check.
        View ivShipped = Utils.findRequiredView(view, R.id.iv_shipped, "method 'onViewClicked'");
        this.viewIvShipped = ivShipped;
        ivShipped.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountFragment.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up. It clears the target, nulls each fragment view
     * field, then detaches and forgets each clicked view's listener. CallSuper requires any
     * overriding binder to call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        AccountFragment accountFragment = this.target;
        // A second call finds target already null and throws instead of repeating the work, so the
        // owner must call unbind only once.
        if (accountFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binder as spent before any field is touched.
        this.target = null;
        // Nulling the fragment's fields lets the old view tree be collected even if the fragment
        // object outlives its view. Fragment code that reads these fields after unbind sees null.
        accountFragment.mBalanceTv = null;
        accountFragment.mPhoneTv = null;
        accountFragment.mPhoneArrowIv = null;
        accountFragment.mPhoneCl = null;
        accountFragment.mRegionTv = null;
        accountFragment.mGenderCl = null;
        accountFragment.mGenderTv = null;
        accountFragment.mScrollView = null;
        accountFragment.mTopbarCl = null;
        accountFragment.mTitleTv = null;
        accountFragment.mTopbarLine = null;
        accountFragment.mTouristCl = null;
        accountFragment.mPromoCode = null;
        accountFragment.mVipCl = null;
        accountFragment.mVipSettingIv = null;
        accountFragment.mTourist2Tv = null;
        accountFragment.mCouponTv = null;
        accountFragment.mCouponCountTv = null;
        accountFragment.tvUnvalue = null;
        accountFragment.ivUnValue = null;
        accountFragment.mTvUnRead = null;
        accountFragment.mNotificationUnRead = null;
        accountFragment.btnConfig = null;
        accountFragment.mShopNew = null;
        accountFragment.mNotificationBottom = null;
        accountFragment.mResourceLayout = null;
        // Removing the listener drops the anonymous object that captured the fragment, so the view
        // no longer keeps the fragment reachable. The binder's own reference is cleared next.
        this.viewClPhone.setOnClickListener(null);
        this.viewClPhone = null;
        this.viewClGender.setOnClickListener(null);
        this.viewClGender = null;
        this.viewClPromoCode.setOnClickListener(null);
        this.viewClPromoCode = null;
        this.viewIvVipSetting.setOnClickListener(null);
        this.viewIvVipSetting = null;
        this.viewTvCoupon.setOnClickListener(null);
        this.viewTvCoupon = null;
        this.viewTvUnValue.setOnClickListener(null);
        this.viewTvUnValue = null;
        this.viewIvUnValue.setOnClickListener(null);
        this.viewIvUnValue = null;
        this.viewClBalance.setOnClickListener(null);
        this.viewClBalance = null;
        this.viewClOrder.setOnClickListener(null);
        this.viewClOrder = null;
        this.viewClWishlist.setOnClickListener(null);
        this.viewClWishlist = null;
        this.viewClLang.setOnClickListener(null);
        this.viewClLang = null;
        this.viewClRegion.setOnClickListener(null);
        this.viewClRegion = null;
        this.viewClAddress.setOnClickListener(null);
        this.viewClAddress = null;
        this.viewTvPending.setOnClickListener(null);
        this.viewTvPending = null;
        this.viewTvPreparing.setOnClickListener(null);
        this.viewTvPreparing = null;
        this.viewTvShipped.setOnClickListener(null);
        this.viewTvShipped = null;
        this.viewClShopFollow.setOnClickListener(null);
        this.viewClShopFollow = null;
        this.viewClContact.setOnClickListener(null);
        this.viewClContact = null;
        this.viewClNotification.setOnClickListener(null);
        this.viewClNotification = null;
        this.viewClSnapchat.setOnClickListener(null);
        this.viewClSnapchat = null;
        this.viewClInstagram.setOnClickListener(null);
        this.viewClInstagram = null;
        this.viewClHelp.setOnClickListener(null);
        this.viewClHelp = null;
        this.viewClAbout.setOnClickListener(null);
        this.viewClAbout = null;
        this.viewTvSwitchAccount.setOnClickListener(null);
        this.viewTvSwitchAccount = null;
        this.viewTvBecome.setOnClickListener(null);
        this.viewTvBecome = null;
        this.viewClCoupon.setOnClickListener(null);
        this.viewClCoupon = null;
        this.viewIvPending.setOnClickListener(null);
        this.viewIvPending = null;
        this.viewIvPreparing.setOnClickListener(null);
        this.viewIvPreparing = null;
        // ivShipped is the last view with a listener. Any new click binding added to the
        // constructor needs its own field here, along with a matching setOnClickListener(null) and
        // null assignment.
        this.viewIvShipped.setOnClickListener(null);
        this.viewIvShipped = null;
    }
}
