/*
 * Drives the account tab: it binds the views, shows balance, coupon count, promo-code row,
 * resource banners, region, gender, phone and badge counts, and routes taps to other screens. Data
 * arrives three ways. AccountViewModel load states are observed in onCreate, coupon, promo and
 * social-link data come from direct API tasks, and EventBus broadcasts are registered in onAttach
 * and dropped in onDetach. Several badges and rows re-read PreferenceUtils values rather than
 * network results, and the broadcast actions tell the fragment to re-read them. Observers and
 * first fetches start in onCreate, views are filled in onActivityCreated, and onResume refetches
 * only after a pause.
 */
package com.brimeto.android.ui.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabebex.android.base.netclient.repository.NetworkRequest;
import com.brimeto.android.R;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.EventBus;
import com.brimeto.android.component.LoadError;
import com.brimeto.android.component.LoadStateListener;
import com.brimeto.android.component.Logger;
import com.brimeto.android.di.DataCallback;
import com.brimeto.android.di.ServiceFactory;
import com.brimeto.android.dialog.WaitingDialog;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.model.CommonDataResult;
import com.brimeto.android.model.PromoCode;
import com.brimeto.android.model.RegionInfo;
import com.brimeto.android.model.UrlData;
import com.brimeto.android.model.account.AccountBalanceData;
import com.brimeto.android.model.account.AccountResourceInfo;
import com.brimeto.android.q.CouponApi;
import com.brimeto.android.q.ExposureTracker;
import com.brimeto.android.q.ImageDownloader;
import com.brimeto.android.ui.common.H5WebActivity;
import com.brimeto.android.ui.common.BaseFragment;
import com.brimeto.android.ui.customservice.ChatActivity;
import com.brimeto.android.ui.home.ShopConcernActivity;
import com.brimeto.android.ui.login.InputMobileActivity;
import com.brimeto.android.ui.login.SetInfoActivity;
import com.brimeto.android.ui.trade.model.CouponStat;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.PreferenceUtils;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.CollectionUtils;
import com.brimeto.android.util.GradientUtil;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.util.Navigator;
import com.brimeto.android.view.MyScrollView;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.viewmodel.account.AccountViewModel;
import com.brimeto.android.viewmodel.home.FollowingViewModel;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class AccountFragment extends BaseFragment {
    public static final String TAG = "AccountFragment";
    @BindView(R.id.cl_top)
    ConstraintLayout mTopbarCl;
    @BindView(R.id.iv_vip_setting)
    ImageView mVipSettingIv;
    @BindView(R.id.cl_promo_code)
    ConstraintLayout mPromoCode;
    @BindView(R.id.content)
    MyScrollView mScrollView;
    @BindView(R.id.cl_gender)
    ConstraintLayout mGenderCl;
    @BindView(R.id.tv_gender)
    TextView mGenderTv;
    @BindView(R.id.coupon_bottom_line)
    View mTopbarLine;
    @BindView(R.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R.id.btn_config)
    View btnConfig;
    @BindView(R.id.tv_follow_shop_badge)
    TextView mShopNew;
    @BindView(R.id.cl_bind_phone)
    ConstraintLayout mPhoneCl;
    @BindView(R.id.arrow_bind_phone)
    ImageView mPhoneArrowIv;
    @BindView(R.id.tv_registered_phone)
    TextView mPhoneTv;
    @BindView(R.id.ll_resource)
    FlexboxLayout mResourceLayout;
    @BindView(R.id.iv_notification_bottom)
    View mNotificationBottom;
    @BindView(R.id.cl_tourist)
    ConstraintLayout mTouristCl;
    @BindView(R.id.btn_coupon)
    TextView mCouponTv;
    @BindView(R.id.cl_comply)
    ConstraintLayout mVipCl;
    @BindView(R.id.tv_coupon_count)
    TextView mCouponCountTv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_unValue)
    TextView tvUnvalue;
    @BindView(R.id.iv_unValue)
    ImageView ivUnValue;
    @BindView(R.id.tv_tourist2)
    TextView mTourist2Tv;

    @BindView(R.id.tv_region)
    TextView mRegionTv;

    @BindView(R.id.tv_unread)
    TextView mTvUnRead;

    @BindView(R.id.tv_notification_unread)
    TextView mNotificationUnRead;
    /**
     * Set only by loadPromoCode when the first promo entry has a non-empty URL; until then
     * onClickPromoCode ignores taps.
     */
    private String promoCodeUrl;
    private boolean loaded;

    /**
     * Scoped to the host activity rather than this fragment, so its currentTab value is shared
     * with whatever else observes tab changes there.
     */
    FollowingViewModel homeViewModel;
    /**
     * Scoped to this fragment; it holds the balance, resource and region results plus the loading
     * flags and the set of already reported exposure ids.
     */
    AccountViewModel accountViewModel;
    int pageState;

    /**
     * Raised in onPause and cleared at the end of onResume, so the refetch in onResume runs only
     * on a return, not on the first resume after onCreate already fetched.
     */
    boolean paused;

    /**
     * Each action handled here must also appear in the register call in onAttach, or its broadcast
     * never reaches this switch.
     */
    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "GET_COUPON_COUNT":
                    loadCouponCount();
                    break;
                case "SELECT_GENDER":
                    updateGenderText();
                    break;
                case "RECEIVE_MSG":
                    if (accountViewModel != null) {
                        accountViewModel.fetchBalance();
                    }
                    break;
                case "NOTIFICATION_READ_COUNT_UPDATE":
                    // The badge shows only when both counts are positive. An extra of 3 with a
                    // stored consume count of 1 shows "3"; the same extra with a consume count of
                    // 0 hides it. A missing extra reads as 0 and hides it.
                    int unreadCount = intent.getIntExtra("NOTIFICATION_UNREAD_COUNT", 0);
                    int needConsumeCount = (int) PreferenceUtils.get("NOTIFICATION_NEED_CONSUME_COUNT", 0);
                    if (unreadCount > 0 && needConsumeCount > 0) {
                        mNotificationUnRead.setText(String.valueOf(unreadCount));
                        mNotificationUnRead.setVisibility(View.VISIBLE);
                    } else {
                        mNotificationUnRead.setVisibility(View.GONE);
                    }
                    break;
                case "SHOP_NEW":
                    updateShopNewBadge();
                    break;
                case "CHECK_REGION_NOT_CHANGE":
                    updateRegionState();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration is paired with the unregister in onDetach, so broadcasts reach this
        // fragment only while it is attached.
        EventBus.getInstance().register(messageReceiver, "GET_COUPON_COUNT", "SELECT_GENDER", "RECEIVE_MSG", "NOTIFICATION_READ_COUNT_UPDATE", "SHOP_NEW", "CHECK_REGION_NOT_CHANGE");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These steps touch bound views, so they run here, after the view exists, and not in
        // onCreate.
        initViews();
        loadCouponCount();
        ImageDownloader.download();
        loadPromoCode();


    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetching from baseActivity rather than this fragment is what shares the view model and
        // its currentTab with the activity.
        homeViewModel = ViewModelProviders.of(baseActivity).get(FollowingViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);

        // When the tab index changes to 4, balance and resources are refetched unless a request is
        // already in flight. The flags checked here are set by the onStart and onFinish callbacks
        // below.
        homeViewModel.currentTab.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == 4) {
                    if (!accountViewModel.isBalanceLoading()) {
                        accountViewModel.fetchBalance();
                    }

                    if (integer == 4 && !accountViewModel.isResourceLoading()) {
                        accountViewModel.fetchResources();
                    }
                }
            }
        });

        homeViewModel.refreshEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
            }
        });

        // onStart and onFinish bracket the balance loading flag, which is what stops repeated tab
        // switches from starting duplicate requests.
        accountViewModel.getBalanceState().observe(this, new LoadStateListener() {
            @Override
            public void onError(@g.b.a.d_2 LoadError error) {
                Toaster.show(error.getMessage());
            }

            @Override
            public void onStart() {
                accountViewModel.setBalanceLoading(true);
            }

            @Override
            public void onSuccess() {
                AccountBalanceData data = accountViewModel.getBalanceData();
                if (data != null && data.amount != null) {
                    // The label comes from the localized string resource. For example, a display
                    // of "12.50" and a currency of "USD" give "<label>: 12.50 USD". When amount is
                    // null the placeholder from initViews stays.
                    mBalanceTv.setText(ColorUtils.getString(R.string.Balance) + ": " + data.amount.display + " " + data.amount.currency);
                    // The message badge is refreshed alongside the balance, reading the
                    // MESSAGE_UNREAD preference rather than anything in the balance data.
                    updateUnreadMessageBadge();
                }

            }

            @Override
            public void onFinish() {

                accountViewModel.setBalanceLoading(false);
            }
        });

        // The first fetch happens at creation, whatever the current tab; later fetches come from
        // tab changes, onResume and the RECEIVE_MSG broadcast.
        accountViewModel.fetchBalance();

        accountViewModel.getResourceState().observe(this, new LoadStateListener() {
            @Override
            public void onError(@g.b.a.d_2 LoadError error) {
                // Resource failures are only logged, so a failed banner load leaves the area as it
                // was without telling the user.
                Logger.d(error.getMessage());
            }

            @Override
            public void onStart() {
                accountViewModel.setResourceLoading(true);
            }

            @Override
            public void onSuccess() {
                loadResources();
            }

            @Override
            public void onFinish() {

                accountViewModel.setResourceLoading(false);
            }
        });
        accountViewModel.fetchResources();

        // Only success is handled. A null region clears the text instead of leaving a stale name.
        accountViewModel.getRegionState().observe(this, new LoadStateListener() {

            @Override
            public void onSuccess() {
                RegionInfo region = accountViewModel.getRegionInfo();
                mRegionTv.setText(region != null ? region.name : "");
            }
        });
        accountViewModel.fetchRegion();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getInstance().unregister(messageReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same rule as the NOTIFICATION_READ_COUNT_UPDATE broadcast, except that the unread count
        // comes from preferences instead of an intent extra.
        int unreadCount = (int) PreferenceUtils.get("NOTIFICATION_UNREAD_COUNT", 0);
        int needConsumeCount = (int) PreferenceUtils.get("NOTIFICATION_NEED_CONSUME_COUNT", 0);
        if (unreadCount > 0 && needConsumeCount > 0) {
            mNotificationUnRead.setText(String.valueOf(unreadCount));
            mNotificationUnRead.setVisibility(View.VISIBLE);
        } else {
            mNotificationUnRead.setVisibility(View.GONE);
        }
        // After a pause (for example, returning from one of the screens opened below), balance,
        // coupon count and region are refreshed because they may have changed elsewhere.
        if (paused) {
            accountViewModel.fetchBalance();
            loadCouponCount();
            accountViewModel.fetchRegion();
        }
        paused = false;
    }

    private void initViews() {
        updateShopNewBadge();
        // Placeholder shown until the balance request succeeds and replaces it with the real
        // amount and currency.
        mBalanceTv.setText(ColorUtils.getString(R.string.Balance) + ": 0.00");
        mTopbarCl.setClickable(true);
        // Every scroll re-checks banner exposure; reportResourceExposure skips ids it has already
        // reported, so repeated scrolls do not resend them.
        mScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                reportResourceExposure();
            }
        });
        updateGenderText();
        updateUnreadMessageBadge();
        updateRegionState();
        btnConfig.setVisibility(View.GONE);
    }

    private void initConfigButton() {
        btnConfig.setVisibility(View.VISIBLE);
        btnConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent uri = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://inner/config"));
                startActivity(uri);
            }
        });
    }

    public void loadCouponCount() {
        // The badge hides at a count of 0 but its text is still set, so it reads "0" if something
        // else makes it visible.
        startTask(CouponApi.getCouponStat("all").withCallback(new ApiCallbacks.ApiCallback<CouponStat>() {
            @Override
            public void onSuccess(CouponStat data) {
                if (data.availableCount == 0) {
                    mCouponCountTv.setVisibility(View.GONE);
                } else {
                    mCouponCountTv.setVisibility(View.VISIBLE);
                }
                mCouponCountTv.setText("" + data.availableCount);
            }

            @Override
            public void onError(ApiError error) {
            }
        }));
    }

    private void updateCouponTexts() {
        // The "SA" region gets the strings with the 5 in their names; every other region gets the
        // strings with the 1 in their names.
        if(RtlUtil.getRegion().equals("SA")){
            mTourist2Tv.setText(R.string.fast_free_shipping_5_coupon_full_refund);
            mCouponTv.setText(R.string.title_5_cash_back);
        }else {
            mTourist2Tv.setText(R.string.fast_free_shipping_1_coupon_full_refund);
            mCouponTv.setText(R.string.title_1_cash_back);
        }
    }



    //刷新vip会员状态
    public void updateMemberState() {
        // A progress of 0 shows the tourist panel. A progress of 1 shows the VIP panel with the
        // settings icon, and 2 or more shows the VIP panel with the icon hidden.
        int become_member_progress = (int) PreferenceUtils.get("BECOME_MEMBER_PROGRESS", 0);
        if (become_member_progress > 0) {
            mVipCl.setVisibility(View.VISIBLE);
            mTouristCl.setVisibility(View.GONE);
            mVipSettingIv.setVisibility(become_member_progress > 1 ? View.GONE : View.VISIBLE);

        } else {
            mVipCl.setVisibility(View.GONE);
            mTouristCl.setVisibility(View.VISIBLE);
        }
        // The phone row stays tappable, with its arrow, only while no verified phone is stored.
        // Once a number is saved, the row is disabled and simply shows it.
        String phone = (String) PreferenceUtils.get("GET_VERIFY_PHONE", "");
        if (TextUtils.isEmpty(phone)) {
            mPhoneCl.setEnabled(true);
            mPhoneArrowIv.setVisibility(View.VISIBLE);
        } else {
            mPhoneCl.setEnabled(false);
            mPhoneArrowIv.setVisibility(View.GONE);
        }
        mPhoneTv.setText(phone);

        updateCouponTexts();
    }

    private void updateGenderText() {
        // A value of 1 or 2 picks a localized label and 0 clears the text. Any other value leaves
        // whatever text was already there.
        int gender = (int) PreferenceUtils.get("GENDER", 0);
        switch (gender) {
            case 1:
                mGenderTv.setText(R.string.gender_men);
                break;
            case 2:
                mGenderTv.setText(R.string.gender_women);
                break;
            case 0:
                mGenderTv.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the banner row from the view model's resource result. The bottom view shown here is
     * hidden again only when one or two items are actually rendered; null data, an empty list or
     * more than two items return early, leaving the row empty and that view visible.
     */
    private void loadResources() {
        mNotificationBottom.setVisibility(View.VISIBLE);
        mResourceLayout.removeAllViews();
        CommonDataResult data = accountViewModel.getResourceResult();
        if (data == null) {
            return;
        }
        List list = data.list;
        if (list == null || list.size() == 0 || list.size() > 2) {
            return;
        }
        int size = list.size();
        // Six density-independent pixels, converted so the gap looks the same across screen
        // densities; applied on all four sides of each item.
        int margin = DensityUtil.dp2px(6f);
        for (AccountResourceInfo resource : (List<AccountResourceInfo>) list) {
            int imageWidth = resource.imageWidth;
            int imageHeight = resource.imageHeight;

            ConstraintLayout item = (ConstraintLayout) getLayoutInflater().inflate(R.layout.item_home_resource, mResourceLayout, false);
            ImageView icon = item.findViewById(R.id.iv_gif);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) icon.getLayoutParams();
            // The "H," prefix makes ConstraintLayout derive the height from the width. An image of
            // 750 by 300 gives "H,750:300", so the icon is 0.4 times as tall as it is wide.
            layoutParams.dimensionRatio = "H," + imageWidth + ":" + imageHeight;
            icon.setLayoutParams(layoutParams);

            ImageLoader.load(baseActivity, resource.imageURL, icon);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openUrl(baseActivity, resource.linkURL);
                }
            });

            // Corners are applied only after the first layout, once the icon has a size. The
            // listener removes itself first, so this runs once per icon.
            icon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    icon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    GradientUtil.applyCorner(icon, 4);
                }
            });

            FlexboxLayout.LayoutParams layoutParams1 = (FlexboxLayout.LayoutParams) item.getLayoutParams();
            // The value passed is 1 divided by the item count, 0.5 each for two banners and 1.0
            // for a single banner.
            layoutParams1.b(1f / size);
            layoutParams1.setMargins(margin, margin, margin, margin);
            item.setLayoutParams(layoutParams1);
            mResourceLayout.addView(item);
        }
        mNotificationBottom.setVisibility(View.GONE);

        // Called right away so banners already on screen are reported without waiting for a
        // scroll.
        reportResourceExposure();

    }


    private void reportResourceExposure() {
        // Uses the same one-or-two item guard as loadResources, so only data that was actually
        // rendered can be reported.
        if (mResourceLayout.getChildCount() <= 0) {
            return;
        }
        CommonDataResult data = accountViewModel.getResourceResult();
        if (data == null) {
            return;
        }
        List list = data.list;
        if (list == null || list.size() == 0 || list.size() > 2) {
            return;
        }

        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when the banner row is entirely off screen, so
        // nothing is reported while it is scrolled away.
        if (!mResourceLayout.getGlobalVisibleRect(rect)) {
            return;
        }

        Logger.d("resource visible");
        ArrayList<String> ctms = new ArrayList<>();
        for (AccountResourceInfo resource : (List<AccountResourceInfo>) list) {
            String ctm = resource.ctm;
            // The reported-id set lives in the view model, so each non-empty ctm is sent at most
            // once while that view model lives, however often scrolling triggers this check.
            if (!TextUtils.isEmpty(ctm) && !accountViewModel.getReportedCtms().contains(ctm)) {
                ctms.add(ctm);
                accountViewModel.getReportedCtms().add(ctm);
            }
        }
        if (ctms.size() > 0) {
            // Only ids that were new on this pass are sent, together in one call, with the page
            // and trace values taken from the host activity.
            ExposureTracker.trackExposure(ctms, baseActivity.getPageUrl(), baseActivity.mCustomerTrace, baseActivity.mCtime);
        }
    }

    private void updateShopNewBadge() {
        // The count is reset to 0 by toFollowShop. The SHOP_NEW broadcast makes this method
        // re-read it.
        int shopNewCount = (int) PreferenceUtils.get("SHOP_NEW", 0);
        if (shopNewCount > 0) {
            mShopNew.setText(String.valueOf(shopNewCount));
            mShopNew.setVisibility(View.VISIBLE);
        } else {
            mShopNew.setVisibility(View.GONE);
        }
    }

    private void updateUnreadMessageBadge() {
        int unreadCount = (int) PreferenceUtils.get("MESSAGE_UNREAD", 0);
        if (unreadCount <= 0) {
            mTvUnRead.setVisibility(View.GONE);
        } else {
            mTvUnRead.setVisibility(View.VISIBLE);
            mTvUnRead.setText(String.valueOf(unreadCount));
        }
    }

    private void updateRegionState() {
        // getView is null before the view is created or after it is destroyed; a
        // CHECK_REGION_NOT_CHANGE broadcast can arrive then, so the method returns early.
        View view = getView();
        if (view == null) {
            return;
        }
        // If either region is empty, the row keeps its current state.
        String oldRegion = (String) PreferenceUtils.get("REGION_NOT_CHANGE", "");
        if (TextUtils.isEmpty(oldRegion)) {
            return;
        }

        String currentRegion = RtlUtil.getRegion();
        if (TextUtils.isEmpty(currentRegion)) {
            return;
        }

        // The comparison ignores case, so a stored "sa" and a current "SA" count as equal: the
        // arrow is hidden and the row cannot be tapped. Any difference re-enables switching.
        if (oldRegion.equalsIgnoreCase(currentRegion)) {
            view.findViewById(R.id.iv_arrow_region).setVisibility(View.GONE);
            view.findViewById(R.id.cl_region).setEnabled(false);
        } else {
            view.findViewById(R.id.iv_arrow_region).setVisibility(View.VISIBLE);
            view.findViewById(R.id.cl_region).setEnabled(true);
        }
    }

    /**
     * The order icons and the unvalued icon share one handler that dispatches by view id to the
     * same methods their own buttons use.
     */
    @OnClick({R.id.iv_pending, R.id.iv_preparing, R.id.iv_shipped, R.id.iv_unValue})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_pending) {
            showPendingOrder();
        } else if (view.getId() == R.id.iv_preparing) {
            showPreparingOrder();
        } else if (view.getId() == R.id.iv_shipped) {
            showShippedOrder();
        } else if (view.getId() == R.id.iv_unValue) {
            showUnValue();
        }
    }

    @OnClick(R.id.cl_region)
    public void switchRegion() {
        startActivity(new Intent(baseActivity, SwitchRegionActivity.class));
    }

    @OnClick(R.id.switch_lang)
    public void switchLang() {
        startActivity(new Intent(baseActivity, SwitchLangActivity.class));
    }

    @OnClick(R.id.btn_instagram)
    public void instagram() {
        openInstagramLink();
    }

    @OnClick(R.id.btn_snapchat)
    public void snapchat() {
        WaitingDialog dialog = new WaitingDialog(baseActivity);
        dialog.show();
        // The native link is tried first. If starting it throws, for example when no app can
        // handle the URI, the web URL is opened instead, and a toast is shown if that is empty
        // too.
        startTask(CouponApi.getSnapchatUrl().withCallback(new ApiCallbacks.ApiCallback<UrlData>() {
            @Override
            public void onSuccess(UrlData data) {
                try {
                    if (!TextUtils.isEmpty(data.native_url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(data.native_url));
                        startActivity(intent);
                    } else {
                        Navigator.openUrl(baseActivity, data.url);
                    }
                } catch (Throwable t) {
                    if (!TextUtils.isEmpty(data.url)) {
                        Navigator.openUrl(baseActivity, data.url);
                    } else {
                        Toaster.show("Snapchat not found");
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                Toaster.show(error.msg);
            }

            @Override
            public void onFinish() {
                // Dismisses the waiting dialog shown at the start of this method.
                dialog.dismiss();
            }
        }));
    }

    @OnClick(R.id.btn_help)
    public void help() {
        Intent intent = new Intent(baseActivity, H5WebActivity.class);
        intent.putExtra("URL", "http://act.storefront.example/act/shopapp/help");
        startActivity(intent);
    }

    @OnClick(R.id.btn_contact_us)
    public void contact() {
        startActivity(new Intent(baseActivity, ChatActivity.class));
    }

    @OnClick(R.id.btn_about)
    public void about() {
        Intent intent = new Intent(baseActivity, H5WebActivity.class);
        intent.putExtra("URL", "http://act.storefront.example/act/shop/about");
        startActivity(intent);
    }

    @OnClick(2131428251)
    public void become() {
        startActivity(new Intent(baseActivity, InputMobileActivity.class));
    }

    @OnClick(R.id.btn_shop)
    public void showWishList() {
        startActivity(new Intent(baseActivity, WishListActivity.class));
    }

    @OnClick({R.id.btn_account})
    public void showBalance() {
        startActivity(new Intent(baseActivity, AccountBalanceActivity.class));
    }

    @OnClick({R.id.btn_show_pending_order})
    public void showPendingOrder() {
        Navigator.openOrders(baseActivity, 1, false);
    }

    @OnClick({R.id.btn_show_preparing_order})
    public void showPreparingOrder() {
        Navigator.openOrders(baseActivity, 2, false);
    }

    @OnClick({R.id.btn_show_shipped_order})
    public void showShippedOrder() {
        Navigator.openOrders(baseActivity, 3, false);
    }

    @OnClick({R.id.cl_bind_phone})
    public void bindPhone() {
        startActivity(new Intent(baseActivity, InputMobileActivity.class));
    }

    @OnClick({R.id.btn_coupon})
    public void coupon() {
        Navigator.openCoupon(baseActivity, null, null, RtlUtil.getCouponPageUrl());
    }

    @OnClick(R.id.iv_vip_setting)
    public void vipSetting() {
        startActivity(new Intent(baseActivity, SetInfoActivity.class));
    }

    @OnClick({R.id.btn_order})
    public void gotoOrder() {
        Navigator.openOrders(baseActivity, 0, false);
    }

    @OnClick(R.id.cl_notification)
    public void notification() {
        startActivity(new Intent(baseActivity, NotificationActivity.class));
    }

    @OnClick(R.id.cl_follow_shop)
    public void toFollowShop() {
        // The stored count is cleared before leaving, so the badge stays hidden when the user
        // comes back to this screen.
        PreferenceUtils.put("SHOP_NEW", 0);
        mShopNew.setVisibility(View.GONE);
        startActivity(new Intent(baseActivity, ShopConcernActivity.class));
    }

    @OnClick(R.id.cl_gender)
    public void selectGender() {
        startActivity(new Intent(baseActivity, SelectGenderActivity.class));
    }

    @OnClick(R.id.btn_withdrawal_address)
    public void showAddress() {
        startActivity(new Intent(baseActivity, AddressActivity.class));
    }

    @OnClick(2131428560)
    public void switchAccount() {
        startActivity(new Intent(baseActivity, InputMobileActivity.class));
    }

    private void openInstagramLink() {
        WaitingDialog dialog = new WaitingDialog(baseActivity);
        dialog.show();
        startTask(CouponApi.getInstagramUrl().withCallback(new ApiCallbacks.ApiCallback<UrlData>() {
            @Override
            public void onSuccess(UrlData data) {
                // Same native-first flow as snapchat, but the fallback opens data.url without
                // checking whether it is empty.
                try {
                    if (!TextUtils.isEmpty(data.native_url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(data.native_url));
                        startActivity(intent);
                    } else {
                        Navigator.openUrl(baseActivity, data.url);
                    }
                } catch (Throwable t) {
                    Navigator.openUrl(baseActivity, data.url);
                }
            }

            @Override
            public void onError(ApiError error) {
                Toaster.show(error.msg);
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        }));
    }

    @OnClick({R.id.cl_promo_code})
    public void onClickPromoCode() {
        // Taps are ignored until loadPromoCode has stored a URL, and also while the fragment is
        // detached from an activity.
        if (!TextUtils.isEmpty(promoCodeUrl) && getActivity() != null) {
            Navigator.openUrl(getActivity(), promoCodeUrl);
        }
    }

    @OnClick(R.id.cl_coupon)
    public void onClickCoupon() {
        Intent intent = new Intent(baseActivity, CouponActivity.class);
        // The "from" extra carries this class's full name to CouponActivity.
        intent.putExtra("from", AccountFragment.class.getName());
        startActivity(intent);
    }

    @OnClick({R.id.tv_unValue})
    public void showUnValue() {
        Navigator.openOrders(baseActivity, 4, false);
    }

    private void loadPromoCode() {

        // observe(this) ties delivery to this fragment's lifecycle. The promo row is shown only
        // when the list's first entry exists and has a non-empty URL, and is hidden in every other
        // case.
        NetworkRequest.wrap(ServiceFactory.getCheetah().getPromoCode())
                .observe(this, new DataCallback<CommonDataResult<Object, PromoCode>>() {
                    @Override
                    protected void onResult(String oriUrl, String reqData, Headers requestHeaders, CommonDataResult<Object, PromoCode> response) {
                        if (response == null || CollectionUtils.isEmpty(response.list)
                                || response.list.get(0) == null || TextUtils.isEmpty(response.list.get(0).getUrl())) {
                            mPromoCode.setVisibility(View.GONE);
                        } else {
                            promoCodeUrl = response.list.get(0).getUrl();
                            mPromoCode.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

}
