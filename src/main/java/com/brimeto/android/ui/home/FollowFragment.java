/*
 * Hosts two pages in a ViewPager linked to a SmartTabLayout: a RecommendFragment first and a
 * FollowingFragment second. onAttach reads the starting page index from the arguments.
 * onViewCreated then builds the pager and jumps to that index, which works because onAttach runs
 * earlier in the fragment lifecycle.
 */
package com.brimeto.android.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.TitledPagerAdapter;
import com.brimeto.android.ui.common.BaseFragment;
import com.brimeto.android.view.SmartTabLayout;

import java.util.ArrayList;

public class FollowFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    SmartTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    public static final String TAG = "FollowFragment";

    TitledPagerAdapter pagerAdapter;

    FollowingFragment followingFragment;
    RecommendFragment recommendFragment;

    /**
     * Starting page index from the "POSITION" argument. 0 opens RecommendFragment and 1 opens
     * FollowingFragment; it stays 0 when there are no arguments.
     */
    int position;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_follow;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle b = getArguments();
        if (b != null) {
            position = b.getInt("POSITION", 0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initPager();
    }

    private void initPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        followingFragment = new FollowingFragment();
        recommendFragment = new RecommendFragment();

        // This order must match the titles array below, since index i in both lists describes the
        // same page.
        fragments.add(recommendFragment);
        fragments.add(followingFragment);

        String[] titles = new String[]{getString(R.string.shop_recommend),getString(R.string.shop_following)};
        pagerAdapter = new TitledPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setTitleArray(titles);
        mTabLayout.setViewPager(mViewPager);
        // With two pages and a limit of 1, the page next to the shown one is kept alive, so both
        // children stay created.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(position, false);
    }
}
