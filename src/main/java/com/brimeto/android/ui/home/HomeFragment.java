/*
 * Shows the home screen as a tab strip over a ViewPager, with the tabs built from the response of
 * a home top-tab request. While the request runs, the empty view shows a waiting state. On failure
 * it shows a toast and offers a retry that repeats the same request. Tab colors come from the
 * first atmosphere entry when there is one. The search box text is read from the local data store,
 * and a click on the box opens the search screen. The FollowingViewModel comes from the activity,
 * so it is the same instance that HomeTabFragment obtains.
 */
package com.brimeto.android.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.ApiRequest;
import com.brimeto.android.R;
import com.brimeto.android.adapter.HomeTabPagerAdapter;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.EventBus;
import com.brimeto.android.component.ResultCallback;
import com.brimeto.android.model.Atmosphere;
import com.brimeto.android.model.HomeTopTabData;
import com.brimeto.android.model.SearchPlaceholder;
import com.brimeto.android.trace.ExposureTracker;
import com.brimeto.android.trace.ShopApi;
import com.brimeto.android.ui.category.SearchActivity;
import com.brimeto.android.ui.common.BaseFragment;
import com.brimeto.android.util.CollectionUtils;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.SmartTabLayout;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.viewmodel.home.FollowingViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    public static final String TAG = "HomeFragment";
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SmartTabLayout mTabLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.tv_search)
    TextView mSearchTv;

    /**
     * Activity-scoped, so this fragment and every HomeTabFragment in the pager share one instance
     * and its events.
     */
    FollowingViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A retry repeats the same top-tab request as the first load.
        mEmptyView.setOnRetryListener(v -> loadTopTabs());

        mEmptyView.showWaiting();
        // Passes false so the first fill of the search text reports no exposure; the view model's
        // placeholder event later rereads the store with true.
        updateSearchPlaceholder(false);
        loadTopTabs();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and removed in onDetach, so the receiver only listens while the
        // fragment is attached.
        EventBus.getInstance().register(genderReceiver, "SELECT_GENDER");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(activity).get(FollowingViewModel.class);
        // The delivered string is ignored; the text is reread from the data store, and this time
        // its ctm values are reported.
        viewModel.searchPlaceholderEvent.observe(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String o) {
                updateSearchPlaceholder(true);
            }

            @Override
            public void onError(ApiError apiError) {
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getInstance().unregister(genderReceiver);
    }

    private void loadTopTabs() {
        // On error, retry is only offered if the empty view is still showing, so a failed reload
        // leaves tabs that are already loaded untouched.
        startTask(ShopApi.getHomeTopTab().setCallback(new ApiCallbacks.ApiCallback<HomeTopTabData>() {
            @Override
            public void onError(ApiError apiError) {
                Toaster.show(apiError.message);
                if (mEmptyView.isShow()) {
                    mEmptyView.showRetry();
                }
            }

            @Override
            public void onSuccess(final HomeTopTabData data) {
                mEmptyView.hide();

                viewModel.onTopTabLoaded();

                ArrayList<HomeTopTabData.HomeTabCatInfo> list = new ArrayList<>();
                ArrayList<String> titleList = new ArrayList<>();
                // Builds two parallel lists with one entry per category. For example, categories
                // A, B and C give the titles A, B and C and the pages home, B and C.
                for (int i = 0; i < data.cat.list.size(); ++i) {
                    HomeTopTabData.HomeTabCatInfo cat = data.cat.list.get(i);
                    titleList.add(cat.name);
                    // the first tab keeps its title but shows the home page
                    if (i == 0) {
                        HomeTopTabData.HomeTabCatInfo info = new HomeTopTabData.HomeTabCatInfo();
                        info.cat_id = "home";
                        list.add(info);
                    } else {
                        list.add(cat);
                    }
                }
                String[] mTitles = titleList.toArray(new String[titleList.size()]);
                HomeTabPagerAdapter adapter = new HomeTabPagerAdapter(getChildFragmentManager(), list);
                mViewPager.setAdapter(adapter);

                // Only the first atmosphere entry is used; it is null when the atmosphere or its
                // list is missing or empty.
                Atmosphere atmosphere = data.atmosphere != null && data.atmosphere.list != null && !data.atmosphere.list.isEmpty()
                        ? data.atmosphere.list.get(0) : null;

                // With no atmosphere, an empty string is passed together with the resource color
                // R.color.common_yellow.
                mTabLayout.setSelectedIndicatorColors(ColorUtils.parseColor(atmosphere != null ? atmosphere.bar_color : "", R.color.common_yellow));

                // The order matches titleStateSet: the first color applies to selected tabs and
                // the second to unselected ones.
                int[] titleColors = new int[]{
                        ColorUtils.parseColor(atmosphere != null ? atmosphere.focus_color : "", R.color.f_black),
                        ColorUtils.parseColor(atmosphere != null ? atmosphere.text_color : "", R.color.f_gray)
                };
                // ColorStateList uses the first state set that matches, so selected enabled tabs
                // get the focus color and other enabled tabs get the text color.
                int[][] titleStateSet = new int[][]{
                        new int[]{android.R.attr.state_selected, android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_selected, android.R.attr.state_enabled}
                };
                ColorStateList titleColorStateList = new ColorStateList(titleStateSet, titleColors);
                mTabLayout.setDefaultTabTextColor(titleColorStateList);

                mTabLayout.setTitleArray(mTitles);
                mTabLayout.setViewPager(mViewPager);

                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions index the original category list, so page 0 reports the first
                        // category's id even though it shows the home page; an empty id reports
                        // nothing.
                        if (position < data.cat.list.size()) {
                            String cat_id = data.cat.list.get(position).cat_id;
                            if (TextUtils.isEmpty(cat_id)) {
                                return;
                            }
                            activity.addTraceEvent("event_index_cate_change", cat_id);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }));
    }


    BroadcastReceiver genderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "SELECT_GENDER" action registered in onAttach reaches this receiver.
            switch (intent.getAction()) {
                case "SELECT_GENDER":
                    break;
            }
        }
    };

    @OnClick(R.id.v_search_box)
    public void onSearchClick() {
        Intent intent = new Intent(activity, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * Reads the first stored SearchPlaceholder and does nothing if there is none or its text is
     * empty. When isSendCtm is true, its ctm values are reported as exposure with the activity's
     * page URL, trace and time.
     */
    private void updateSearchPlaceholder(boolean isSendCtm) {
        SearchPlaceholder searchPlaceholder = (SearchPlaceholder) ApiRequest.getDataStore().forClass(SearchPlaceholder.class).query().build().findFirst();
        if (searchPlaceholder == null || TextUtils.isEmpty(searchPlaceholder.placeholder)) {
            return;
        }
        mSearchTv.setText(searchPlaceholder.placeholder);
        if (isSendCtm) {
            List<String> ctmList = CollectionUtils.toList(searchPlaceholder.ctm);
            ExposureTracker.reportExposure(ctmList, activity.getPageUrl(), activity.mCustomerTrace, activity.mCtime);
        }
    }

}
