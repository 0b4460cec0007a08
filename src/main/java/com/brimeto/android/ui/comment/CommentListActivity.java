/*
 * Hosts two comment lists in a tab strip over a pager. Page 0 shows reviewed entries and page 1
 * pending ones, and both are built by ValueFragment for the same order id taken from the launching
 * intent. The starting page comes from the intent's POSITION extra. Each tab title carries a count
 * in parentheses: titles start at zero and are rewritten when a fragment reports through
 * onCountChanged.
 */
package com.brimeto.android.ui.comment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.adapter.TabFragmentAdapter;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.view.RtlViewPager;
import com.brimeto.android.view.SmartTabLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 全部评价晒图页(已评价/待评价)
 */
public class CommentListActivity extends BaseActivity implements ValueFragment.CommentCountListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    SmartTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    RtlViewPager mViewPager;
    TabFragmentAdapter pagerAdapter;

    /**
     * 0.已评价 1.待评价
     */
    private int initialPosition;
    private Fragment reviewedFragment;
    private Fragment pendingFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);

        // Defaults to page 0 (reviewed) when the intent has no POSITION extra, and is used
        // unchecked as the pager index in initView.
        initialPosition = getIntent().getIntExtra("POSITION", 0);
        initView();
    }

    private void initView() {
        mTabLayout.setViewPager(mViewPager);

        ArrayList<Fragment> fragments = new ArrayList<>();
        // 1: 已评价, 0: 待评价
        reviewedFragment = ValueFragment.newInstance(1, getIntent().getStringExtra("ORDER_ID"));
        pendingFragment = ValueFragment.newInstance(0, getIntent().getStringExtra("ORDER_ID"));
        // List order fixes tab order: the fragment created with type 1 is page 0 and the one with
        // type 0 is page 1, which onCountChanged depends on.
        fragments.add(reviewedFragment);
        fragments.add(pendingFragment);


        // Both titles start with a count of 0 and use the same default-locale format as
        // onCountChanged, so later updates only change the number.
        String[] titles = new String[]{String.format(Locale.getDefault(),"%s(%d)", getString(R.string.has_reviewed),0), String.format(Locale.getDefault(),"%s(%d)", getString(R.string.pending_reviews),0)};
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setTitleArray(titles);
        mTabLayout.setViewPager(mViewPager);
        // With only two pages, a limit of 1 keeps the page that is not showing created alongside
        // the visible one.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(initialPosition);
    }

    @Override
    public void onCountChanged(int position, int count) {
        // The position argument is the fragment's type, not the tab index. Type 1 updates tab 0
        // and type 0 updates tab 1, so onCountChanged(0, 3) sets tab 1 to the pending title with
        // (3). Any other value is ignored.
        switch (position) {
            case 1:
                mTabLayout.updateTabTitle(String.format(Locale.getDefault(), "%s(%d)", getString(R.string.has_reviewed), count),0);
                break;
            case 0:
                mTabLayout.updateTabTitle(String.format(Locale.getDefault(), "%s(%d)", getString(R.string.pending_reviews), count),1);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

}
